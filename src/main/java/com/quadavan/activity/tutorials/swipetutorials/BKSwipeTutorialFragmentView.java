/*
 * Shows one tutorial slide as a full-size frame holding either a video behind a loading cover or
 * an image, and reports playback to a TutorialCallback. showVideo rebuilds the content; its
 * prepared listener starts playback at startPosition and, when the tutorial unit's
 * showVideoDuration is 1, starts a thread that reports the playing second every 500 ms. On
 * completion, completionListener shows the stored image, or the repeat button when
 * completionAction is 1; tapping that button replays the video and restarts the timer.
 * setTutorialUnit and setVideoCalback should run before showVideo, since the prepared and
 * completion paths read both fields.
 */
package com.quadavan.activity.tutorials.swipetutorials;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quadavan.R;
import com.quadavan.activity.tutorials.TutorialUnit;
import com.quadavan.activity.tutorials.TutorialCallback;
import com.quadavan.utils.BKUtilLogger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class BKSwipeTutorialFragmentView extends FrameLayout {

    /**
     * Replaced by each showVideo call that passes its early return; stays null until then, which
     * getVideoCurrentPosition answers with 0.
     */
    public BKCustomVideoView videoView;
    /**
     * Created once by showRepeatButton(true) and reused; while it is visible, showVideo returns at
     * once and a newly prepared video is only seeked and paused.
     */
    public ImageView repeatImageView;
    public TutorialCallback callback;
    public String imagePath;
    /**
     * completionAction 1 selects the repeat button when no imagePath is set; startPosition is the
     * millisecond offset passed to every seekTo.
     */
    public int completionAction, startPosition, playCount = 1;
    /**
     * Set true in onPrepared before the polling thread starts; both polling loops keep going only
     * while it stays true.
     */
    public boolean tracking = false;
    public TutorialUnit tutorialUnit;

    public void setTutorialUnit(TutorialUnit tUnit) {
        tutorialUnit = tUnit;
    }

    public BKSwipeTutorialFragmentView(Context context, int position) {
        super(context);
        startPosition = position;
    }

    public void setVideoCalback(TutorialCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends onSkipped(1) then onStart, then picks the end screen: a non-empty imagePath wins over
     * completionAction. Also called with null from onPrepared when isMuted is not 0, and mp is not
     * read.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (callback != null) {
                callback.onSkipped(1);
                callback.onStart();
            }
            if (!TextUtils.isEmpty(imagePath)) {
                try {
                    // With the prepared listener removed, a later prepare of this view no longer
                    // starts playback or a timer beneath the image; any exception from this is
                    // ignored.
                    videoView.setOnPreparedListener(null);
                } catch (Exception exp) {

                }
                // showImage adds on top without removing children, so the video layout stays
                // underneath.
                showImage(imagePath, false);
            } else if (completionAction == 1) {
                showRepeatButton(true);
            }
        }
    };

    // --- Showing video ---
    public void showVideo(String url, int completionAction, String imagePathTmp, int isMuted) {
        try {
            // Returns without touching any field, so the current video and its settings stay while
            // the slide waits for a replay tap.
            if (repeatImageView != null && repeatImageView.getVisibility() == View.VISIBLE) {
                return;
            }
        } catch (Exception ex) {

        }

        this.completionAction = completionAction;
        imagePath = imagePathTmp;
        final FrameLayout layout = new FrameLayout(getContext());
        // The single centered MATCH_PARENT params object is shared by the outer layout, the video
        // view and the loading text.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundColor(Color.BLACK);
        videoView = new BKCustomVideoView(getContext());
        layoutParams.gravity = Gravity.CENTER;
        videoView.setLayoutParams(layoutParams);
        // For a null or empty url no listeners are attached below, so the loading text stays and
        // completion never fires.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
        }
        videoView.setId(R.id.TUTORIAL_VIDEO_VIEW_ID);
        videoView.setForegroundGravity(Gravity.CENTER);
        layout.addView(videoView);

        final TextView textView = new TextView(getContext());
        textView.setLayoutParams(layoutParams);
        textView.setText("Loading.....");
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.LTGRAY);
        textView.setGravity(Gravity.CENTER);
        // Added after the video so it draws over it until onPrepared hides it.
        layout.addView(textView);

        if (url != null && url.length() > 0) {
            videoView.requestFocus();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(final MediaPlayer mp) {
                    try {
                        // If the repeat button appeared before preparation ended, the video is
                        // parked paused at startPosition instead of playing.
                        if (repeatImageView != null && repeatImageView.getVisibility() == View.VISIBLE) {
                            videoView.seekTo(startPosition);
                            videoView.pause();
                            return;
                        }
                    } catch (Exception ex) {

                    }
                    textView.setVisibility(View.GONE);
                    // Only 0 plays; any other value skips playback and runs the completion path
                    // right away, as if the video had ended.
                    if (isMuted == 0) {
                        videoView.start();
                        videoView.seekTo(startPosition);

                        BKUtilLogger.showInfoLog("bk_test", "Video prepared");
                        showRepeatButton(false);
                        // With a null unit nothing is reported; with a showVideoDuration other
                        // than 1 only onSlideChanged receives it and no timer thread starts.
                        if (tutorialUnit == null || tutorialUnit.getShowVideoDuration() != 1) {
                            if (callback != null && tutorialUnit != null) {
                                callback.onSlideChanged(tutorialUnit.getShowVideoDuration());// --- timer
                                                                                             // display ---
                            }
                            return;
                        }
                        tracking = true;

                        // In milliseconds; onTimerTick gets whole seconds, so 93500 ms gives 93.
                        final int duration = videoView.getDuration();
                        if (callback != null) {
                            callback.onSlideChanged(tutorialUnit.getShowVideoDuration());
                            callback.onAction(tutorialUnit.getTimerBGColor(), tutorialUnit.getTimerTextColor());
                            callback.onTimerTick(duration / 1000);// --- timer display ---
                        }

                        // Polls every 500 ms, reporting the position in whole seconds (12750 ms
                        // gives 12). It stops when callback is null, when VideoView throws
                        // IllegalStateException, or once tracking is false or the position reaches
                        // duration. The callback is called on this background thread, not the UI
                        // thread.
                        new Thread(new Runnable() {
                            public void run() {
                                if (videoView != null) {
                                    do {
                                        try {
                                            if (callback == null) {
                                                break;
                                            }
                                            int seconds = videoView.getCurrentPosition() / 1000;
                                            callback.onViewDurationChanged(seconds);// --- timer display ---
                                        } catch (IllegalStateException exp) {
                                            return;
                                        }
                                        try {
                                            Thread.sleep(500);
                                        } catch (InterruptedException ie) {
                                            ie.printStackTrace();
                                        }
                                    } while (tracking && videoView.getCurrentPosition() < duration);
                                } else {
                                    BKUtilLogger.devD("Video view is null");
                                }
                            }
                        }).start();
                    } else {
                        completionListener.onCompletion(null);
                    }
                }
            });

            videoView.setOnCompletionListener(completionListener);
        }
        // Drops the previous slide, the repeat button included; showRepeatButton adds it back when
        // its parent is null.
        removeAllViews();
        addView(layout);
    }

    // --- Showing image ---
    public void showImage(String path, boolean isImageTitle) {
        // Builds a white full-screen layout centering a wrap-content image and adds it over the
        // current children instead of replacing them; isImageTitle is not read.
        Context context = getContext();
        LinearLayout fullscreenLayout = new LinearLayout(context);
        fullscreenLayout.setBackgroundColor(Color.WHITE);
        fullscreenLayout.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        fullscreenLayout.setLayoutParams(layoutParams);
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        loadImage(getContext(), "file://" + path, imageView, false);
        fullscreenLayout.addView(imageView);
        addView(fullscreenLayout);
    }

    /**
     * Replaces all content with one full-size image wired to clickListener; isImageTitle is not
     * read.
     */
    public void showClickableImage(String path, boolean isImageTitle, OnClickListener clickListener) {
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setOnClickListener(clickListener);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setId(R.id.TUTORIAL_IMAGE_VIEW_ID);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // When the local file is absent the unit's image URL is used, so tutorialUnit must be set
        // in that case or this throws.
        if (new File(path).exists()) {
            loadImage(getContext(), "file://" + path, imageView, false);
        } else {
            String imageUrl = tutorialUnit.getImageUrl();
            loadImage(getContext(), imageUrl, imageView, false);
        }
        if (videoView != null) {
            videoView.setVisibility(GONE);
        }
        removeAllViews();
        addView(imageView);
    }

    /**
     * Loads url into view through Glide, circle-cropped only when isCircular is true; every call
     * in this class passes false.
     */
    public final void loadImage(Context mContext, String url, ImageView view, boolean isCircular) {
        if (isCircular) {
            Glide.with(mContext).load(Uri.parse(url)).apply(RequestOptions.circleCropTransform()).into(view);
        } else {
            Glide.with(mContext).load(Uri.parse(url)).into(view);
        }
    }

    /**
     * enable true needs a non-null callback, which receives onSkipped(2). The button is created
     * once, then shown or hidden again, and added back when the slide was rebuilt.
     */
    public void showRepeatButton(boolean enable) {
        if (enable) {
            callback.onSkipped(2);
            if (repeatImageView == null) {
                repeatImageView = new ImageView(getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                repeatImageView.setLayoutParams(layoutParams);
                repeatImageView.setId(R.id.TUTORIAL_REPEAT_IMAGE_VIEW_ID);
                repeatImageView.setImageResource(R.drawable.repeat_video);
                // Hides the button, replays from startPosition, then sends onSkipped(0) and onEnd
                // and restarts the timer when showVideoDuration is 1.
                repeatImageView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        showRepeatButton(false);
                        if (videoView != null) {
                            videoView.start();
                            // As in onPrepared, the seek comes after start, so playback resumes at
                            // startPosition rather than where it stopped.
                            videoView.seekTo(startPosition);
                            if (callback != null) {
                                callback.onSkipped(0);
                                callback.onEnd();
                                if (tutorialUnit != null && tutorialUnit.getShowVideoDuration() == 1) {
                                    final int duration = videoView.getDuration();
                                    callback.onSlideChanged(tutorialUnit.getShowVideoDuration());
                                    callback.onAction(tutorialUnit.getTimerBGColor(), tutorialUnit.getTimerTextColor());
                                    callback.onTimerTick(duration / 1000); // --- timer display ---
                                    // Same loop as in onPrepared; it uses the tracking flag set
                                    // there, so if no earlier prepare set it, the loop reports
                                    // once and stops.
                                    new Thread(new Runnable() {
                                        public void run() {
                                            if (videoView != null) {
                                                do {
                                                    try {
                                                        if (callback == null) {
                                                            break;
                                                        }
                                                        int seconds = videoView.getCurrentPosition() / 1000;
                                                        callback.onViewDurationChanged(seconds);// --- timer display ---
                                                    } catch (IllegalStateException exp) {
                                                        return;
                                                    }
                                                    try {
                                                        Thread.sleep(500);
                                                    } catch (InterruptedException ie) {
                                                        ie.printStackTrace();
                                                    }
                                                } while (tracking && videoView.getCurrentPosition() < duration);
                                            } else {
                                                BKUtilLogger.devD("Video view is null");
                                            }
                                        }
                                    }).start();
                                }
                            }
                        }
                    }
                });
                addView(repeatImageView);
            } else {
                // A slide rebuilt by showVideo has detached the button, so it is added back before
                // being shown.
                if (repeatImageView.getParent() == null) {
                    addView(repeatImageView);
                }
                repeatImageView.setVisibility(View.VISIBLE);
            }
        } else if (repeatImageView != null) {
            repeatImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Position in milliseconds, or 0 before showVideo has made a video view.
     */
    public int getVideoCurrentPosition() {
        if (videoView == null) {
            return 0;
        } else {
            return videoView.getCurrentPosition();
        }
    }
}
