/*
 * Hosts one trivia activity passed in through the launching intent. launchTriviaView reads the
 * ActivityData, refuses to start while the static activeActivityIds list holds any id, builds a
 * TriviaView wired to two callbacks, and sends requested and take events built by buildParams.
 * Completion refreshes the stored status and tracks an event; dismissal, also reached when a
 * trivia finishes, closes the screen, and onDestroy frees the id, clears pending messages and lets
 * the next queued activity run.
 */
package com.quadavan.activitymanager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;

import com.quadavan.BKAbsActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.QuadaVan;
import com.quadavan.activity.survey.LayoutOrientation;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.trivia.views.TriviaCallback;
import com.quadavan.activity.trivia.views.TriviaView;
import com.quadavan.inbox.InboxManager;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BKTriviaActivity extends BKAbsActivity {
    public RelativeLayout layout;
    public ActivityData activityData;
    public int allUsers;
    public int activityType;
    public String activityId = "";
    public String campaignId = "";
    // Ids of trivia activities currently shown; only one may be open at a time
    public static final ArrayList<String> activeActivityIds = new ArrayList<>();
    /**
     * Set only when launchTriviaView rejects a launch, so onDestroy leaves the other instance's id
     * and the pending messages alone.
     */
    private boolean duplicateLaunch = false;
    public final SurveyController surveyCallback = new SurveyController() {
        @Override
        public void onActivityCompleted() {
            // The one-argument store leaves its ActivityListener null; refreshActivityStatus
            // passes isSkip true, so the row's NSkip rises and the SkipCount rules apply.
            ActivityStore store = new ActivityStore(BKTriviaActivity.this);
            store.refreshActivityStatus(activityId, campaignId, true);
            BKTriviaActivity.this.trackActivityEvent(buildParams());
            finish();
        }

        @Override
        public void onActivityDismissed() {
            BKTriviaActivity.this.closeActivityEvent();
            finish();
            // onDestroy removes the id again; ArrayList.remove(Object) on an id no longer present
            // changes nothing.
            activeActivityIds.remove(activityId);
            BKCoreManager.getInstance().pendingMessages.clear();
        }
    };

    public TriviaCallback triviaCallback = new TriviaCallback() {
        @Override
        public void onTriviaCompleted() {
            // A null or empty next id skips the chaining; otherwise the next activity is opened
            // under the UiUtils.concat key of that id and this campaign before this screen is
            // dismissed.
            String url = activityData.getTriviaPojo().getNextActivityId();
            if (!TextUtils.isEmpty(url)) {
                InboxManager mInboxManager = InboxManager.create(BKTriviaActivity.this);
                mInboxManager.openActivityIfNotEmpty(
                        UiUtils.concat(url, activityData.getCampaignId()));
            }
            surveyCallback.onActivityDismissed();
        }
    };

    /**
     * Builds a new map from the current fields on each call, so before launchTriviaView sets them
     * it holds empty ids and zeros.
     */
    public final HashMap<String, Object> buildParams() {
        HashMap<String, Object> activityData = new HashMap<>();
        activityData.put("campaignId", campaignId);
        activityData.put("activityId", activityId);
        activityData.put("allUsers", allUsers);
        activityData.put("activityType", activityType);
        return activityData;
    }

    public void setupLayout() {
        layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lParams);
        // requestWindowFeature must run before setContentView, which is why it sits between
        // building the layout and attaching it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
        // Only one listener hears of the creation: the core manager's activityCallback wins, and
        // the QuadaVan callback is used only when it is null.
        if (BKCoreManager.getInstance().activityCallback != null) {
            BKCoreManager.getInstance()
                    .activityCallback
                    .onActivityCreated(BKActivityTypes.ACTIVITY_TRIVIA);
        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
            QuadaVan.getBKInstance()
                    .getQuadaVanCallback()
                    .onActivityCreated(BKActivityTypes.ACTIVITY_TRIVIA);
        }
        launchTriviaView(BKTriviaActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every exit path except a rejected duplicate launch, and then
        // lets any queued activity show.
        if (duplicateLaunch) {
            return;
        }
        activeActivityIds.remove(activityId);
        BKCoreManager.getInstance().pendingMessages.clear();
        processPendingActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the trivia can't be dismissed with it
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void launchTriviaView(Context context) {
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        activityData = (ActivityData) mBundle.getSerializable("activity");
        getIntent().getStringExtra("actTag");
        if (activityData != null) {
            activityId = activityData.getActivityId();
            campaignId = activityData.getCampaignId();
            // The check is on size, so an entry with any id blocks this launch; the id is added
            // only after the check passes.
            if (activeActivityIds.size() > 0) {
                BKUtilLogger.showInfoLog("bk_test",
                        "Activity finished due to same activity ID:" + activityId);
                duplicateLaunch = true;
                finish();
                return;
            }
            activeActivityIds.add(activityData.getActivityId());
            BKUtilLogger.showDebugLog("bk_test",
                    "activity list size::" + activeActivityIds.size());
            activityType = mBundle.getInt("ActivityType");
            // The bundle's ActivityType is used as an ordinal index; only ACTIVITY_TRIVIA adds a
            // view, and any other constant leaves the layout empty while the events below still go
            // out.
            BKActivityTypes activityTypes = BKActivityTypes.values()[activityType];
            switch (activityTypes) {
                case ACTIVITY_TRIVIA:
                    RelativeLayout triviaView =
                            new TriviaView(BKTriviaActivity.this, activityData,
                                    LayoutOrientation.O_HORIZONTAL, surveyCallback, triviaCallback)
                                    .createRootLayout(BKTriviaActivity.this);
                    layout.addView(triviaView);
                    break;
                default:
                    break;
            }
        } else {
            BKUtilLogger.showDebugLog("bk_test", "activity data null");
            // With no data the screen dismisses at once and returns before the requested and take
            // events.
            surveyCallback.onActivityDismissed();
            return;
        }
        sendRequestedEvent(buildParams());
        takeActivity(buildParams());
    }
}
