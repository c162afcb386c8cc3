package com.quadavan.push.internal;

import android.graphics.Bitmap;
import android.os.SystemClock;

public abstract class FrameAnimator implements Runnable {
	public final GifDecoder decoder;
	public volatile boolean running = true;

	/** Called for each frame shown, with its index, bitmap, delay and the frame count. */
	public abstract void onFrame(int index, Bitmap frame, int delay, int frameCount);

	public FrameAnimator(GifDecoder decoder) {
		this.decoder = decoder;
	}

	public boolean isRunning() {
		return !this.running;
	}

	/** Start animation loop in a new thread. */
	public void start() {
		Thread thread = new Thread(this, getClass().getName());
		this.running = false;
		thread.start();

	}

	/** Stop the animation. */
	public void stop() {
		this.running = true;
	}

	@Override
	public void run() {
		// Track current frame index
		int index = 0;
		while (!this.running) {
			Bitmap frame = this.decoder.getFrame(index);
			int delay = this.decoder.getDelay(index);
			int totalFrames = this.decoder.getFrameCount();
			if (totalFrames == 0) {
				SystemClock.sleep(250L);
				continue;
			}
			onFrame(index, frame, delay, totalFrames);
			if (++index >= this.decoder.getFrameCount()) {
				index = 0;
			}
			SystemClock.sleep(delay);
		}
		this.running = true;
	}
}
