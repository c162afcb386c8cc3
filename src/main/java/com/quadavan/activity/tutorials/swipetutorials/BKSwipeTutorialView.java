/*
 * Builds a full-screen or pop-over tutorial made of swipeable units, with page dots, an optional
 * skip button held back by a countdown, an optional auto-close timer and a progress bar for slide
 * playback. The constructor wires the pager, its adapter and two callback objects. buildView then
 * assembles the root layout and starts the exit mechanism that the tutorial's exit mode selects.
 * The page listener keeps currentPage, previousPage and currentIndex in step, and remainingTimeMs
 * is shared between the countdown and getRemainingTime. buildView must run before resetCountdown
 * or the close button handler, because those use views that buildView creates.
 */
package com.quadavan.activity.tutorials.swipetutorials;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.quadavan.BKBaseActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activity.tutorials.Tutorial;
import com.quadavan.activity.tutorials.TutorialAnalytics;
import com.quadavan.activity.tutorials.TutorialCallback;
import com.quadavan.activity.tutorials.TutorialUnit;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.utils.BKUtilLogger;

import java.util.Timer;
import java.util.TimerTask;

public class BKSwipeTutorialView extends RelativeLayout {
    public int currentPage;
    public String currentUnitId = "";
    public TutorialTimerListener timerListener;
    public TutorialCallback tutorialListener;
    public int previousPage;
    public int currentIndex = 0;
    public boolean atLastPage;
    public final LinearLayout bottomLayout;
    public final Tutorial tutorialConfig;
    public ImageButton skipButton;
    public ImageButton closeButton;
    public long remainingTimeMs;
    public CountDownTimer countDownTimer;
    public long durationMs;
    public TextView countdownText;
    public ProgressBar progressBar;
    /**
     * Static, so all instances share one timer reference, and each startTutorialTimer call
     * replaces it.
     */
    public static Timer tutorialTimer;
    public final ActivityData activityData;
    public final SurveyController surveyController;
    public final BKSwipeTutorialViewPager pager;
    public final ViewPager viewPager;
    public final TutorialPagerAdapter adapter;

