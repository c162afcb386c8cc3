/*
 * Hosts a navigation-style survey while allowing only one such screen at a time. loadActivityModel
 * reads the intent's "bundle" extra and rejects the launch if the static activeActivityIds list
 * holds any id. Otherwise it records its id, adds the survey view and sends the requested and take
 * events. Unless the launch was rejected, onDestroy releases the id, clears BKCoreManager's
 * pendingMessages and runs processPendingActivity. Back presses are swallowed.
 */
package com.quadavan.activitymanager;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;

import com.quadavan.BKAbsActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.QuadaVan;
import com.quadavan.activity.survey.LayoutOrientation;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.survey.views.SurveyNavigationView;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.utils.BKUtilLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class BKSurveyActivity extends BKAbsActivity {
    public RelativeLayout container;
    public String campaignId = "";
    public String activityId3 = "";

    public int activityType,allUsers;
    /**
     * Set when this instance is turned away because another survey is active; onDestroy checks it.
     */
    private boolean duplicateLaunch = false;
    /**
     * Static, so one list is shared by every instance; a non-empty list blocks new launches.
     */
    public static final ArrayList<String> activeActivityIds = new ArrayList<String>();

    /**
     * Returns the live list itself, so removals through it release the slot.
     */
    public static ArrayList getActiveActivityIds() {
        return activeActivityIds;
    }

    /**
     * Completion records the status as true and tracks the event, leaving cleanup to onDestroy.
     * Dismissal also releases the id and clears pendingMessages at once. The repeat removal in
     * onDestroy is harmless because ArrayList.remove of an absent element just returns false.
     */
    public final SurveyController surveyListener = new SurveyController() {
        @Override
        public void onActivityCompleted() {
            new ActivityStore(BKSurveyActivity.this).refreshActivityStatus(activityId3, campaignId, true);
            trackActivityEvent(buildActivityParams());
            finish();
        }

        @Override
        public void onActivityDismissed() {
            closeActivityEvent();
            finish();
            getActiveActivityIds().remove(activityId3);
            BKCoreManager.getInstance().pendingMessages.clear();
        }
    };

    public void setupContainer() {
        container = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setupContainer();
        BKActivityCallback callback = BKCoreManager.getInstance().activityCallback;
        if(callback!=null){
            callback.onActivityCreated(BKActivityTypes.ACTIVITY_SURVEY);

        }else if(QuadaVan.getBKInstance().getQuadaVanCallback()!=null){
            QuadaVan.getBKInstance().getQuadaVanCallback().onActivityCreated(BKActivityTypes.ACTIVITY_SURVEY);
        }
        loadActivityModel(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A rejected duplicate launch leaves the live survey's id, slot and queue alone.
        if (duplicateLaunch) {
            return;
        }
        getActiveActivityIds().remove(activityId3);
        BKCoreManager.getInstance().pendingMessages.clear();
        processPendingActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }


    }


    public final void loadActivityModel(Context context) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ActivityData activityModel = (ActivityData) bundle.getSerializable("activity");
        String tag = getIntent().getStringExtra("actTag");
        // With no data, the dismissal path runs while activityId3 is still empty, and nothing is
        // added to the list.
        if (activityModel == null) {
            BKUtilLogger.showDebugLog("bk_test", "activity data null");
            surveyListener.onActivityDismissed();
            return;
        }
        activityId3 = activityModel.getActivityId();
        campaignId = activityModel.getCampaignId();

        int activityCount = getActiveActivityIds().size();
        // Any recorded id blocks this launch, not only one equal to activityId3.
        if (activityCount > 0) {
            BKUtilLogger.showInfoLog("bk_test", "Activity finished due to same activity ID:" + activityId3);
            duplicateLaunch = true;
            finish();
            return;
        } else
            getActiveActivityIds().add(activityModel.getActivityId());

        BKUtilLogger.showDebugLog("bk_test", "activity list size::" + getActiveActivityIds().size());
        RelativeLayout layout;
        activityType = bundle.getInt("ActivityType");
        BKActivityTypes bkActivityType = BKActivityTypes.values()[activityType];
        // Only ACTIVITY_SURVEY builds a view; for any other type the container stays empty, but
        // the events below are still sent.
        switch (bkActivityType) {

            case ACTIVITY_SURVEY:
                layout = new SurveyNavigationView(this, activityModel, LayoutOrientation.O_HORIZONTAL, surveyListener).buildView(this);
                container.addView(layout);
                break;

        }

        // Each call builds a separate map with the same four entries.
        sendRequestedEvent(buildActivityParams());
        takeActivity(buildActivityParams());
    }
    /**
     * Holds the campaign id, activity id, allUsers and activityType. allUsers is never assigned in
     * this class, so it stays 0 unless it is set from outside.
     */
    public final HashMap<String, Object> buildActivityParams() {
        HashMap<String, Object> activityParams = new HashMap<>();
        activityParams.put("campaignId", campaignId);
        activityParams.put("activityId", activityId3);
        activityParams.put("allUsers", allUsers);
        activityParams.put("activityType", activityType);
        return activityParams;
    }
}
