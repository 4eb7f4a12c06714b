/*
 * Exposes the search screen's back control and receiver list, which SearchActivity wires to its
 * click listener and SearchAdapter; both are looked up once when the binding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kwkj.hyte.fmys.R;

/**
 * Views of layout activity_search.
 */
public class ActivitySearchBinding extends LayoutBinding {
    public final TextView ivSearchBack;
    public final RecyclerView rvSearchList;

    public ActivitySearchBinding(Object component, View root) {
        super(component, root);
        ivSearchBack = root.findViewById(R.id.ivSearchBack);
        rvSearchList = root.findViewById(R.id.rvSearchList);
    }
}