    public BKSwipeTutorialView(Context context, ActivityData activityData, SurveyController controller, long startTime, int defaultHeight) {
        super(context);
        // Handed to both the pager and the adapter so that slide content can cancel the auto-close
        // timer.
        timerListener = new TutorialTimerListener() {
            @Override
            public void onTutorialStop() {
                stopTutorialTimer();
            }
        };
        // Registered as the adapter's video callback, which drives the dots area and the progress
        // bar. Its methods read tutorialConfig, which is assigned last in the constructor, so they
        // must not fire during construction.
        tutorialListener = new TutorialCallback() {
            @Override
            public void onStart() {
                pager.setBottomVisible(true);
                if (progressBar != null) {
                    progressBar.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onEnd() {
                pager.updateBottomVisibility();
            }

            @Override
            public void onAction(String viewBgColor, String progressColor) {
                if (progressBar != null) {
                    int color = Color.parseColor(progressColor);
                    // Eight values are four corner x/y radius pairs, giving every corner a 5 px
                    // radius.
                    float[] outerRadius = new float[]{5,5, 5, 5, 5, 5,5, 5};
                    ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
                    drawable.getPaint().setColor(color);
                    // Clips horizontally from the left, so the bar's progress level reveals only
                    // that share of the coloured shape.
                    ClipDrawable progress = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                    progressBar.setProgressDrawable(progress);
                    ShapeDrawable pgdBackground = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
                    pgdBackground.getPaint().setColor(Color.parseColor(viewBgColor));
                    progressBar.setBackgroundDrawable(pgdBackground);
                }
            }

            @Override
            public void onSlideChanged(int slidePosition) {
                if (progressBar != null) {
                    // The bar shows only on slide 1 and only when the tutorial's progress
                    // visibility flag is 0. Every other slide hides it.
                    if (slidePosition == 1 && tutorialConfig.getProgressVisibility() == 0) {
                        progressBar.setVisibility(VISIBLE);
                    } else {
                        progressBar.setVisibility(GONE);
                    }


                }
            }

            @Override
            public void onViewDurationChanged(long millis) {
                if (progressBar != null) {
                    // Posted so the view is updated on the UI thread whatever thread reports the
                    // position.
                    progressBar.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Gives a percentage of the total length: 3000 ms played of 12000
                                // ms is 25. A durationMs of 0 throws ArithmeticException, which
                                // the catch swallows, so the bar and the saved view duration stay
                                // unchanged.
                                int per = (int) ((millis * 100) / durationMs);
                                progressBar.setProgress(per);
                                tutorialConfig.setViewDuration(millis);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }

            @Override
            public void onSkipped(int position) {
                tutorialConfig.setSkippedIndex(position);
            }

            @Override
            public void onTimerTick(long millis) {
                // Stores the total length that onViewDurationChanged later divides by.
                durationMs = millis;
                try {
                    tutorialConfig.setTotalDuration(durationMs);
                } catch (Exception e) {
                }
            }
        };
        this.activityData = activityData;
        surveyController = controller;
        remainingTimeMs = startTime;
        // Only the full-screen mode clears the window background. Pop-over mode keeps it.
        if (!activityData.getTutorialPojo().isPopOver()) {
            ((FragmentActivity) context).getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
        // The pager gets the unit count, which presumably sets how many dots it builds.
        pager = new BKSwipeTutorialViewPager(context, activityData.getTutorialPojo().getUnits().size(), activityData, controller, timerListener);
        viewPager = pager.findViewById(pager.getPagerId());
        // Seeds previousPage with the pager's starting item so the first scroll has a page to
        // compare against.
        previousPage = viewPager.getCurrentItem();
        pager.setCurrentIndex(viewPager.getCurrentItem());
        BKUtilLogger.showDebugLog("bk_test", "pager position:" + previousPage);
        bottomLayout = (LinearLayout) pager.findViewById(pager.getBottomLayoutId());
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        // The adapter builds the slide pages through the activity's support fragment manager, so
        // the context must be a FragmentActivity.
        adapter = new TutorialPagerAdapter(manager, activityData.getTutorialPojo(), defaultHeight, activityData, timerListener);
        adapter.setVideoCallback(tutorialListener);
        tutorialConfig = activityData.getTutorialPojo();
    }

    /**
     * The argument is in milliseconds, because buildView passes getShowSkipAfter() * 1000. A saved
     * remaining time, when it is not -1, takes priority over it.
     */
    public final CountDownTimer startCountdown(long durationSec) {
        // -1: no saved remaining time, use the configured duration
        long time = remainingTimeMs == -1 ? durationSec : remainingTimeMs;
        // With zero time left the skip button is shown at once, and null is returned, so
        // countDownTimer stays null.
        if (time == 0) {
            resetCountdown();
            return null;
        }
        // countdownText and closeButton are created together in buildView, so closeButton is used
        // here without a null check.
        if (countdownText != null) {
            countdownText.setEnabled(false);
            closeButton.setEnabled(false);
            closeButton.setVisibility(INVISIBLE);
            countdownText.setVisibility(VISIBLE);
        }
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onFinish() {
                resetCountdown();
            }

            // Shows whole seconds, truncated: 4998 ms left displays "4".
            public void onTick(long millisUntilFinished) {
                if (countdownText != null) {
                    countdownText.setText("" + millisUntilFinished / 1000);
                }
                // Rounds down to a whole second, for example 4998 to 4000, so a resumed countdown
                // restarts on a second boundary.
                remainingTimeMs = millisUntilFinished / 1000 * 1000;
            }
        };
        timer.start();
        return timer;
    }


    /**
     * Positions 1 to 4 pin the 32 dp circle to the top-right, top-left, bottom-left or
     * bottom-right corner. Any other value adds no corner rule.
     */
    public final TextView createCountdownText(int position, Tutorial tutorialData) {
        Context context = getContext();
        TextView counter = new TextView(context);
        int viewSize = (int) (ActivityUtils.dpToPx(32, context));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewSize, viewSize);
        int margin = (int) (ActivityUtils.dpToPx(5, context));
        ActivityUtils.dpToPx(10, context);
        params.setMargins(margin, margin, margin, margin);
        if (position == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (position == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        } else if (position == 3) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (position == 4) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        params.addRule(RelativeLayout.RIGHT_OF, R.id.IAM_ID_MAIN_LAYOUT);
        counter.setId(R.id.IAM_ID_CLOSE_BUTTON);
        counter.setLayoutParams(params);
        int drawable = R.drawable.skip_circle_shape;
        counter.setBackgroundResource(drawable);
        ((GradientDrawable) counter.getBackground()).setColor(Color.parseColor(tutorialData.getTimerBGColor()));
        counter.setTextColor(Color.parseColor(tutorialData.getTimerTextColor()));
        counter.setGravity(Gravity.CENTER);

        return counter;
    }

    public final void startTutorialTimer() {
        Tutorial tutorialData = activityData.getTutorialPojo();
        tutorialTimer = new Timer();
        // The task runs on the Timer's background thread after getExitTime() seconds and closes
        // the tutorial from there.
        tutorialTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                closeTutorial();
            }
        }, (tutorialData.getExitTime() * 1000));
    }

