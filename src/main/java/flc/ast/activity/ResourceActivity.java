/*
 * Lists pictures, videos or audio from the device, chosen by the static resourceType, which must
 * hold 3, 4 or 5 before this activity is created, lets the user select items and casts the
 * selection. initView picks the layout and adapter for that type; initData starts the matching
 * loader, which drops entries whose files are gone and shows either the list or a no-data image.
 * Picture taps toggle a multi-select path list, while video and audio keep a single selection
 * tracked by selectedPosition. The cast button requests permissions and opens SearchActivity when
 * nothing is connected. Otherwise it passes the picture list to ScreenPicActivity or casts the
 * chosen video or audio through pushPlay, which also saves a history entry.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.stark.cast.screen.CastScreenManager;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaScanUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.adapter.ResourceAdapter;
import flc.ast.bean.ScreenBean;
import flc.ast.databinding.ActivityResourceBinding;
import flc.ast.util.HistoryStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kwkj.hyte.fmys.R;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class ResourceActivity extends BaseAc<ActivityResourceBinding> {

    private ResourceAdapter mResourceAdapter;
    private AudioAdapter mAudioAdapter;

    /**
     * Paths of checked pictures in tap order; a path is removed by value when its item is
     * unchecked.
     */
    private List<String> mSelectPicList;

    /**
     * Adapter index of the one checked video or audio item; it starts at 0, and the one field
     * serves both types because only one type is active in each launch.
     */
    private int selectedPosition;

    /**
     * Stays empty until a video is tapped; the cast button checks this before casting.
     */
    private String mSelectVideoPath;

    /**
     * Stays empty until an audio item is tapped; the cast button checks this before casting.
     */
    private String mSelectAudioPath;

    private List<ScreenBean> mScreenBeanList;

    /**
     * Duration of the last tapped video, written into the history entry by pushPlay; the audio
     * branch never sets it, so audio entries record 0.
     */
    private long duration;

    private CastScreenManager mCastScreenManager;

    /**
     * Read in initView, initData and both click handlers, so it must not change while this
     * activity is open: only the adapter chosen in initView exists. Any value other than 3, 4 or 5
     * builds the grid but loads nothing.
     */
    public static int resourceType;

    /**
     * Loads audio with MediaLoader and shows it in the audio adapter; a null or empty result shows
     * the no-data image and hides the list instead.
     */
    private void getAudioData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void accept(List<AudioBean> audioBeans) {
                if (audioBeans != null && audioBeans.size() != 0) {
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                    mDataBinding.rvResource.setVisibility(View.VISIBLE);
                    mAudioAdapter.setList(audioBeans);
                } else {
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvResource.setVisibility(View.GONE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> list = MediaLoader.loadAudio();
                // Entries for which FileUtils.isFileExists returns false are dropped. The i-- keeps the index
                // on the element that shifted into slot i, e.g. after removing index 2 of five,
                // the old index 3 is now at 2 and is checked next instead of skipped.
                for (int i = 0; i < list.size(); i++) {
                    if (!FileUtils.isFileExists(list.get(i).getPath())) {
                        list.remove(i);
                        i--;
                    }
                }
                emitter.onNext(list);
            }
        });
    }

    /**
     * Follows the same flow as getAudioData but scans with MediaScanUtil using argument 1 and
     * fills the grid adapter; the i-- step keeps each shifted entry from being skipped.
     */
    private void getPicData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                if (selectMediaEntities != null && selectMediaEntities.size() != 0) {
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                    mDataBinding.rvResource.setVisibility(View.VISIBLE);
                    mResourceAdapter.setList(selectMediaEntities);
                } else {
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvResource.setVisibility(View.GONE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = MediaScanUtil.loadMedia(mContext, 1);
                for (int i = 0; i < list.size(); i++) {
                    if (!FileUtils.isFileExists(list.get(i).getPath())) {
                        list.remove(i);
                        i--;
                    }
                }
                emitter.onNext(list);
            }
        });
    }

    /**
     * Identical to getPicData except for the scan argument 2; both fill the same grid adapter.
     */
    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                if (selectMediaEntities != null && selectMediaEntities.size() != 0) {
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                    mDataBinding.rvResource.setVisibility(View.VISIBLE);
                    mResourceAdapter.setList(selectMediaEntities);
                } else {
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvResource.setVisibility(View.GONE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = MediaScanUtil.loadMedia(mContext, 2);
                for (int i = 0; i < list.size(); i++) {
                    if (!FileUtils.isFileExists(list.get(i).getPath())) {
                        list.remove(i);
                        i--;
                    }
                }
                emitter.onNext(list);
            }
        });
    }

    /**
     * Casts filePath and records it in history. Only resourceType 5 selects player type 101; the
     * video case, the other caller, gets 102. A content-scheme string is passed as a Uri and any
     * other string as a local path.
     */
    private void pushPlay(final String filePath) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        if (resourceType == 5) {
            lelinkPlayerInfo.setType(101);
        } else {
            lelinkPlayerInfo.setType(102);
        }
        Uri formatUri = Uri.parse(filePath);
        if (UriUtil.isContentSchemeUri(formatUri)) {
            lelinkPlayerInfo.setLocalUri(formatUri);
        } else {
            lelinkPlayerInfo.setLocalPath(filePath);
        }
        mCastScreenManager.lelinkSdk.startPlayMedia(lelinkPlayerInfo);
        ToastUtils.showShort(R.string.screen_success);

        // The entry stores the duration from the last video tap and the current resourceType; the
        // whole list is then saved and the screenSuccess broadcast is sent.
        mScreenBeanList.add(new ScreenBean(filePath, duration, resourceType, TimeUtils.date2String(new Date(), "yyyy/MM/dd HH:mm")));
        HistoryStore.saveScreenList(mScreenBeanList);
        sendBroadcast(new Intent("demo.broadcast.screenSuccess"));
    }

    @Override
    public void initData() {
        // Each case sets the title and header before starting its loader; the loader's accept runs
        // later, so the list can appear after initData returns.
        switch (resourceType) {
            case 3:
                mDataBinding.tvResourceTitle.setText(R.string.select_pic_title);
                mDataBinding.llResourceTop.setBackgroundResource(R.drawable.link_play_bg);
                getPicData();
                break;
            case 4:
                mDataBinding.tvResourceTitle.setText(R.string.select_video_title);
                mDataBinding.llResourceTop.setBackgroundResource(R.drawable.link_play_bg);
                getVideoData();
                break;
            case 5:
                mDataBinding.tvResourceTitle.setText(R.string.select_music_title);
                mDataBinding.llResourceTop.setBackgroundColor(getResources().getColor(R.color.activity_color));
                getAudioData();
                break;
        }

        // The stored history is added after the load starts; a null or empty history leaves
        // mScreenBeanList empty.
        List<ScreenBean> screenList = HistoryStore.getScreenList();
        if (screenList != null && screenList.size() != 0) {
            mScreenBeanList.addAll(screenList);
        }
    }

    @Override
    public void initView() {
        mSelectPicList = new ArrayList<>();
        selectedPosition = 0;
        mSelectVideoPath = "";
        mSelectAudioPath = "";
        mScreenBeanList = new ArrayList<>();
        duration = 0;
        mCastScreenManager = CastScreenManager.getInstance();

        mDataBinding.ivResourceBack.setOnClickListener(this);
        mDataBinding.ivResourceScreen.setOnClickListener(this);

        // Audio gets a vertical list with AudioAdapter, and every other type a three-column grid
        // with ResourceAdapter. Only one adapter is created, so code for the other type must not
        // run in this launch.
        if (resourceType == 5) {
            mDataBinding.rvResource.setLayoutManager(new LinearLayoutManager(mContext));
            mAudioAdapter = new AudioAdapter();
            mDataBinding.rvResource.setAdapter(mAudioAdapter);
            mAudioAdapter.setOnItemClickListener(this);
        } else {
            mDataBinding.rvResource.setLayoutManager(new GridLayoutManager(mContext, 3));
            mResourceAdapter = new ResourceAdapter();
            mDataBinding.rvResource.setAdapter(mResourceAdapter);
            mResourceAdapter.mode = resourceType;
            mResourceAdapter.setOnItemClickListener(this);
        }

    }

    @Override
    public int onCreate() {
        return R.layout.activity_resource;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivResourceBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivResourceScreen) {
            // Without a connection the tap only leads to the permission request and
            // SearchActivity; the current selection is kept for the next tap.
            if (!mCastScreenManager.isConnected()) {
                StkPermissionHelper.permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .reqPermissionDesc(getString(R.string.get_permission_tips5))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                startActivity(SearchActivity.class);
                            }
                        }).request();
            } else {
                switch (resourceType) {
                    case 3:
                        // Pictures are not cast here: the selection list itself goes to
                        // ScreenPicActivity through a static field, so later checks in this screen
                        // change that same list.
                        if (mSelectPicList.size() == 0) {
                            ToastUtils.showShort(R.string.screen_pic_tips);
                            return;
                        }
                        ScreenPicActivity.screenPicList = mSelectPicList;
                        startActivity(ScreenPicActivity.class);
                        break;
                    case 4:
                        // With no video tapped the path is still empty, so a hint is shown and
                        // nothing is cast.
                        if (TextUtils.isEmpty(mSelectVideoPath)) {
                            ToastUtils.showShort(R.string.screen_video_tips);
                            return;
                        }
                        pushPlay(mSelectVideoPath);
                        break;
                    case 5:
                        // The title is reset to the music title before the empty check, so it is
                        // set even when the hint is shown.
                        mDataBinding.tvResourceTitle.setText(R.string.select_music_title);
                        if (TextUtils.isEmpty(mSelectAudioPath)) {
                            ToastUtils.showShort(R.string.screen_audio_tips);
                            return;
                        }
                        pushPlay(mSelectAudioPath);
                        break;
                }
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (resourceType) {
            case 3:
                // The picture's checked flag and its path in mSelectPicList flip together, e.g.
                // tapping one item twice adds its path and then removes it; only that row is
                // redrawn.
                SelectMediaEntity entity = mResourceAdapter.getItem(position);
                if (entity.isChecked()) {
                    entity.setChecked(false);
                    mSelectPicList.remove(entity.getPath());
                } else {
                    entity.setChecked(true);
                    mSelectPicList.add(entity.getPath());
                }
                mResourceAdapter.notifyItemChanged(position);
                break;
            case 4:
                SelectMediaEntity videoEntity = mResourceAdapter.getItem(position);
                // The previous item is cleared before the new one is set, so tapping the selected
                // item again leaves it selected. Because selectedPosition starts at 0, the first tap
                // clears item 0.
                mResourceAdapter.getItem(selectedPosition).setChecked(false);
                videoEntity.setChecked(true);
                selectedPosition = position;
                // The whole list is redrawn because both the previously checked row and the new
                // row changed.
                mResourceAdapter.notifyDataSetChanged();
                mSelectVideoPath = videoEntity.getPath();
                // The duration is taken from the tapped video and later written to history by
                // pushPlay.
                duration = videoEntity.getDuration();
                break;
            case 5:
                mDataBinding.tvResourceTitle.setText(R.string.select_music_title);
                AudioBean audioBean = mAudioAdapter.getItem(position);
                // Audio uses the same single-selection rule as video, clearing the item at
                // selectedPosition first; it leaves duration unchanged.
                mAudioAdapter.getItem(selectedPosition).setSelected(false);
                audioBean.setSelected(true);
                selectedPosition = position;
                mAudioAdapter.notifyDataSetChanged();
                mSelectAudioPath = audioBean.getPath();
                break;
        }
    }
}
