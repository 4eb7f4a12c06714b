/*
 * Plays one video full-screen from the path and title the caller leaves in the static fields, and
 * records link playback history on the way out. initView sets up the player, the orientation
 * helper and the back and fullscreen buttons, then starts playback. initData loads stored history
 * into mLinkPlayBeanList. onBackPressed appends the current path with its duration and saves the
 * list, unless seeVideoRecord is set or playback failed. Pause, resume and destroy are forwarded
 * to the player, and onPlayError is the only player callback that does anything.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.bean.LinkPlayBean;
import flc.ast.databinding.ActivitySeeVideoBinding;
import flc.ast.util.HistoryStore;

import java.util.ArrayList;
import java.util.List;

import kwkj.hyte.fmys.R;

import stark.common.basic.utils.StatusBarUtils;

public class SeeVideoActivity extends BaseAc<ActivitySeeVideoBinding> implements VideoAllCallBack {

    public static String seeVideoPath;
    public static String seeVideoName;
    /**
     * When true, the play is not added to the link play history; the local video grid sets it to
     * true before launching.
     */
    public static boolean seeVideoRecord;

    private StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;
    /**
     * Starts true and is cleared only by onPlayError; it gates both the history write and the OK
     * result in onBackPressed.
     */
    private boolean hasPlay;
    private List<LinkPlayBean> mLinkPlayBeanList;

    @Override
    public int onCreate() {
        return R.layout.activity_see_video;
    }

    @Override
    public void initView() {
        mLinkPlayBeanList = new ArrayList<>();
        hasPlay = true;
        videoPlayer = mDataBinding.videoPlayer;
        videoPlayer.setUp(seeVideoPath, true, seeVideoName);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // The orientation helper rotates the screen when the fullscreen button is tapped, and its
        // listener is released in onDestroy.
        orientationUtils = new OrientationUtils(this, videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses first, then takes the same path as the system back key, so history is
                // handled the same way for both exits.
                videoPlayer.onVideoPause();
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
        videoPlayer.setVideoAllCallBack(this);
    }

    @Override
    public void initData() {
        List<LinkPlayBean> historyLinkPlay = HistoryStore.getLinkPlayList();
        if (historyLinkPlay != null && historyLinkPlay.size() != 0) {
            mLinkPlayBeanList.addAll(historyLinkPlay);
        }
    }

    @Override
    public void onBackPressed() {
        if (hasPlay) {
            if (!seeVideoRecord) {
                // The duration is read from the player at exit time, and each back press appends a
                // new entry, so the same link played twice is stored twice.
                mLinkPlayBeanList.add(new LinkPlayBean(seeVideoPath, videoPlayer.getDuration()));
                HistoryStore.saveLinkPlayList(mLinkPlayBeanList);
            }
            // An empty OK result tells the caller that playback went through.
            setResult(RESULT_OK, new Intent());
        }
        // Detaches this activity from player callbacks before closing, so later player events no
        // longer reach it.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player, not only this one, then drops the orientation listener.
        GSYVideoManager.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    @Override
    public void setStatusBar() {
        // Black status bar behind the player.
        StatusBarUtils.with(this).setColor(this.getResources().getColor(R.color.black)).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    /**
     * Required by VideoAllCallBack; this and the callbacks after it, up to onPlayError, are left
     * empty.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Centered toast without offset
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.show(StringUtils.getString(R.string.video_play_fail_tips));
        // Clearing hasPlay keeps onBackPressed from saving a failed link or reporting OK; finish
        // then closes the screen.
        hasPlay = false;
        finish();
    }
}
