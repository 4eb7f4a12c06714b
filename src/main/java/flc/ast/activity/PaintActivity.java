/*
 * Hosts a drawing board whose stroke colour, stroke width, eraser mode and background colour are
 * set from bottom panels, and casts a PNG snapshot of the drawing to a connected screen. initView
 * creates the lists, adapters and listeners that initData then fills with colour and background
 * choices and with the saved cast history, so the lists must exist before initData runs. Tapping
 * the cast button asks for location and Wi-Fi state permissions and opens SearchActivity when
 * nothing is connected; otherwise it renders the paint frame to a file in RxUtil's doBackground
 * callback. Once that save succeeds, it hands the path to pushPlay, which starts playback, appends
 * a history entry, saves the whole history and sends a broadcast.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.stark.cast.screen.CastScreenManager;

import flc.ast.BaseAc;
import flc.ast.adapter.BgAdapter;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ScreenBean;
import flc.ast.databinding.ActivityPaintBinding;
import flc.ast.util.HistoryStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kwkj.hyte.fmys.R;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class PaintActivity extends BaseAc<ActivityPaintBinding> {

    private BgAdapter mBgAdapter;
    private ColorAdapter mColorAdapter;
    /**
     * Eraser flag that is kept equal to the eraser icon's selected state and to the board's eraser
     * mode; initControl forces all three back to false whenever a tool panel is opened.
     */
    private boolean hasRubber;
    private List<String> mBgList;
    /**
     * Base stroke width, set to 10 in initView; the seek bar adds three per step on top of it, and
     * this field itself is never changed afterwards.
     */
    private int paintWidth;

    private List<String> mColorList;

    /**
     * Cast history held in memory: it is seeded from HistoryStore in initData, and each cast
     * appends one entry and writes the whole list back.
     */
    private List<ScreenBean> mScreenBeanList;

    private CastScreenManager mCastScreenManager;

    /**
     * Each hex string here is later passed to Color.parseColor when tapped, so every entry must be
     * in a format that method accepts.
     */
    private void getBgData() {
        mBgList.add("#FFFFFF");
        mBgList.add("#333333");
        mBgList.add("#191C40");
        mBgList.add("#233C6B");
        mBgList.add("#295F57");
        mBgList.add("#475290");
        mBgList.add("#1F6EB4");
        mBgAdapter.setList(mBgList);
    }

    /**
     * Same rule as the background list: tapped entries go straight to Color.parseColor and become
     * the stroke colour.
     */
    private void getColorData() {
        mColorList.add("#FFFFFF");
        mColorList.add("#333333");
        mColorList.add("#FFB1B1");
        mColorList.add("#FF6D6D");
        mColorList.add("#FEE18D");
        mColorList.add("#C4F166");
        mColorList.add("#606EBC");
        mColorAdapter.setList(mColorList);
    }

    /**
     * Hides the main control row and turns the eraser off in the board, the flag and the icon
     * together, so they stay in step after any tool panel is opened.
     */
    private void initControl() {
        mDataBinding.llControl.setVisibility(View.GONE);
        mDataBinding.drawBoard.setEraser(false);
        hasRubber = false;
        mDataBinding.ivPaintEraser.setSelected(false);
    }

    /**
     * Casts the file at filePath and records it. A string with the content scheme is passed to the
     * player info as a Uri, and any other string is passed as a local path.
     */
    private void pushPlay(final String filePath) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setType(103);
        Uri formatUri = Uri.parse(filePath);
        if (UriUtil.isContentSchemeUri(formatUri)) {
            lelinkPlayerInfo.setLocalUri(formatUri);
        } else {
            lelinkPlayerInfo.setLocalPath(filePath);
        }
        mCastScreenManager.lelinkSdk.startPlayMedia(lelinkPlayerInfo);
        ToastUtils.showShort(R.string.screen_success);

        // The history entry stores duration 0 and type 3 with the current time formatted as
        // yyyy/MM/dd HH:mm; the whole list is then saved and a broadcast with action
        // demo.broadcast.screenSuccess is sent.
        mScreenBeanList.add(new ScreenBean(filePath, 0, 3, TimeUtils.date2String(new Date(), "yyyy/MM/dd HH:mm")));
        HistoryStore.saveScreenList(mScreenBeanList);
        sendBroadcast(new Intent("demo.broadcast.screenSuccess"));
    }

    @Override
    public void initData() {
        getColorData();
        getBgData();
        // Applies the base width before any seek-bar movement, so a fresh board draws at width 10.
        mDataBinding.drawBoard.setWidth(paintWidth);

        List<ScreenBean> screenList = HistoryStore.getScreenList();
        // A null or empty stored history leaves the list empty instead of failing.
        if (screenList != null && screenList.size() != 0) {
            mScreenBeanList.addAll(screenList);
        }
    }

    @Override
    public void initView() {
        mColorList = new ArrayList<>();
        mBgList = new ArrayList<>();
        hasRubber = false;
        paintWidth = 10;
        mScreenBeanList = new ArrayList<>();
        mCastScreenManager = CastScreenManager.getInstance();

        mDataBinding.ivPaintBack.setOnClickListener(this);
        mDataBinding.ivPaintScreen.setOnClickListener(this);
        mDataBinding.ivPaintPaint.setOnClickListener(this);
        mDataBinding.ivPaintColor.setOnClickListener(this);
        mDataBinding.ivPaintBg.setOnClickListener(this);
        mDataBinding.ivPaintEraser.setOnClickListener(this);
        mDataBinding.tvPaintBack.setOnClickListener(this);
        mDataBinding.tvColorBack.setOnClickListener(this);
        mDataBinding.tvBgBack.setOnClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        mDataBinding.rvBg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBgAdapter = new BgAdapter();
        mDataBinding.rvBg.setAdapter(mBgAdapter);
        mBgAdapter.setOnItemClickListener(this);

        mDataBinding.sbPaintWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The width is recomputed from the fixed base on each change rather than
                // accumulated, e.g. progress 5 gives 10 + 5 * 3 = 25 and progress 0 returns to 10.
                mDataBinding.drawBoard.setWidth(paintWidth + progress * 3);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_paint;
    }

    @Override
    public void onClick(View v) {
        // Each panel's back text hides that panel and shows the control row again; each tool icon
        // calls initControl first and then reveals its panel. Ids not matched here, including the
        // cast button, go to super.onClick.
        int id = v.getId();
        if (id == R.id.tvBgBack) {
            mDataBinding.llControl.setVisibility(View.VISIBLE);
            mDataBinding.llBg.setVisibility(View.GONE);
        } else if (id == R.id.tvColorBack) {
            mDataBinding.llControl.setVisibility(View.VISIBLE);
            mDataBinding.llColor.setVisibility(View.GONE);
        } else if (id == R.id.tvPaintBack) {
            mDataBinding.llControl.setVisibility(View.VISIBLE);
            mDataBinding.llPaint.setVisibility(View.GONE);
        } else if (id == R.id.ivPaintBack) {
            finish();
        } else if (id == R.id.ivPaintBg) {
            initControl();
            mDataBinding.llBg.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivPaintColor) {
            initControl();
            mDataBinding.llColor.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivPaintEraser) {
            // Toggling the eraser leaves the panels as they are; opening any tool panel afterwards
            // switches it off again through initControl.
            hasRubber = !hasRubber;
            mDataBinding.ivPaintEraser.setSelected(hasRubber);
            mDataBinding.drawBoard.setEraser(hasRubber);
        } else if (id == R.id.ivPaintPaint) {
            initControl();
            mDataBinding.llPaint.setVisibility(View.VISIBLE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPaintScreen) {
            // With no receiver connected, this tap casts nothing: SearchActivity opens only once
            // the three permissions are granted.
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
                // The path is final so the background save and the accept callback both refer to
                // the same file.
                final String path = FileUtil.generateFilePath("/appTmp", ".png");
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // Renders flPaint, the frame whose background the background picker sets,
                        // into a bitmap; a null or zero-sized result is caught just below.
                        Bitmap screenBitmap = ImageUtils.view2Bitmap(mDataBinding.flPaint);
                        File file = FileUtils.getFileByPath(path);
                        boolean isSaved = false;
                        // Save the drawing as a PNG file, replacing any old file at the path
                        if (screenBitmap == null || screenBitmap.getWidth() == 0 || screenBitmap.getHeight() == 0) {
                            Log.e("ImageUtils", "bitmap is empty.");
                        } else if (screenBitmap.isRecycled()) {
                            Log.e("ImageUtils", "bitmap is recycled.");
                        } else {
                            boolean isCreated;
                            // The file is created only if the path gave a file, any existing file
                            // was deleted and the parent directory exists or could be made.
                            // Failing any of these skips writing and leaves isSaved false.
                            if (file != null && (!file.exists() || file.delete()) && FileUtils.createOrExistsDir(file.getParentFile())) {
                                try {
                                    isCreated = file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    isCreated = false;
                                }
                            } else {
                                isCreated = false;
                            }
                            if (!isCreated) {
                                Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
                            } else {
                                OutputStream os = null;
                                try {
                                    os = new BufferedOutputStream(new FileOutputStream(file));
                                    // PNG is lossless, so the quality argument 100 does not change
                                    // the output; isSaved takes compress's return value.
                                    isSaved = screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    // Closing in finally releases the file even when compress
                                    // throws.
                                    if (os != null) {
                                        try {
                                            os.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // One Boolean is emitted on every path through this method, including each
                        // failure, so accept gets a result either way.
                        emitter.onNext(isSaved);
                    }

                    @Override
                    public void accept(Object o) {
                        // Only a successful save starts casting; a failed save ends with just the
                        // log lines and no message to the user.
                        if ((Boolean) o) {
                            pushPlay(path);
                        }
                    }

                });
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter's class decides whether the tapped hex string becomes the stroke colour or
        // the frame background.
        if (adapter instanceof ColorAdapter) {
            mDataBinding.drawBoard.setColor(Color.parseColor(mColorAdapter.getItem(position)));
        } else if (adapter instanceof BgAdapter) {
            mDataBinding.flPaint.setBackgroundColor(Color.parseColor(mBgAdapter.getItem(position)));
        }
    }
}
