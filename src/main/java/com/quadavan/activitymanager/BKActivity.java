/*
 * Full-screen host for one campaign activity, chosen by the int "ActivityType" in the intent's
 * "bundle" extra, with the serialized ActivityData stored under "activity". onCreate picks a theme
 * before super.onCreate, builds the root container, notifies the callback and calls
 * loadActivityModel. That method adds the matching view or starts a web, mini-game or interactive
 * tutorial screen, then sends the requested and take events. The views report back through
 * surveyListener, triviaListener and ratingsListener, and every ending path finishes, after which
 * onDestroy runs processPendingActivity. Back presses are swallowed.
 */
package com.quadavan.activitymanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.quadavan.BKAbsActivity;
import com.quadavan.BKBaseActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.activity.badges.BadgeViewFactory;
import com.quadavan.activity.customactivity.BKCustomWebActivity;
import com.quadavan.activity.customactivity.pojo.CustomActivityData;
import com.quadavan.activity.inappmessage.pojos.InAppMessageConfig;
import com.quadavan.activity.inappmessage.views.InAppMessageView;
import com.quadavan.activity.minigames.BKMiniGamesWebActivity;
import com.quadavan.activity.minigames.pojo.MiniGameInfo;
import com.quadavan.activity.opinionpoll.Views.OpinionPollViewController;
import com.quadavan.activity.ratings.RatingController;
import com.quadavan.activity.ratings.views.RatingsActionListener;
import com.quadavan.activity.survey.LayoutOrientation;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.survey.views.SurveyNavigationView;
import com.quadavan.activity.survey.views.SurveyView;
import com.quadavan.activity.trivia.views.TriviaCallback;
import com.quadavan.activity.trivia.views.TriviaView;
import com.quadavan.activity.tutorials.coachmarks.BKInteractiveTutorialActivity;
import com.quadavan.activity.tutorials.swipetutorials.BKSwipeTutorialView;
import com.quadavan.apirequests.ActivityResponseSender;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.inbox.InboxManager;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BKActivity extends BKAbsActivity {
    /**
     * Root view made in setupContainer; loadActivityModel adds every built view to it, so
     * setupContainer must run first.
     */
    public RelativeLayout container;
    /**
     * Copied from the activity data in loadActivityModel and used for ActivityStore status updates
     * and event params; they stay empty strings if the data is missing.
     */
    public String activityId2 = "";
    public String campaignId = "";
    /**
     * Set only for badges, and buildActivityParams adds it only for badges when it is non-empty.
     */
    public String localeCode = "";
    /**
     * activityType is used as an index into BKActivityTypes.values(); allUsers is filled from
     * activityManager.getPriority().
     */
    public int activityType,allUsers;
    /**
     * Video position restored from saved state and handed to the swipe tutorial view.
     */
    public int videoSeconds;

    // Tutorial members
    public BKSwipeTutorialView tutorialView;
    /**
     * -1 on a fresh start. After recreation it is read from saved state; if the previous instance
     * had no tutorial view, the key is absent and getLong gives 0, not -1.
     */
    public long remainingMillis = -1;


    /**
     * Runs when a trivia ends. It submits the response JSON and records the status with the false
     * flag (survey completion passes true), then dismisses this screen before acting on the
     * trivia's action type.
     */
    public TriviaCallback triviaListener = new TriviaCallback() {
        @Override
        public void onTriviaCompleted() {
            JSONObject postParams = activityManager.getTriviaPojo().getResponseJson();
            ActivityResponseSender triviaResponseSender = new ActivityResponseSender(BKActivity.this);
            triviaResponseSender.submitResponse(postParams);
            new ActivityStore(BKActivity.this).refreshActivityStatus(activityId2, campaignId, false);
            // finish() only requests closing, so the action handling below still runs in this
            // call.
            surveyListener.onActivityDismissed();
            final String action = activityManager.getTriviaPojo().getActionType();
            // An empty action ends here. "deeplink" in any case sends the resolved link to a
            // callback; any other value is opened through the inbox one second later.
            if (!TextUtils.isEmpty(action)) {
                if (action.equalsIgnoreCase("deeplink")) {
                    HashMap<String, Object> activityParams = new HashMap<>();
                    // The deep link URL is passed through replaceTokensReversed with the trivia's
                    // tokens and sent under the "deepLink" key.
                    activityParams.put("deepLink", UiUtils.replaceTokensReversed(activityManager.getTriviaPojo().getDeepLinkTokens(), activityManager.getTriviaPojo().getDeepLinkUrl()));
                    // The activity callback takes precedence; the QuadaVan callback only hears
                    // the event when no activity callback is set.
                    BKActivityCallback callback = BKCoreManager.getInstance().activityCallback;
                    if (callback != null) {
                        callback.quadaVanActivityPerformedActionWithParams(BKActivityTypes.ACTIVITY_TRIVIA, activityParams);
                    } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                        QuadaVan.getBKInstance().getQuadaVanCallback().quadaVanActivityPerformedActionWithParams(BKActivityTypes.ACTIVITY_TRIVIA, activityParams);
                    }
                    return;
                } else {
                    // A no-argument Handler posts to the looper of the calling thread, so the
                    // runnable runs on that thread after 1000 ms.
                    final Handler pendingActivityHandler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The key is the action concatenated with the campaign id;
                                // exceptions from the lookup or the open are swallowed.
                                InboxManager.create(BKActivity.this).openActivityIfNotEmpty(UiUtils.concat(action, activityManager.getCampaignId()));
                            } catch (Exception ex) {

                            }
                        }
                    };
                    pendingActivityHandler.postDelayed(runnable, 1000);
                }
            }
        }
    };
    /**
     * Shared with every view built in loadActivityModel, and also called directly on missing data
     * and at the end of a trivia. Both paths close the event, clear the shared pendingMessages and
     * finish. Only completion also records the status as true, sets the static activitySkipped
     * flag and tracks the event.
     */
    public final SurveyController surveyListener = new SurveyController() {

        @Override
        public void onActivityCompleted() {

            closeActivityEvent();
            new ActivityStore(BKActivity.this).refreshActivityStatus(activityId2, campaignId, true);
            BKBaseActivity.activitySkipped = true;
            trackActivityEvent(buildActivityParams(BKActivity.this));
            BKCoreManager.getInstance().pendingMessages.clear();
            finish();

        }

        @Override
        public void onActivityDismissed() {

            closeActivityEvent();
            BKCoreManager.getInstance().pendingMessages.clear();
            finish();

        }

    };
    /**
     * Tracks the user's store prompt choice as "openStore" = "Yes" or "No" on top of the usual
     * activity params.
     */
    public RatingsActionListener ratingsListener = new RatingsActionListener() {
        @Override
        public void onStoreChoice(boolean openStore) {

            HashMap<String, Object> activityParams = buildActivityParams(BKActivity.this);
            if (openStore) {
                activityParams.put("openStore", "Yes");
            } else {
                activityParams.put("openStore", "No");
            }
            trackActivityEvent(activityParams);
        }
    };

    /**
     * Saves tutorial progress only while a swipe tutorial is showing; onCreate reads the same two
     * keys back before the view is rebuilt.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tutorialView != null) {
            outState.putLong("millisRemaining", tutorialView.getRemainingTime());
            outState.putInt("videoSeconds", tutorialView.getVideoCurrentPosition());
        }
    }

    /**
     * Starts the web screen with the URL under "url" and forwards the original "bundle" extra
     * unchanged. This activity is not finished here, so it stays on the back stack.
     */
    public final void openCustomWebActivity(String url) {
        Intent intent = new Intent(BKActivity.this, BKCustomWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
        startActivity(intent);
    }

    /**
     * Same hand-off as openCustomWebActivity, but to the mini-games screen.
     */
    public final void openMiniGamesActivity(String url) {
        Intent intent = new Intent(BKActivity.this, BKMiniGamesWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
        startActivity(intent);
    }

    /**
     * Needs setupContainer to have run and the intent to carry a "bundle" extra; otherwise it
     * throws NullPointerException. activityManager is assigned here, and the listener callbacks
     * and buildActivityParams read it later.
     */
    public final void loadActivityModel(Context context) throws IOException, JSONException {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        activityManager = (ActivityData) bundle.getSerializable("activity");
        String tag = getIntent().getStringExtra("actTag");

        if (activityManager == null) {
            BKUtilLogger.showErrorLog("bk_test", "mActivityModel data null");
            surveyListener.onActivityDismissed();
            return;
        }
        activityId2 = activityManager.getActivityId();
        campaignId = activityManager.getCampaignId();
        allUsers = activityManager.getPriority();

        int pendingCount = BKCoreManager.getInstance().pendingMessages.size();
        BKUtilLogger.showDebugLog("bk_test", "mActivityModel list size::" + pendingCount);

        BKUtilLogger.showDebugLog("bk_test", "mActivityModel loaded id:" + activityId2);

        RelativeLayout layout;
        activityType = bundle.getInt("ActivityType");

        // The stored int is used as an ordinal: 0 picks the first enum constant, and a value
        // outside values() throws ArrayIndexOutOfBoundsException.
        BKActivityTypes bkActivityType = BKActivityTypes.values()[activityType];
        switch (bkActivityType) {

            case ACTIVITY_SURVEY:
                View surveyLayout;
                // A conditional survey needs the rule engine. Without it the callback gets error
                // -1, and the screen finishes before any events are sent.
                if (activityManager.getSurveyPojo().isConditional()) {
                    if (BKCoreManager.getInstance().ruleEngine == null) {
                        BKUtilLogger.showDebugLog("bk_test","Rules not loaded for conditional survey");

                        BKActivityCallback callback = BKCoreManager.getInstance().activityCallback;
                        if (callback != null) {
                            callback.onActivityError(-1);

                        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                            QuadaVan.getBKInstance().getQuadaVanCallback().onActivityError(-1);

                        }
                        finish();
                        return;
                    }
                    surveyLayout = new SurveyView(this, activityManager, LayoutOrientation.O_HORIZONTAL, surveyListener).buildView(this);
                } else {
                    surveyLayout = new SurveyNavigationView(this, activityManager, LayoutOrientation.O_HORIZONTAL, surveyListener).buildView(this);
                }
                container.addView(surveyLayout);
                break;

            case ACTIVITY_OPINION_POLL:
                View pollLayout = new OpinionPollViewController(this, activityManager, surveyListener).createPollLayout(this);
                container.addView(pollLayout);
                break;

            case ACTIVITY_RATINGS:
                RatingController controller = new RatingController(this, activityManager, surveyListener);
                controller.setRatingCallback(ratingsListener);
                layout = controller.buildView(context);
                container.addView(layout);
                break;

            case ACTIVITY_IN_APP_MESSAGE:
                View inAppLayout = new InAppMessageView(this, activityManager, surveyListener).buildView(context);
                container.addView(inAppLayout);
                break;

            case ACTIVITY_TRIVIA:
                TriviaView tView = new TriviaView(this, activityManager, LayoutOrientation.O_HORIZONTAL, surveyListener, triviaListener);
                RelativeLayout triviaLayout = tView.createRootLayout(this);
                container.addView(triviaLayout);
                break;

            case ACTIVITY_TUTORIAL:
                // Type 2 moves to the interactive tutorial activity with the same extras.
                // recreating is set first, and the early return skips the events at the end.
                if (activityManager.getTutorialPojo().getTutorialType() == 2) {

                    recreating = true;
                    Intent intent = new Intent(BKActivity.this, BKInteractiveTutorialActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                    finish();
                    return;
                } else {
                    // Resumes from the restored remaining time and video position, or from -1 and
                    // 0 on a fresh start.
                    tutorialView = new BKSwipeTutorialView(this, activityManager, surveyListener, remainingMillis, videoSeconds);
                    container.addView(tutorialView.buildView());
                }

                break;

            case ACTIVITY_BADGES:
                localeCode = activityManager.getBadgesPojo().getLocaleCode();
                View badgesLayout = new BadgeViewFactory(this,activityManager,surveyListener).createView(context);
                container.addView(badgesLayout);
               break;

            // Missing custom data returns before any event is sent; otherwise the web screen opens
            // and the events below still go out from this activity.
            case ACTIVITY_WEB_COMPONENT:
                CustomActivityData bkCustomActionModel = activityManager.getCustomPojo();
                if (bkCustomActionModel != null) {
                    openCustomWebActivity(bkCustomActionModel.getSubtitle());
                } else {
                    BKUtilLogger.showDebugLog("bk_test", "bkCustomActionModel is null, it should not happen");
                    return;
                }
                break;

            // Same pattern as the web component, with the mini game's description used as the URL.
            case ACTIVITY_MINI_GAMES:
                MiniGameInfo bkMiniGamesActionModel = activityManager.getMiniGamesPojo();
                if (bkMiniGamesActionModel != null) {
                    openMiniGamesActivity(bkMiniGamesActionModel.getDescription());
                } else {
                    BKUtilLogger.showDebugLog("bk_test", "bkMiniGamesActionModel is null, it should not happen");
                    return;
                }
                break;
        }
        // Badges only update the stored status and send no requested or take event. Other types
        // send both once per data object: isDismissed is set after sending, so a second call with
        // the same object sends nothing.
        if (bkActivityType == BKActivityTypes.ACTIVITY_BADGES) {
            new ActivityStore(context).updateActivityStatus(activityManager.getActivityId(), activityManager.getCampaignId());
        } else {
            if (!activityManager.isDismissed()) {
                HashMap<String, Object> activityParams = buildActivityParams(context);
                sendRequestedEvent(activityParams);
                takeActivity(activityParams);
                activityManager.setDismissed(true);
            }
        }
    }
    /**
     * requestWindowFeature must come before setContentView; Android throws if content was already
     * set.
     */
    public final void setupContainer() {
        container = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(container);
    }


    /**
     * Does not call super, so a back press never finishes this screen.
     */
    @Override
    public void onBackPressed() {

        Log.i("onBackPressed", "onBackPressed");
    }

    /**
     * setTheme only takes effect before super.onCreate and setContentView, so the saved state and
     * intent data are read first to choose it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {

            remainingMillis = savedInstanceState.getLong("millisRemaining");
            videoSeconds = savedInstanceState.getInt("videoSeconds");
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // This local shadows the field; the field itself is set later, inside loadActivityModel.
        int activityType = bundle.getInt("ActivityType");
        ActivityData activityModel = (ActivityData) bundle.getSerializable("activity");
        if (activityModel != null) {
            if (activityType == BKActivityTypes.ACTIVITY_IN_APP_MESSAGE.getValue()) {
                InAppMessageConfig inAppMessageModel = activityModel.getInAppMessagePojo().getMessageConfig();
                if (inAppMessageModel != null) {
                    int layoutSize = inAppMessageModel.getLayoutSize();
                    int isTransparent = inAppMessageModel.getBackgroundType();
                    // full-size message with a transparent background gets the transparent theme
                    if (layoutSize == 8 &&
                            isTransparent == 1) {
                        setTheme(R.style.Theme_FulTransparent);
                    }
                }
            }
        }
        // Screen tips get the transparent theme whenever activity data is present, regardless of
        // layout.
        if (activityModel != null) {
            if (activityType == BKActivityTypes.ACTIVITY_SCREEN_TIPS.getValue()) {
                    setTheme(R.style.Theme_FulTransparent);
            }
        }
        super.onCreate(savedInstanceState);
        setOrientation(activityType);
        setupContainer();
        // Same callback precedence as in triviaListener.
        BKActivityCallback callback = BKCoreManager.getInstance().activityCallback;
        if(callback!=null){
            callback.onActivityCreated(BKActivityTypes.parse(activityType));

        }else if(QuadaVan.getBKInstance().getQuadaVanCallback()!=null){
            QuadaVan.getBKInstance().getQuadaVanCallback().onActivityCreated(BKActivityTypes.parse(activityType));
        }


        // IO and JSON failures are only logged, so the screen stays open with whatever was already
        // added to the container.
        try {
            loadActivityModel(this);
        } catch (IOException e) {
            BKUtilLogger.showErrorLog("bk_test", "IOException===");
        } catch (JSONException e) {
            BKUtilLogger.showErrorLog("bk_test", "JSONException===");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        processPendingActivity();
    }

    /**
     * Returning true for KEYCODE_BACK consumes the key; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Resets the shared isPushEnabled flag each time this screen stops, including when a
        // hand-off screen covers it.
        super.onStop();
        BKCoreManager.getInstance().isPushEnabled = false;
    }

    /**
     * Locks the screen to the orientation current at creation: landscape stays landscape, and any
     * other value, including undefined, becomes portrait.
     */
    public final void setOrientation(int activityType) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * Builds a fresh map on each call, so callers such as ratingsListener can add keys without
     * affecting others. activityManager must already be loaded; jeId comes from its title and
     * msgId from its activity name.
     */
    public final HashMap<String, Object> buildActivityParams(Context context) {
        HashMap<String, Object> activityParams = new HashMap<>();
        activityParams.put("campaignId", campaignId);

        activityParams.put("activityId", activityId2);
        activityParams.put("allUsers", allUsers);
        activityParams.put("jeId", activityManager.getTitle());
        activityParams.put("msgId", activityManager.getActivityName());
        activityParams.put("activityType", activityType);
        if (activityType == BKActivityTypes.ACTIVITY_BADGES.getValue() && !TextUtils.isEmpty(localeCode)) {
            activityParams.put("localeCode", localeCode);
        }
        return activityParams;
    }
}
