package com.quadavan.activity.tutorials;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.FrameLayout;

/** Dims the whole screen but for a clear window of width x height at (x, y), the view the tutorial points at. */
public class InteractiveTutorialFrameLayout extends FrameLayout {
    private final int width, height, x, y;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InteractiveTutorialFrameLayout(Context context, int width, int height, int x, int y) {
        super(context);
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(180, 0, 0, 0));
        canvas.drawRect(x, y, x + width, y + height, clear);
        super.onDraw(canvas);
    }
}
