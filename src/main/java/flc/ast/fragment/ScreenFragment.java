/*
 * Drives the casting screen: it binds the cast SDK through the shared CastScreenManager, shows the
 * connected device name, and lists the stored cast history from HistoryStore in a three-column
 * grid. Three broadcast receivers, registered in initView and unregistered in onDestroyView,
 * update the device label on connect or disconnect and reload the history when a cast succeeds.
 * Buttons open resource pickers, painting or device search after permission checks. Tapping a
 * history item replays it on the connected device through pushPlay, or opens device search when
 * nothing is connected.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.stark.cast.screen.BindSdkListener;
import com.stark.cast.screen.CastScreenManager;

import flc.ast.activity.PaintActivity;
import flc.ast.activity.ResourceActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.adapter.ScreenHistoryAdapter;
import flc.ast.bean.ScreenBean;
import flc.ast.databinding.FragmentScreenBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.util.HistoryStore;

import java.util.List;

import kwkj.hyte.fmys.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class ScreenFragment extends BaseNoModelFragment<FragmentScreenBinding> {
    private ScreenHistoryAdapter mHistoryAdapter;
    private CastScreenManager mCastScreenManager;
    /**
     * Reads the device name from the castName extra of the cast-success broadcast and shows it as
     * the connected device.
     */
    public BroadcastReceiver castReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            mDataBinding.tvDeviceName.setText(bundle.getString("castName"));
        }
    };
    /**
     * On the disconnect broadcast the label falls back to the no-device string.
     */
    public BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mDataBinding.tvDeviceName.setText(R.string.no_link_device_name);
        }
    };
    /**
     * Rebuilds the grid from storage on each screen-success broadcast, so entries saved elsewhere
     * appear without reopening this page.
     */
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mHistoryAdapter.getData().clear();
            List<ScreenBean> screenList = HistoryStore.getScreenList();
            mHistoryAdapter.setList(screenList);
            // Any non-empty history shows the grid over the placeholder.
            if (mHistoryAdapter.getData().size() != 0) {
                mDataBinding.ivNoData.setVisibility(View.GONE);
                mDataBinding.rvScreenHistory.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.fragment_screen;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same context and the same three receivers registered in initView; Android
        // throws IllegalArgumentException when unregistering a receiver that is not registered, so
        // the two sets must stay in step.
        mContext.unregisterReceiver(castReceiver);
        mContext.unregisterReceiver(disconnectReceiver);
        mContext.unregisterReceiver(screenReceiver);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
        mCastScreenManager = CastScreenManager.getInstance();
        // The listener is installed before binding so it is in place for whichever branch below
        // reports the result; it dismisses the loading dialog and shows the connected device, if
        // there is one.
        mCastScreenManager.initListener = new CastScreenManager.InitListener() {
            @Override
            public void onInitResult(boolean success) {
                dismissDialog();
                ToastUtils.showShort(success ? getString(R.string.init_success) : getString(R.string.init_fail));
                if (mCastScreenManager.isConnected()) {
                    mDataBinding.tvDeviceName.setText(mCastScreenManager.connectedDevice.getName());
                }
            }
        };
        // The dialog is shown before the bind branch because the already-bound path calls
        // onInitResult at once, and that call dismisses it.
        showDialog(getString(R.string.init_loading));
        // Bind the cast SDK only once; once bound, the result is reported again at once
        if (!mCastScreenManager.bound) {
            mCastScreenManager.lelinkSdk.bindSdk(mCastScreenManager.context, CastScreenManager.appId,
                    CastScreenManager.appSecret, new BindSdkListener(mCastScreenManager));
        } else {
            mCastScreenManager.initListener.onInitResult(true);
        }
        // ivScreenDelete is handled directly in onClick; the other five buttons fall through to
        // the base class handler.
        mDataBinding.ivScreenPic.setOnClickListener(this);
        mDataBinding.ivScreenVideo.setOnClickListener(this);
        mDataBinding.ivScreenAudio.setOnClickListener(this);
        mDataBinding.ivScreenPaint.setOnClickListener(this);
        mDataBinding.ivScreenSearch.setOnClickListener(this);
        mDataBinding.ivScreenDelete.setOnClickListener(this);

        mDataBinding.rvScreenHistory.setLayoutManager(new GridLayoutManager(mContext, 3));
        mHistoryAdapter = new ScreenHistoryAdapter();
        mDataBinding.rvScreenHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(this);

        // Each action name must match the broadcast sent by the casting or history code, and each
        // receiver registered here is undone in onDestroyView.
        IntentFilter castFilter = new IntentFilter("morgan.broadcast.castSuccess");
        mContext.registerReceiver(castReceiver, castFilter);

        IntentFilter disconnectFilter = new IntentFilter("morgan.broadcast.disConnectSuccess");
        mContext.registerReceiver(disconnectReceiver, disconnectFilter);

        IntentFilter screenFilter = new IntentFilter("demo.broadcast.screenSuccess");
        mContext.registerReceiver(screenReceiver, screenFilter);
    }

    @Override
    public void initData() {
        // Both a null result and an empty list show the no-data placeholder and hide the grid.
        List<ScreenBean> screenList = HistoryStore.getScreenList();
        if (screenList == null || screenList.size() == 0) {
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvScreenHistory.setVisibility(View.GONE);
        } else {
            mDataBinding.ivNoData.setVisibility(View.GONE);
            mDataBinding.rvScreenHistory.setVisibility(View.VISIBLE);
            mHistoryAdapter.setList(screenList);
        }
    }

    @Override
    public void onClick(View view) {
        // Delete is handled here instead of in onClickCallback; with no history it only shows a
        // tip and opens no dialog.
        if (view.getId() == R.id.ivScreenDelete) {
            if (mHistoryAdapter.getData().size() == 0) {
                ToastUtils.showShort(R.string.no_screen_tips);
                return;
            }
            DeleteDialog deleteDialog = new DeleteDialog(mContext);
            deleteDialog.setListener(new DeleteDialog.DeleteListener() {
                @Override
                public void onDelete() {
                    // Clears the adapter's list in place and then saves that now-empty list, so
                    // the stored history becomes an empty JSON array rather than being removed.
                    mHistoryAdapter.getData().clear();
                    HistoryStore.saveScreenList(mHistoryAdapter.getData());
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvScreenHistory.setVisibility(View.GONE);
                }
            });
            deleteDialog.setType(14);
            deleteDialog.show();
            return;
        }
        super.onClick(view);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivScreenPic: {
                // Each media button first requests media access, then sets the static
                // ResourceActivity.resourceType before starting the activity: 3 for pictures, 4
                // for video, 5 for audio.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.get_permission_tips2))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            ResourceActivity.resourceType = 3;
                            startActivity(ResourceActivity.class);
                        }
                    })
                    .request();
                break;
            }
            case R.id.ivScreenVideo: {
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.get_permission_tips3))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            ResourceActivity.resourceType = 4;
                            startActivity(ResourceActivity.class);
                        }
                    })
                    .request();
                break;
            }
            case R.id.ivScreenAudio: {
                StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
                    .reqPermissionDesc(getString(R.string.get_permission_tips4))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            ResourceActivity.resourceType = 5;
                            startActivity(ResourceActivity.class);
                        }
                    })
                    .request();
                break;
            }
            // Painting needs no permission and opens directly.
            case R.id.ivScreenPaint: {
                startActivity(PaintActivity.class);
                break;
            }
            case R.id.ivScreenSearch: {
                // Device search needs the location and Wi-Fi state permissions; the same request
                // is repeated when a history item is tapped while no device is connected.
                StkPermissionHelper.permission("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION")
                    .reqPermissionDesc(getString(R.string.get_permission_tips5))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startActivity(SearchActivity.class);
                        }
                    })
                    .request();

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Replays the tapped entry only when a device is connected; otherwise the user is sent to
        // device search to connect first.
        if (mCastScreenManager.isConnected()) {
            pushPlay(mHistoryAdapter.getItem(position).getPath(), mHistoryAdapter.getItem(position).getType());
        } else {
            StkPermissionHelper.permission("android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION")
                .reqPermissionDesc(getString(R.string.get_permission_tips5))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startActivity(SearchActivity.class);
                    }
                })
                .request();
        }
    }

    /**
     * Builds a LelinkPlayerInfo from one history entry and starts playback on the connected device
     * through the SDK held by CastScreenManager.
     */
    private void pushPlay(String path, int type) {
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        //设置投屏播放的参数
        switch (type) {
            // Entry type 3 maps to player type 103, 4 to 102 and 5 to 101; any other value leaves
            // the player type unset.
            case 3:
                playerInfo.setType(103);
                break;
            case 4:
                playerInfo.setType(102);
                break;
            case 5:
                playerInfo.setType(101);
                break;
            default:
                break;
        }
        Uri uri = Uri.parse(path);
        // A content-scheme path is passed as a Uri; anything else, such as a plain file path, is
        // passed as a local path.
        if (UriUtil.isContentSchemeUri(uri)) {
            playerInfo.setLocalUri(uri);
        } else {
            playerInfo.setLocalPath(path);
        }
        mCastScreenManager.lelinkSdk.startPlayMedia(playerInfo);
        // The success toast follows the start call directly and does not wait for any playback
        // result.
        ToastUtils.showShort(R.string.screen_success);
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
