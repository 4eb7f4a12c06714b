/*
 * Casts a list of image paths to a remote screen and previews the current one on the phone. The
 * caller fills the static screenPicList before launching. initView hands that list to a horizontal
 * adapter. initData casts the first image and adds every path to the stored screen history. Each
 * item tap moves the highlight and casts that image. The cast SDK object comes from the shared
 * CastScreenManager instance.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.stark.cast.screen.CastScreenManager;

import flc.ast.BaseAc;
import flc.ast.adapter.ScreenPicAdapter;
import flc.ast.bean.ScreenBean;
import flc.ast.databinding.ActivityScreenPicBinding;
import flc.ast.util.HistoryStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kwkj.hyte.fmys.R;

import stark.common.basic.utils.UriUtil;

public class ScreenPicActivity extends BaseAc<ActivityScreenPicBinding> {

    /**
     * Input set by the launching screen; it is read twice, by initView for the adapter and by
     * initData for the history entries.
     */
    public static List<String> screenPicList;

    private ScreenPicAdapter mScreenPicAdapter;
    private CastScreenManager mCastScreenManager;
    private List<ScreenBean> mScreenBeanList;

    private void pushPlay(String path) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setType(103);
        Uri uri = Uri.parse(path);
        if (UriUtil.isContentSchemeUri(uri)) {
            lelinkPlayerInfo.setLocalUri(uri);
        } else {
            lelinkPlayerInfo.setLocalPath(path);
        }
        mCastScreenManager.lelinkSdk.startPlayMedia(lelinkPlayerInfo);
        ToastUtils.showShort(R.string.screen_success);
    }

    /**
     * Preview and cast read the same adapter item, so the picture shown locally matches what was
     * sent.
     */
    private void startScreen(int position) {
        Glide.with(mContext).load(mScreenPicAdapter.getItem(position)).into(mDataBinding.ivScreenPicShow);
        pushPlay(mScreenPicAdapter.getItem(position));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_screen_pic;
    }

    @Override
    public void initView() {
        mScreenBeanList = new ArrayList<>();
        mCastScreenManager = CastScreenManager.getInstance();
        mDataBinding.ivScreenPicBack.setOnClickListener(this);
        mDataBinding.rvScreenPicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mScreenPicAdapter = new ScreenPicAdapter();
        mDataBinding.rvScreenPicList.setAdapter(mScreenPicAdapter);
        // Starts the highlight on item 0 to match the startScreen(0) call in initData.
        mScreenPicAdapter.selectedPosition = 0;
        mScreenPicAdapter.setList(screenPicList);
        mScreenPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        startScreen(0);
        List<ScreenBean> historyScreen = HistoryStore.getScreenList();
        if (historyScreen != null && historyScreen.size() != 0) {
            mScreenBeanList.addAll(historyScreen);
        }
        // Every path gets a new entry stamped with the current minute and placed after the loaded
        // history, so casting the same images again adds more entries rather than replacing the
        // old ones.
        for (String path : screenPicList) {
            mScreenBeanList.add(new ScreenBean(path, 0L, 3, TimeUtils.date2String(new Date(), "yyyy/MM/dd HH:mm")));
        }
        HistoryStore.saveScreenList(mScreenBeanList);
        sendBroadcast(new Intent("demo.broadcast.screenSuccess"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivScreenPicBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // A full redraw clears the old highlight as well as marking the new one, and only then is
        // the tapped image cast.
        mScreenPicAdapter.selectedPosition = position;
        mScreenPicAdapter.notifyDataSetChanged();
        startScreen(position);
    }
}
