/*
 * Draws strokes into an offscreen bitmap that onDraw copies to the screen, so earlier lines stay
 * without being kept as paths. onSizeChanged creates that bitmap and carries the old drawing over,
 * and touches before the first size are ignored. Each touch event draws a straight segment from
 * the previous point. The shared paint's colour, width and eraser mode apply only to segments
 * drawn after they change.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the strokes a finger makes, in the pen's colour and width. In eraser mode strokes clear to
 * transparent, so whatever lies behind the board shows through.
 */
public class DrawBoardView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float mLastX;
    private float mLastY;

    public DrawBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        // Passing false removes the transfer mode, so later strokes paint in the pen colour again.
        mPaint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(bitmap);
        // The old bitmap is copied at the top-left corner: growing the view keeps everything, and
        // shrinking it crops the right and bottom edges.
        if (mBitmap != null) mCanvas.drawBitmap(mBitmap, 0, 0, null);
        mBitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before the first layout declines the whole gesture.
        if (mCanvas == null) return false;
        float x = event.getX();
        float y = event.getY();
        // On a down event the last point is reset to the touch point, so the segment below has
        // zero length and a new stroke never joins the previous one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastX = x;
            mLastY = y;
        }
        mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
