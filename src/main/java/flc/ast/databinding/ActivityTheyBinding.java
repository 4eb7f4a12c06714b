/*
 * Holds the guess screen's views: back and music controls, a name text, the picture, the last,
 * prompt and next controls, and two event containers. The fields are final and set once, and a
 * missing id leaves a field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kwkj.hyte.fmys.R;

/**
 * Views of layout activity_they.
 */
public class ActivityTheyBinding extends LayoutBinding {
    /**
     * These two FrameLayouts match the ViewGroup parameter that BaseAc's getStartEvent1 and
     * getStartEvent5 take.
     */
    public final FrameLayout event1Container;
    public final TextView ivTheyBack;
    public final TextView ivTheyMusic;
    public final TextView tvTheyName;
    public final ImageView ivTheyImage;
    public final TextView ivTheyLast;
    public final TextView ivTheyPrompt;
    public final TextView ivTheyNext;
    public final FrameLayout event5Container;

    public ActivityTheyBinding(Object component, View root) {
        super(component, root);
        event1Container = root.findViewById(R.id.event1Container);
        ivTheyBack = root.findViewById(R.id.ivTheyBack);
        ivTheyMusic = root.findViewById(R.id.ivTheyMusic);
        tvTheyName = root.findViewById(R.id.tvTheyName);
        ivTheyImage = root.findViewById(R.id.ivTheyImage);
        ivTheyLast = root.findViewById(R.id.ivTheyLast);
        ivTheyPrompt = root.findViewById(R.id.ivTheyPrompt);
        ivTheyNext = root.findViewById(R.id.ivTheyNext);
        event5Container = root.findViewById(R.id.event5Container);
    }
}
