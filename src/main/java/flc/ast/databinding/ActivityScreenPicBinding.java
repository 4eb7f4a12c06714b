/*
 * Holds the picture cast screen's views: a back control, a large preview image and a list, all
 * found by id once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kwkj.hyte.fmys.R;

/**
 * Views of layout activity_screen_pic.
 */
public class ActivityScreenPicBinding extends LayoutBinding {
    public final TextView ivScreenPicBack;
    public final ImageView ivScreenPicShow;
    public final RecyclerView rvScreenPicList;

    /**
     * findViewById searches the whole subtree under root, and if an id appears twice it returns
     * the first match in tree order.
     */
    public ActivityScreenPicBinding(Object component, View root) {
        super(component, root);
        ivScreenPicBack = root.findViewById(R.id.ivScreenPicBack);
        ivScreenPicShow = root.findViewById(R.id.ivScreenPicShow);
        rvScreenPicList = root.findViewById(R.id.rvScreenPicList);
    }
}