    // dot views use their page index as id
    public final void updateDots(int position, int currentPage) {
        // When both arguments are 0 only page 0 is marked. Otherwise the second argument's dot is
        // selected and the first argument's dot is cleared.
        if (position == 0 && currentPage ==0) {
            ((ImageView) bottomLayout.findViewById(currentPage)).setImageResource(R.drawable.dot_selected);
        } else {
            ((ImageView) bottomLayout.findViewById(currentPage)).setImageResource(R.drawable.dot_selected);
            ((ImageView) bottomLayout.findViewById(position)).setImageResource(R.drawable.dot_unselected);
        }
    }

    /**
     * Truncates to whole seconds, for example 4750 becomes 4000. Before any countdown has run this
     * returns the start time passed to the constructor.
     */
    public long getRemainingTime() {
        if (remainingTimeMs != 0) {
            return (remainingTimeMs / 1000) * 1000;
        } else {
            return 0;
        }
    }

    public int getVideoCurrentPosition() {
        return adapter.getVideoPosition();
    }

    public ProgressBar getVideoDurationSeekBar() {
        Context context = getContext();
        ProgressBar seekBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int margin = (int) (ActivityUtils.dpToPx(10, context));
        // The margin variable holds the 10 dp bar height here and is then reused for the 5 dp side
        // margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin);
        margin = (int) (ActivityUtils.dpToPx(5, context));
        // The bottom margin lifts the bar by 5 dp plus a quarter of the value that
        // getScreenDimension(false, …) returns.
        params.setMargins(margin, 0, margin, margin + (int) (0.25 * BKActivityLayout.getScreenDimension(false, getContext())));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        seekBar.setLayoutParams(params);
        return seekBar;
    }

    /**
     * Creates the close button and stores it in closeButton, which resetCountdown and
     * startCountdown also use. buildView keeps the same instance in skipButton.
     */
    public ImageButton createCloseButton(int position, final Tutorial tutorialData) {
        closeButton = new ImageButton(getContext());
        closeButton.setContentDescription("closeButton");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (position == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (position == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (position == 3) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (position == 4) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        params.addRule(RelativeLayout.RIGHT_OF, R.id.IAM_ID_MAIN_LAYOUT);
        closeButton.setLayoutParams(params);
        closeButton.setId(R.id.TUTORIAL_CLOSE_BUTTON_ID);
        closeButton.setImageResource(R.drawable.close_button);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        // UI preferences are optional. Without them the default close image and transparent
        // background stay.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_TUTORIAL, BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization: Survey close button");
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the unit showing at the moment of the skip. currentIndex comes from the
                // page listener.
                TutorialUnit unitModel = tutorialConfig.getUnits().get(currentIndex);
                currentUnitId = unitModel.getUnitId();
                // The skip is flagged, reported and stored with true, and only then is the
                // dismissal handed to the survey controller.
                BKBaseActivity.activitySkipped = true;
                TutorialAnalytics.reportSkip(tutorialData, activityData);
                new ActivityStore(getContext()).refreshActivityStatus(tutorialData.getActivityId(), tutorialData.getCampaignId(), true);
                surveyController.onActivityDismissed();
            }
        });

