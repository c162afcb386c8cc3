/*
 * A VideoView subclass whose constructors, start and pause only pass through to VideoView.
 * setPlayPauseListener takes a listener but keeps nothing.
 */
package com.quadavan.activity.tutorials.swipetutorials;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class BKCustomVideoView extends VideoView {
    public BKCustomVideoView(Context context) {
        super(context);
    }

    public BKCustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BKCustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        // The listener is not used.
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * Declares no methods, so implementations have nothing to provide.
     */
    public interface PlayPauseListener {
    }
}
