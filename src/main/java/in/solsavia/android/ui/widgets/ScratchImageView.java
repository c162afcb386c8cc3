/*
 * Draws a gradient cover bitmap over the image, which touches erase in circles of radius
 * max(width, height) / 10. Each touch also marks the 3×3 block of grid cells around the touched
 * cell. The listener then gets the share of marked cells out of 100 as a percent. This class
 * applies no threshold of its own. reveal and uncover both set revealed, which stops the cover
 * being drawn and touches being taken; only reveal notifies the listener.
 */
package in.solsavia.android.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;


/**
 * A card under a gradient cover the finger scratches off. The share scratched is counted on a grid of
 * cells; reveal() takes the whole cover off and tells the listener the card is scratched.
 */
public class ScratchImageView extends AppCompatImageView {

    public interface OnScratchChangeListener {
        void onScratchProgress(ScratchImageView scratchImageView, float percent);

        void onScratched(ScratchImageView scratchImageView);
    }

    /**
     * Ten columns by ten rows gives 100 cells. Each cell is one percent of progress.
     */
    private static final int GRID = 10;
    /**
     * Row-major: the cell in column i and row j sits at j * GRID + i. Cells stay marked once set.
     */
    private final boolean[] cells = new boolean[GRID * GRID];
    /**
     * CLEAR mode turns the pixels it draws on in the cover transparent, letting the image beneath
     * show through.
     */
    private final Paint erase = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both colours are read only when the cover is built in onSizeChanged. Setting them after
     * layout has no effect until the size changes.
     */
    private int startColor = Color.GRAY, endColor = Color.GRAY;
    private Bitmap cover;
    private boolean revealed;
    private OnScratchChangeListener listener;

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setStartGradientColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        startColor = Color.parseColor(color);
    }

    public void setEndGradientColor(String color) {
        endColor = Color.parseColor(color);
    }

    private Object scratchCard;

    /** The card under the cover. */
    public void setScratchCard(Object card) {
        scratchCard = card;
    }

    public Object getScratchCard() {
        return scratchCard;
    }

    /** Shows the card uncovered without telling the listener (a card scratched before). */
    public void uncover() {
        revealed = true;
        invalidate();
    }

    public void setOnScratchChangeListener(OnScratchChangeListener listener) {
        this.listener = listener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    /** Takes the whole cover off. */
    public void reveal() {
        // Guard so that a second call does not notify the listener again.
        if (revealed) return;
        revealed = true;
        invalidate();
        if (listener != null) listener.onScratched(this);
    }

    private float brush() {
        // For example, a 300×200 view gives a radius of 300 / 10 = 30 px.
        return Math.max(getWidth(), getHeight()) / (float) GRID;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a zero size, no cover is built. cover stays null, and both onDraw and onTouchEvent
        // skip it.
        if (w <= 0 || h <= 0) return;
        // A new size builds a fresh, unscratched cover, while the marked cells are kept.
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, w, h, startColor, endColor, Shader.TileMode.CLAMP));
        new Canvas(cover).drawRect(0, 0, w, h, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once revealed, only the image underneath is drawn.
        if (!revealed && cover != null) canvas.drawBitmap(cover, 0, 0, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches on an uncovered or unsized card reach other views.
        if (revealed || getWidth() <= 0 || getHeight() <= 0) return false;
        // Stops a scrolling parent from taking over the gesture while the finger scratches.
        getParent().requestDisallowInterceptTouchEvent(true);
        float x = event.getX(), y = event.getY(), r = brush();
        if (cover != null) new Canvas(cover).drawCircle(x, y, r, erase);
        // Maps x to a column. For x = 150 in a 300 px wide view: 150 * 10 / 300 = 5. Clamping
        // keeps a drag past an edge within 0 to 9.
        int cx = Math.min(GRID - 1, Math.max(0, (int) (x * GRID / getWidth())));
        int cy = Math.min(GRID - 1, Math.max(0, (int) (y * GRID / getHeight())));
        // The loops are clamped at the edges. A touch in a corner marks 4 cells, one in the middle
        // marks 9.
        for (int i = Math.max(0, cx - 1); i <= Math.min(GRID - 1, cx + 1); i++)
            for (int j = Math.max(0, cy - 1); j <= Math.min(GRID - 1, cy + 1); j++) cells[j * GRID + i] = true;
        int done = 0;
        for (boolean cell : cells) if (cell) done++;
        invalidate();
        // For example, a single touch in the middle marks 9 of 100 cells and reports 9%.
        if (listener != null) listener.onScratchProgress(this, done * 100f / cells.length);
        return true;
    }
}