        return closeButton;
    }

    /**
     * Stops the auto-close timer, reports a submit with an empty answer, stores the status with
     * false, and finishes the host activity, so the context must be an Activity.
     */
    public final void closeTutorial() {
        stopTutorialTimer();
        Tutorial tutorialData = activityData.getTutorialPojo();
        TutorialAnalytics.reportSubmit(tutorialData, "", activityData);
        new ActivityStore(getContext()).refreshActivityStatus(tutorialData.getActivityId(), tutorialData.getCampaignId(), false);
        ((Activity) getContext()).finish();
    }


    /**
     * Selects the nextPage dot and clears the currentPage dot. Both ids must exist in bottomLayout
     * or the lookup returns null.
     */
    public final void setDotIndicators(int nextPage, int currentPage) {
        ((ImageView) bottomLayout.findViewById(nextPage)).setImageResource(R.drawable.dot_selected);
        ((ImageView) bottomLayout.findViewById(currentPage)).setImageResource(R.drawable.dot_unselected);
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public boolean reachedLastPage;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // previousPage is -1 after page 0 is selected, so no dots change then.
            if (previousPage >= 0) {
                // On a forward move, for example to page 3, onPageSelected has set currentPage 3
                // and previousPage 2, so dot 3 is selected and dot 2 cleared. Otherwise updateDots
                // selects previousPage and clears currentPage.
                if (position > previousPage) {
                    setDotIndicators(currentPage, previousPage);
                } else {
                    updateDots(currentPage, previousPage);
                }
            }
            // atLastPage is set by a scroll-state change on the last page. The first scroll back
            // onto that page latches reachedLastPage, and every scroll clears atLastPage again.
            if (atLastPage && position == currentPage && !reachedLastPage) {
                atLastPage = false;
                reachedLastPage = true;
            } else {
                atLastPage = false;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The last page index is the adapter count minus one.
            if (currentPage == adapter.getCount() - 1) {
                atLastPage = true;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Stores the visible slide and raises maxSlide only when a higher slide is reached, so
            // maxSlide holds the furthest slide seen.
            tutorialConfig.setCurrentSlide(position);
            if(position > tutorialConfig.getMaxSlide()) {
                tutorialConfig.setMaxSlide(position);
            }
            currentPage = position;
            // previousPage is always one below the selected page, whatever page was left.
            previousPage = currentPage - 1;
            currentIndex = currentPage;
            // Keeps the pager wrapper's index equal to the listener's index.
            pager.setCurrentIndex(currentIndex);
        }
    };


    public View buildView() {
        Context context = getContext();
        RelativeLayout mainRelLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams2;
        Tutorial tutorialData = activityData.getTutorialPojo();
        // The pop-over mode uses a box of 85 percent height from getPercentDimension. The
        // full-screen mode fills the parent.
        if (tutorialData.isPopOver()) {
            int height = ActivityUtils.getPercentDimension(false, 85, context);
            int width = ActivityUtils.getPercentDimension(true, 0, context);
            layoutParams2 = new RelativeLayout.LayoutParams(width, height);
        } else {
            layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainRelLayout.setLayoutParams(layoutParams2);
        // This id is replaced by BK_TUTORIAL_ROOT further down, before the view is returned.
        mainRelLayout.setId(R.id.IAM_ID_MAIN_LAYOUT);
        mainRelLayout.addView(attachPager());
        progressBar = getVideoDurationSeekBar();
        progressBar.setVisibility(GONE);

        // Mode 1 shows a countdown and then the skip button. Mode 2 adds no exit control. Mode 3
        // closes the tutorial after the exit time.
        if (tutorialData.getExitMode() == 1) {
            countdownText = createCountdownText(tutorialData.getAllowSkipPosition(), tutorialData);
            skipButton = createCloseButton(tutorialData.getAllowSkipPosition(), tutorialData);
            // The countdown text and close button are created first, because startCountdown
            // changes their state straight away.
            countDownTimer = startCountdown(tutorialData.getShowSkipAfter() * 1000);
            mainRelLayout.addView(countdownText);
            mainRelLayout.addView(skipButton);
        } else if (tutorialData.getExitMode() == 2) {
        } else if (tutorialData.getExitMode() == 3) {
            startTutorialTimer();
        }
        // The progress bar is added after the other children so it is drawn above the pager.
        mainRelLayout.addView(progressBar);
        mainRelLayout.setId(R.id.BK_TUTORIAL_ROOT);
        // The tag lets code that holds only the root view get this instance back.
        mainRelLayout.setTag(R.id.BK_TUTORIAL_TAG, this);
        return mainRelLayout;
    }

    /**
     * Runs when the countdown ends or has no time left. It needs countdownText and closeButton,
     * which exist only in exit mode 1.
     */
    public final void resetCountdown() {
        remainingTimeMs = 0;
        countdownText.setText("");
        countdownText.setEnabled(false);
        closeButton.setEnabled(true);
        closeButton.setVisibility(VISIBLE);
        countdownText.setVisibility(INVISIBLE);
    }

    /**
     * The adapter and page listener are set on the inner ViewPager, but the whole pager wrapper,
     * with its dots area, is returned for the layout.
     */
    public View attachPager() {
        BKUtilLogger.showDebugLog("bk_test", "adapter set");
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        return pager;
    }

    /**
     * cancel drops any pending close task. The static reference is kept, so a later call cancels
     * the same timer again.
     */
    public void stopTutorialTimer() {
        if (tutorialTimer != null) {
            tutorialTimer.cancel();
            BKUtilLogger.showErrorLog("bk_test", "stop mTutorialTimer called");
        }
    }

    /**
     * Lets slide content ask this view to cancel the auto-close timer.
     */
    public interface TutorialTimerListener {
        void onTutorialStop();
    }

}
