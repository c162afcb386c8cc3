/*
 * Hosts one screen tip read from the launching intent and closes when the tip is dismissed.
 * onCreate sets the theme, builds an empty layout, notifies one creation callback and calls
 * initFromIntent, which passes the ActivityData and actTag to ScreenTipsView. Dismissal and
 * onDestroy both clear the shared pendingMessages, and onDestroy then lets the next queued
 * activity run.
 */
package com.quadavan.activitymanager;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.quadavan.BKAbsActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.activity.screenTips.ScreenTipStats;
import com.quadavan.activity.screenTips.ScreenTipsView;
import com.quadavan.activity.screenTips.views.ScreenTipView;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.utils.BKUtilLogger;

public class BkScreenTipActivity extends BKAbsActivity {
    public final SurveyController screenTipCallback = new SurveyController() {
        @Override
        public void onActivityCompleted() { }

        @Override
        public void onActivityDismissed() {
            ScreenTipStats.clearTakenState();
            finish();
            BKCoreManager.getInstance().pendingMessages.clear();
        }
    };

    public final void showScreenTip(Context context, ActivityData activityData, String actTag) {
        ScreenTipView screenTipViw =
                new ScreenTipsView(context, activityData, screenTipCallback).createTipView(actTag);
        // createTipView may return null. Dismissing right away keeps a blank screen from staying
        // open.
        if (null == screenTipViw) {
            screenTipCallback.onActivityDismissed();
        } else {
            screenTipViw.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BKUtilLogger.showDebugLog("bk_test", "STip onCreate: " + savedInstanceState);
        ActivityData mActivityData;
        int activityType;
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        activityType = mBundle.getInt("ActivityType");
        mActivityData = (ActivityData) mBundle.getSerializable("activity");
        if (mActivityData != null) {
            // setTheme comes before super.onCreate because Android applies a theme only when it is
            // set before the window's views are created; it is set only when data exists and the
            // bundle type equals ACTIVITY_SCREEN_TIPS.getValue().
            if (activityType == BKActivityTypes.ACTIVITY_SCREEN_TIPS.getValue()) {
                setTheme(R.style.Theme_FulTransparent);
            }
        }
        super.onCreate(savedInstanceState);
        setupLayout();
        if (BKCoreManager.getInstance().activityCallback != null) {
            // Unlike BKTriviaActivity, the int is converted with BKActivityTypes.parse rather than
            // as an enum ordinal; the core manager's callback still wins over the QuadaVan one.
            BKCoreManager.getInstance()
                    .activityCallback
                    .onActivityCreated(BKActivityTypes.parse(activityType));
        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
            QuadaVan.getBKInstance()
                    .getQuadaVanCallback()
                    .onActivityCreated(BKActivityTypes.parse(activityType));
        }
        initFromIntent(BkScreenTipActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BKCoreManager.getInstance().pendingMessages.clear();
        BKCoreManager.getInstance().isPushEnabled = false;
        processPendingActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BKUtilLogger.showDebugLog("bk_test",
                "STip onSaveInstanceState: " + outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // isPushEnabled is cleared both here and in onDestroy, so any stop of the screen resets
        // it, even without a destroy.
        BKCoreManager.getInstance().isPushEnabled = false;
    }

    public final void initFromIntent(Context context) {
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        ActivityData activityData = (ActivityData) mBundle.getSerializable("activity");
        // getStringExtra returns null when actTag is absent, and that null goes on to
        // createTipView.
        String actTag = getIntent().getStringExtra("actTag");
        if (activityData != null) {
            activityData.getActivityId();
            activityData.getCampaignId();
            BKUtilLogger.showDebugLog("bk_test",
                    "activity list size::" + BKCoreManager.getInstance().pendingMessages.size());
            showScreenTip(context, activityData, actTag);
        } else {
            BKUtilLogger.showDebugLog("bk_test", "activity data null");
            // Missing data runs the dismissal path, which finishes the screen right away.
            screenTipCallback.onActivityDismissed();
        }
    }

    public void setupLayout() {
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lParams);
        // requestWindowFeature has to come before setContentView; onCreate calls this method after
        // super.onCreate, once the theme is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }
}
