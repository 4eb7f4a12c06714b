/*
 * Holds the paint screen's views, found by id once when the binding is built from the inflated
 * root. The layout has a drawing board, a control row of four tools, and three panels, each with
 * its own back control: pen width, colour swatches and background swatches. The fields are final,
 * so they never change after construction. Each field's declared type must match the view class in
 * the layout, because the generic findViewById result is cast on assignment and a mismatch throws
 * while the binding is being built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.DrawBoardView;

import kwkj.hyte.fmys.R;

/**
 * Views of layout activity_paint.
 */
public class ActivityPaintBinding extends LayoutBinding {
    public final TextView ivPaintBack;
    public final TextView ivPaintScreen;
    public final FrameLayout flPaint;
    /**
     * Found like any other view; its drawing bitmap exists only after layout gives the board a
     * size.
     */
    public final DrawBoardView drawBoard;
    public final LinearLayout llControl;
    public final TextView ivPaintPaint;
    public final TextView ivPaintColor;
    public final TextView ivPaintBg;
    public final TextView ivPaintEraser;
    public final LinearLayout llPaint;
    public final TextView tvPaintBack;
    public final SeekBar sbPaintWidth;
    public final LinearLayout llColor;
    public final TextView tvColorBack;
    public final RecyclerView rvColor;
    public final LinearLayout llBg;
    public final TextView tvBgBack;
    public final RecyclerView rvBg;

    /**
     * Every lookup searches the whole tree under root, so views nested inside the panels are found
     * as well.
     */
    public ActivityPaintBinding(Object component, View root) {
        super(component, root);
        ivPaintBack = root.findViewById(R.id.ivPaintBack);
        ivPaintScreen = root.findViewById(R.id.ivPaintScreen);
        flPaint = root.findViewById(R.id.flPaint);
        drawBoard = root.findViewById(R.id.drawBoard);
        llControl = root.findViewById(R.id.llControl);
        ivPaintPaint = root.findViewById(R.id.ivPaintPaint);
        ivPaintColor = root.findViewById(R.id.ivPaintColor);
        ivPaintBg = root.findViewById(R.id.ivPaintBg);
        ivPaintEraser = root.findViewById(R.id.ivPaintEraser);
        llPaint = root.findViewById(R.id.llPaint);
        tvPaintBack = root.findViewById(R.id.tvPaintBack);
        sbPaintWidth = root.findViewById(R.id.sbPaintWidth);
        llColor = root.findViewById(R.id.llColor);
        tvColorBack = root.findViewById(R.id.tvColorBack);
        rvColor = root.findViewById(R.id.rvColor);
        llBg = root.findViewById(R.id.llBg);
        tvBgBack = root.findViewById(R.id.tvBgBack);
        rvBg = root.findViewById(R.id.rvBg);
    }
}
