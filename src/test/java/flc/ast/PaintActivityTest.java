/*
 * Drives the drawing screen with synthetic touch strokes and reads pixels back, both from the live
 * board and from the saved PNG. It checks the default pen, the eraser and its reset, the width
 * slider, and saving over a picked background. Saving also casts the file and adds a history
 * entry.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import flc.ast.activity.PaintActivity;
import flc.ast.bean.ScreenBean;
import flc.ast.util.HistoryStore;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import kwkj.hyte.fmys.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics mode makes Canvas rasterize for real, so getPixel reads back the drawn strokes;
 * the pixel checks below depend on it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintActivityTest extends AppTestBase {

    /** A finger stroke across the board at height y. */
    private static void stroke(View board, float y) {
        // All three events share downTime 0 and advance eventTime 0, 10 and 20 ms. The line runs
        // from x=20 to x=120 at height y, so x=70 lies on it.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, y, 0));
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap on every call, so the result is what the view
     * draws at that moment. x and y must lie inside the view's width and height.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void drawingOnPickedBackgroundIsSavedCastAndAddedToHistory() throws Exception {
        // Connects a receiver named TV first, so the cast made on save is logged ending in "on
        // TV".
        connect("TV");
        PaintActivity paint = start(PaintActivity.class);
        stroke(paint.findViewById(R.id.drawBoard), 50);
        click(paint.findViewById(R.id.ivPaintBg));
        // Picks the background in row index 2. The check on the saved file expects #191C40 at
        // pixel (5,5), which lies away from the stroke.
        clickRow(paint.findViewById(R.id.rvBg), 2);
        click(paint.findViewById(R.id.ivPaintScreen));

        // Type 3 is the history type for a picture, the same value ResourceActivityTest expects
        // for picked pictures.
        ScreenBean entry = HistoryStore.getScreenList().get(0);
        assertEquals(3, entry.getType());
        // 103 is the picture play type, and the cast path is the path of the saved PNG.
        assertEquals(Arrays.asList("play type 103 " + entry.getPath() + " on TV"), casts());
        byte[] data = Files.readAllBytes(Paths.get(entry.getPath()));
        Bitmap png = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(Color.parseColor("#191C40"), png.getPixel(5, 5));
        // (70,50) lies on the stroke, so the stroke is drawn over the background in the saved
        // image.
        assertEquals(Color.BLACK, png.getPixel(70, 50));
    }

    @Test
    public void eraserClearsStrokesUntilAPanelOpens() {
        PaintActivity paint = start(PaintActivity.class);
        View board = paint.findViewById(R.id.drawBoard);
        View eraser = paint.findViewById(R.id.ivPaintEraser);
        stroke(board, 50);
        assertEquals(Color.BLACK, pixel(board, 70, 50));

        click(eraser);
        assertTrue(eraser.isSelected());
        stroke(board, 50);
        // With the eraser selected, stroking the same line leaves those pixels fully transparent
        // rather than painting a colour over them.
        assertEquals(Color.TRANSPARENT, pixel(board, 70, 50));

        // Opening the colour panel deselects the eraser and swaps the control bar for the colour
        // panel. The next stroke is black again, so the pen is back.
        click(paint.findViewById(R.id.ivPaintColor));
        assertFalse(eraser.isSelected());
        assertEquals(View.GONE, paint.findViewById(R.id.llControl).getVisibility());
        assertEquals(View.VISIBLE, paint.findViewById(R.id.llColor).getVisibility());
        stroke(board, 50);
        assertEquals(Color.BLACK, pixel(board, 70, 50));
    }

    @Test
    public void widthSliderWidensStrokesFromBaseWidth() {
        PaintActivity paint = start(PaintActivity.class);
        View board = paint.findViewById(R.id.drawBoard);
        stroke(board, 50);
        // y=59 is 9 px below the centre of the stroke at y=50. Transparent there means the default
        // stroke is narrower than about 18 px.
        assertEquals(Color.TRANSPARENT, pixel(board, 70, 59));

        ((SeekBar) paint.findViewById(R.id.sbPaintWidth)).setProgress(5);
        // After the slider is set to 5, a stroke at y=150 reaches y=159, 9 px off centre, so the
        // width has grown past the default.
        stroke(board, 150);
        assertEquals(Color.BLACK, pixel(board, 70, 159));
    }
}
