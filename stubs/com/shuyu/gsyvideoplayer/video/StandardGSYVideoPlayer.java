/*
 * Plain stand-in for the video player library's player view (a renderer, not rebuilt): Android's
 * MediaPlayer on a SurfaceView, with a title, a back and a full-screen control. With the touch
 * widget on, a tap on the picture pauses or resumes.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final TextView mTitle;
    private final TextView mBack;
    private final TextView mFullscreen;
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mHolder;
    private boolean mPrepared;
    private boolean mTouchWidget;
    private String mUrl;
    private VideoAllCallBack mCallBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        surface.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mTouchWidget || !mPrepared) return;
                if (mMediaPlayer.isPlaying()) onVideoPause();
                else onVideoResume();
            }
        });
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBack = addText("Back", Gravity.TOP | Gravity.START);
        mTitle = addText("", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFullscreen = addText("Full screen", Gravity.BOTTOM | Gravity.END);
    }

    private TextView addText(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * The cacheWithPlay argument is ignored in this stub, unlike the library's player, which
     * caches the video while it plays when it is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public View getBackButton() {
        return mBack;
    }

    public View getFullscreenButton() {
        return mFullscreen;
    }

    /**
     * Here the flag only lets a tap on the picture pause or resume, unlike the library, where it
     * turns on swipe gestures that seek and change volume and brightness.
     */
    public void setIsTouchWiget(boolean touchWidget) {
        mTouchWidget = touchWidget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mp.start();
                if (mCallBack != null) mCallBack.onPrepared(mUrl);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mCallBack != null) mCallBack.onAutoComplete(mUrl);
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playError();
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(mUrl);
            if (mHolder != null) mMediaPlayer.setDisplay(mHolder);
            mMediaPlayer.prepareAsync();
            if (mCallBack != null) mCallBack.onStartPrepared(mUrl);
        } catch (Exception e) {
            // Reported after the caller has had the chance to set its callback.
            post(new Runnable() {
                @Override
                public void run() {
                    playError();
                }
            });
        }
    }

    private void playError() {
        release();
        if (mCallBack != null) mCallBack.onPlayError(mUrl);
    }

    public void onVideoPause() {
        if (mPrepared && mMediaPlayer.isPlaying()) mMediaPlayer.pause();
    }

    public void onVideoResume() {
        if (mPrepared && !mMediaPlayer.isPlaying()) mMediaPlayer.start();
    }

    public int getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPrepared = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
    }
}
