/*
 * Looks up the two home controls once, when DataBinderMapperImpl wraps the inflated activity_home
 * root; an id missing from the layout leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import kwkj.hyte.fmys.R;

/**
 * Views of layout activity_home.
 */
public class ActivityHomeBinding extends LayoutBinding {
    public final TextView tvHomeThey;
    public final TextView tvHomeVideo;

    public ActivityHomeBinding(Object component, View root) {
        super(component, root);
        tvHomeThey = root.findViewById(R.id.tvHomeThey);
        tvHomeVideo = root.findViewById(R.id.tvHomeVideo);
    }
}
