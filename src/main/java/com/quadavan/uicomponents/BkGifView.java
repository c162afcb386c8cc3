/*
 * Shows animation frames as an image view. When run, frameUpdater displays the bitmap held in
 * currentFrame. releaseGif stops and drops the FrameAnimator, and it runs on detach from the
 * window.
 */
package com.quadavan.uicomponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quadavan.push.internal.FrameAnimator;

public class BkGifView extends AppCompatImageView {

    public FrameAnimator gifLoader;
    /**
     * Made on the thread that constructs the view, so runnables posted to it run on that thread's
     * looper.
     */
    public Handler handler = new Handler();
    public Runnable frameUpdater = new Runnable() {
        @Override
        public void run() {
            // A recycled bitmap cannot be drawn, so a recycled or missing frame leaves the current
            // image in place.
            if (currentFrame != null && !currentFrame.isRecycled()) {
                setImageBitmap(currentFrame);
            }
        }
    };
    public Bitmap currentFrame;

    public BkGifView(Context context) {
        super(context);
    }

    public BkGifView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BkGifView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public final void releaseGif() {
        if (gifLoader != null) {
            if (gifLoader.isRunning()) {
                gifLoader.stop();
            }
            // After this, releaseGif does nothing until gifLoader is set again.
            gifLoader = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseGif();
    }

    @Override
    public void onDisplayHint(int hint) {
        super.onDisplayHint(hint);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
    }
}
