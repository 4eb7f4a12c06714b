/*
 * Holds the cast fragment's views: a container, the connected device name, a search control, one
 * control each for picture, video, audio and paint, a history delete control, the history list and
 * an empty-state image. DataBinderMapperImpl builds it once from the fragment's inflated root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kwkj.hyte.fmys.R;

/**
 * Views of layout fragment_screen.
 */
public class FragmentScreenBinding extends LayoutBinding {
    public final FrameLayout container;
    public final TextView tvDeviceName;
    public final TextView ivScreenSearch;
    public final TextView ivScreenPic;
    public final TextView ivScreenVideo;
    public final TextView ivScreenAudio;
    public final TextView ivScreenPaint;
    public final TextView ivScreenDelete;
    public final RecyclerView rvScreenHistory;
    /**
     * Has the same id name as a field in ActivityResourceBinding; the lookup searches only this
     * root, so the two don't clash.
     */
    public final ImageView ivNoData;

    public FragmentScreenBinding(Object component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        tvDeviceName = root.findViewById(R.id.tvDeviceName);
        ivScreenSearch = root.findViewById(R.id.ivScreenSearch);
        ivScreenPic = root.findViewById(R.id.ivScreenPic);
        ivScreenVideo = root.findViewById(R.id.ivScreenVideo);
        ivScreenAudio = root.findViewById(R.id.ivScreenAudio);
        ivScreenPaint = root.findViewById(R.id.ivScreenPaint);
        ivScreenDelete = root.findViewById(R.id.ivScreenDelete);
        rvScreenHistory = root.findViewById(R.id.rvScreenHistory);
        ivNoData = root.findViewById(R.id.ivNoData);
    }
}
