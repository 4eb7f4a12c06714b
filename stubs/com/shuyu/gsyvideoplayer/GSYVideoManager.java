/* Plain stand-in for the video player library's manager (a renderer, not rebuilt): one player plays at a time. */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer sPlayer;

    /** Releases the player that played before this one. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        releaseAllVideos();
        sPlayer = player;
    }

    public static void releaseAllVideos() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
