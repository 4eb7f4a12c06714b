/*
 * Lists device videos in a three-column grid and lets the user either play one or pick several and
 * delete them. initData scans media on a background thread and fills the adapter. The select icon
 * toggles selectMode, which is copied into the adapter to change how items draw. Item taps either
 * launch SeeVideoActivity through its static fields or toggle an item's checked flag, while
 * currentCount and hasSelectAll track the selection. Deletion goes through a system consent
 * request on Android 11 and later, finishing in onActivityResult, or straight through the
 * ContentResolver on older versions; both routes end in delete().
 */
package flc.ast.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaScanUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectVideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;
import flc.ast.dialog.DeleteDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kwkj.hyte.fmys.R;

import stark.common.basic.utils.RxUtil;

/**
 * Grid of device videos. selectMode 1 is browse mode, where a tap plays the video; selectMode 2 is
 * select mode, with select-all and delete.
 */
public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {

    private SelectVideoAdapter mSelectVideoAdapter;
    /**
     * Must be copied into the adapter's selectMode and followed by a redraw whenever it changes,
     * or items keep their old look.
     */
    private int selectMode;
    private boolean hasSelectAll;
    /**
     * Number of checked items. Item taps and select-all keep it up to date, and the delete button
     * reads it to refuse an empty selection.
     */
    private int currentCount;
    /**
     * Request code matched in onActivityResult to recognise the result of the system delete
     * request.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1001;

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        selectMode = 1;
        currentCount = 0;
        hasSelectAll = false;
        mDataBinding.ivSelectVideoBack.setOnClickListener(this);
        mDataBinding.ivSelectVideoSelect.setOnClickListener(this);
        mDataBinding.tvSelectVideoSelectAll.setOnClickListener(this);
        mDataBinding.tvSelectVideoDelete.setOnClickListener(this);
        mDataBinding.rvSelectVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectVideoAdapter = new SelectVideoAdapter();
        mDataBinding.rvSelectVideoList.setAdapter(mSelectVideoAdapter);
        mSelectVideoAdapter.selectMode = selectMode;
        mSelectVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Load the videos and drop entries whose file no longer exists
                List<SelectMediaEntity> videoList = MediaScanUtil.loadMedia(mContext, 2);
                for (int i = 0; i < videoList.size(); i++) {
                    if (!FileUtils.isFileExists(videoList.get(i).getPath())) {
                        // Removing shifts the next entry into index i, so i is stepped back to
                        // check it. For example, in [a, b, c] with b missing, b is removed at i=1,
                        // c moves to index 1, and the loop returns to index 1 to check c.
                        videoList.remove(i);
                        i--;
                    }
                }
                emitter.onNext(videoList);
            }

            @Override
            public void accept(List<SelectMediaEntity> videoList) {
                mSelectVideoAdapter.setList(videoList);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSelectVideoBack:
                finish();
                break;
            case R.id.ivSelectVideoSelect:
                if (selectMode == 1) {
                    selectMode = 2;
                    mDataBinding.ivSelectVideoSelect.setImageResource(R.drawable.aaqx);
                    mDataBinding.llSelectVideoEdit.setVisibility(View.VISIBLE);
                } else {
                    // Leaving select mode clears every check, the count and the select-all label,
                    // so re-entering starts with nothing selected.
                    selectMode = 1;
                    mDataBinding.ivSelectVideoSelect.setImageResource(R.drawable.aaxzze);
                    mDataBinding.llSelectVideoEdit.setVisibility(View.GONE);
                    currentCount = 0;
                    hasSelectAll = false;
                    for (SelectMediaEntity videoEntity : mSelectVideoAdapter.getData()) {
                        videoEntity.setChecked(false);
                    }
                    mDataBinding.tvSelectVideoSelectAll.setText(R.string.select_all_name);
                }
                mSelectVideoAdapter.selectMode = selectMode;
                mSelectVideoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvSelectVideoDelete:
                if (currentCount == 0) {
                    ToastUtils.showShort(R.string.delete_video_tips);
                    return;
                }
                DeleteDialog deleteDialog = new DeleteDialog(mContext);
                deleteDialog.setListener(new DeleteDialog.DeleteListener() {
                    @Override
                    public void onDelete() {
                        startDelete();
                    }
                });
                deleteDialog.setType(2);
                deleteDialog.show();
                break;
            case R.id.tvSelectVideoSelectAll:
                hasSelectAll = !hasSelectAll;
                // Select-all counts every loaded item; for example, with 12 videos it sets
                // currentCount to 12, and tapping again sets it back to 0.
                currentCount = hasSelectAll ? mSelectVideoAdapter.getData().size() : 0;
                mDataBinding.tvSelectVideoSelectAll.setText(getString(hasSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name));
                for (SelectMediaEntity videoEntity : mSelectVideoAdapter.getData()) {
                    videoEntity.setChecked(hasSelectAll);
                }
                mSelectVideoAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void startDelete() {
        List<SelectMediaEntity> videoEntities = mSelectVideoAdapter.getData();
        // On Android 11 and later, deleting media the app does not own needs user consent.
        // createDeleteRequest gathers the checked URIs and opens the system dialog, and nothing
        // leaves the list until onActivityResult gets RESULT_OK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<Uri> idList = new ArrayList<>();
            for (SelectMediaEntity videoEntity : videoEntities) {
                if (videoEntity.isChecked()) {
                    idList.add(Uri.parse(videoEntity.getUri()));
                }
            }
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), idList);
            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, new Intent(), 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // If the dialog cannot be started, the failure is only logged and the selection
                // stays as it was.
                Log.e("ResourceActivity", "startIntentSender error:" + e.toString());
            }
        } else {
            // removeAt shifts later items down, so i is stepped back to recheck the item that now
            // sits at i.
            for (int i = 0; i < videoEntities.size(); i++) {
                if (videoEntities.get(i).isChecked()) {
                    mContext.getContentResolver().delete(Uri.parse(videoEntities.get(i).getUri()), null, null);
                    mSelectVideoAdapter.removeAt(i);
                    i--;
                }
            }
            delete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or refused request leaves the items and their checks untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
                List<SelectMediaEntity> videoEntities = mSelectVideoAdapter.getData();
                // The system dialog was opened for exactly the checked items, so the same checked
                // flags pick out which rows to drop.
                for (int i = 0; i < videoEntities.size(); i++) {
                    if (videoEntities.get(i).isChecked()) {
                        mSelectVideoAdapter.removeAt(i);
                        i--;
                    }
                }
                delete();
            }
        }
    }

    /**
     * Runs after either delete route and resets the count, since every checked item has been
     * removed. When the grid is now empty, it returns to browse mode and hides the edit bar. The
     * success toast shows in every case.
     */
    private void delete() {
        currentCount = 0;
        if (mSelectVideoAdapter.getData().size() == 0) {
            mDataBinding.ivSelectVideoSelect.setImageResource(R.drawable.aaxzze);
            selectMode = 1;
            mSelectVideoAdapter.selectMode = selectMode;
            hasSelectAll = false;
            mDataBinding.tvSelectVideoSelectAll.setText(R.string.select_all_name);
            for (SelectMediaEntity videoEntity : mSelectVideoAdapter.getData()) {
                videoEntity.setChecked(false);
            }
            mSelectVideoAdapter.notifyDataSetChanged();
            mDataBinding.llSelectVideoEdit.setVisibility(View.GONE);
        }
        ToastUtils.showShort(R.string.delete_success);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        SelectMediaEntity videoEntity = mSelectVideoAdapter.getItem(position);
        if (selectMode == 1) {
            // Local videos are marked so SeeVideoActivity does not add them to the link play
            // history. All three static fields must be set before startActivity, because
            // SeeVideoActivity reads them in initView.
            SeeVideoActivity.seeVideoRecord = true;
            SeeVideoActivity.seeVideoPath = videoEntity.getPath();
            SeeVideoActivity.seeVideoName = videoEntity.getMediaName();
            startActivity(SeeVideoActivity.class);
        } else {
            if (videoEntity.isChecked()) {
                videoEntity.setChecked(false);
                currentCount--;
            } else {
                videoEntity.setChecked(true);
                currentCount++;
            }
            mSelectVideoAdapter.notifyItemChanged(position);
            // hasSelectAll is recomputed from the count. For example, with 5 of 5 checked the
            // label switches to cancel select-all, and unchecking one switches it back.
            hasSelectAll = currentCount == mSelectVideoAdapter.getData().size();
            mDataBinding.tvSelectVideoSelectAll.setText(getString(hasSelectAll ? R.string.cancel_select_all_name : R.string.select_all_name));
        }
    }
}
