/*
 * Holds the video picker's views: an event container, a back control, a select toggle, the video
 * list, and an edit bar with select-all and delete. Everything is looked up once in the
 * constructor, and an id missing from the layout leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kwkj.hyte.fmys.R;

/**
 * Views of layout activity_select_video.
 */
public class ActivitySelectVideoBinding extends LayoutBinding {
    /**
     * A ViewGroup, so it fits the container parameter of BaseAc.getStartEvent1.
     */
    public final FrameLayout event1Container;
    public final TextView ivSelectVideoBack;
    public final ImageView ivSelectVideoSelect;
    public final RecyclerView rvSelectVideoList;
    public final LinearLayout llSelectVideoEdit;
    public final TextView tvSelectVideoSelectAll;
    public final TextView tvSelectVideoDelete;

    public ActivitySelectVideoBinding(Object component, View root) {
        super(component, root);
        event1Container = root.findViewById(R.id.event1Container);
        ivSelectVideoBack = root.findViewById(R.id.ivSelectVideoBack);
        ivSelectVideoSelect = root.findViewById(R.id.ivSelectVideoSelect);
        rvSelectVideoList = root.findViewById(R.id.rvSelectVideoList);
        llSelectVideoEdit = root.findViewById(R.id.llSelectVideoEdit);
        tvSelectVideoSelectAll = root.findViewById(R.id.tvSelectVideoSelectAll);
        tvSelectVideoDelete = root.findViewById(R.id.tvSelectVideoDelete);
    }
}
