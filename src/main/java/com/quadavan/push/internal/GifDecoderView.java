/*
 * Plays a GIF on a background thread. playStream decodes the whole stream, then a thread walks the
 * frames, stores each one in currentFrame, posts frameUpdater to the view's handler and sleeps for
 * that frame's delay. playThread marks the one current playback: any thread that finds it is no
 * longer that thread returns, so a new playStream or a detach stops the old one. On detach the
 * view records whether playback was still alive, and on reattach it restarts the same Runnable.
 */
package com.quadavan.push.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Image view that plays an animated GIF frame by frame.
 */
@RemoteViews.RemoteView
public class GifDecoderView extends AppCompatImageView {
    public GifDecoder decoder;
    public Bitmap currentFrame;
    /**
     * Set to true by playStream and checked by the repeat loop and by reattach.
     */
    public boolean running = false;
    /**
     * Volatile because playback threads read it while the UI thread replaces or clears it.
     */
    private volatile Thread playThread;
    private Runnable playback;
    private boolean resumeOnAttach = false;

    /**
     * Created with no looper argument, so posted frames run on the thread that constructed the
     * view.
     */
    public final Handler handler = new Handler();
    public final Runnable frameUpdater = new Runnable() {

        @Override
        public void run() {
            // Skips a null or recycled frame.
            if(currentFrame ==null || currentFrame.isRecycled())
                return;
            setImageBitmap(currentFrame);
        }
    };

    public GifDecoderView(Context context) {
        super(context);
    }

    public GifDecoderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifDecoderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void playStream(InputStream stream) {
        decoder = new GifDecoder();
        decoder.readStream(stream);

        running = true;
        playback = new Runnable() {

            @Override
            public void run() {
                int n = decoder.getFrameCount();
                int ntimes = decoder.getLoopCount();
                int repetitionCounter = 0;

                // A loop count of 0 repeats forever
                do {
                    for (int i = 0; i < n; i++) {

                        // Checked before every frame, so a replaced thread stops within one frame
                        // delay or at once if interrupted.
                        if (playThread != Thread.currentThread())
                            return;
                        currentFrame = decoder.getFrame(i);

                        int t = decoder.getDelay(i);
                        handler.post(frameUpdater);
                        try {
                            Thread.sleep(t);
                        } catch (InterruptedException e) {
                            // An interrupt means this playback was replaced or stopped.
                            return;
                        }
                    }
                    // With a loop count of 2 the counter reaches 1, 2 and then 3 after successive
                    // passes, so the frames play three times before the loop ends.
                    if (ntimes != 0) {
                        repetitionCounter++;
                    }
                } while (running && playThread == Thread.currentThread()
                        && (repetitionCounter <= ntimes));
            }
        };
        // The new thread is installed before the old one is interrupted, so the old thread sees
        // the mismatch when it wakes.
        Thread old = playThread;
        Thread t = new Thread(playback);
        playThread = t;
        if (old != null)
            old.interrupt();
        t.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when nothing has started since the detach; clearing the flag makes the
        // restart happen once.
        if (resumeOnAttach && running && playback != null && playThread == null) {
            resumeOnAttach = false;
            Thread t = new Thread(playback);
            playThread = t;
            t.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Thread old = playThread;
        // Resumes only a thread that was still alive, so a finite animation that already finished
        // is not replayed.
        resumeOnAttach = old != null && old.isAlive();
        playThread = null;
        if (old != null)
            old.interrupt();
        handler.removeCallbacks(frameUpdater);
    }



    @Override
    public void setImageURI(Uri uri) {

        try {
            // If the file is missing, the stack trace is printed and any current playback
            // continues.
            InputStream fileStream = getContext().getContentResolver().openInputStream(uri);
            playStream(fileStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }
}
