/*
 * Holds the resource list screen's views: a top bar with back, title and cast controls, the list,
 * and an image for the empty state. Every lookup runs once in the constructor against the inflated
 * root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kwkj.hyte.fmys.R;

/**
 * Views of layout activity_resource.
 */
public class ActivityResourceBinding extends LayoutBinding {
    public final LinearLayout llResourceTop;
    /**
     * Typed TextView despite its prefix; the field type must match the layout's view class or the
     * constructor throws on the cast.
     */
    public final TextView ivResourceBack;
    public final TextView tvResourceTitle;
    public final TextView ivResourceScreen;
    public final RecyclerView rvResource;
    public final ImageView ivNoData;

    public ActivityResourceBinding(Object component, View root) {
        super(component, root);
        llResourceTop = root.findViewById(R.id.llResourceTop);
        ivResourceBack = root.findViewById(R.id.ivResourceBack);
        tvResourceTitle = root.findViewById(R.id.tvResourceTitle);
        ivResourceScreen = root.findViewById(R.id.ivResourceScreen);
        rvResource = root.findViewById(R.id.rvResource);
        ivNoData = root.findViewById(R.id.ivNoData);
    }
}
