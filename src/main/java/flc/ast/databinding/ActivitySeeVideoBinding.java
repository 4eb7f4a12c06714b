/*
 * Wraps the video page's one player view, looked up by id when the binding is built; the layout
 * has no other view here to wire.
 */
package flc.ast.databinding;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import kwkj.hyte.fmys.R;

/**
 * Views of layout activity_see_video.
 */
public class ActivitySeeVideoBinding extends LayoutBinding {
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivitySeeVideoBinding(Object component, View root) {
        super(component, root);
        videoPlayer = root.findViewById(R.id.videoPlayer);
    }
}
