/*
 * Runs a web-based mini game inside a WebView and passes what the page does on to the SDK's
 * activity reporting. onCreate builds the layout: a web container, then a loading overlay, then a
 * close button, each stacked on the one before. It then reads the sectors from the game payload
 * and loads the game URL, first refreshing the sectors from the server if any sector has a card
 * limit. It also starts a 5-second timeout that shows the close button if the page has not
 * reported "ready". The page sends JSON actions of the form {"a": action, "v": value} through the
 * JavaScript bridge, and the activity answers by evaluating wheel functions in the page. Bridge
 * actions write fields such as rewardId, sectors, isGameReady, gameStarted, trialCount and
 * pendingParams, which are read later when skipping, finishing or stopping.
 */
package com.quadavan.activity.minigames;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKAbsActivity;
import com.quadavan.BKBaseActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.activity.customactivity.ActivityHelper;
import com.quadavan.activity.customactivity.SkipType;
import com.quadavan.activity.minigames.pojo.MiniGameInfo;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.apirequests.ActivityResponseSender;
import com.quadavan.apirequests.MiniGamesRequest;
import com.quadavan.callback.BKBadgeAccessListener;
import com.quadavan.core.util.AppForegroundChecker;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.InboxDbOperations;
import com.quadavan.inbox.InboxManager;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a mini game in a WebView and relays the game's actions to the SDK.
 */
public class BKMiniGamesWebActivity extends BKAbsActivity {

    private String rewardId = null; // mini game reward id.
    private WebView webView;
    private String limitMessage; // message received with the reward response

    private ImageButton closeButton;
    /**
     * Sector array parsed from the payload's "sectors" key; updateSectors may replace it. It stays
     * null if the payload is not JSON or has no such key, and the code that reads it treats null
     * as empty or catches the failure.
     */
    private JSONArray sectors;

    private ProgressBar progressBar;
    private TextView messageView;

    /**
     * Starts empty and is set only when handleRewardAndFinish finds a sector matching rewardId; a
     * later call keeps any earlier value, which also skips the "won" lookup in that loop.
     */
    private String rewardType = "";
    private int progress = 0;// progressbar
    private Handler progressHandler = new Handler();// progressbar
    /**
     * Runs timeoutRunnable; onDestroy removes the pending callback so it cannot fire after the
     * activity is gone.
     */
    private final Handler timeoutHandler = new Handler();

    private ImageView gameIcon;
    private LinearLayout webContainer;
    private LinearLayout gameContainer;
    private MiniGameInfo gameModel;
    private ActivityData activityData;
    /**
     * Reported as numberOfTrials when the close button is pressed; a "restartGame" action replaces
     * it with the page's count, and becomes 0 if that count is missing.
     */
    private int trialCount = 1;

    /**
     * Created anew by each deeplink action, so only the latest link is kept; onStop delivers it
     * only when no reward id was received.
     */
    private HashMap<String, Object> pendingParams;

    /**
     * Shows the text in the loading overlay's message view, or hides the view when the text is
     * null or empty.
     */
    public void showMessage(String text, String color) {
        try {
            if (messageView != null) {
                if (TextUtils.isEmpty(text)) {
                    messageView.setVisibility(View.GONE);
                } else {
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText(text);
                    // An unparsable color throws here after the text is already set, so the
                    // message shows in its previous color and the exception is swallowed.
                    messageView.setTextColor(Color.parseColor(color));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the achieved badge if the reward is already among the user's badges, otherwise finishes.
     */
    private void checkBadgeAndFinish() {

        // Fetches the user's badges and looks for one whose id matches the reward id joined with
        // the campaign id; the result decides between showing the achieved-badge screen and
        // finishing at once.
        QuadaVan.getBKInstance().getBadges(new BKBadgeAccessListener() {
            @Override
            public void onBadgesAvailable(HashMap<String, List<HashMap<String, Object>>> badges) {
                boolean found = false;
                // Badge ids carry the campaign, so the reward id alone would not match; both sides
                // are compared ignoring case.
                String compositeRewardId = UiUtils.concat(rewardId, activityData.getCampaignId());

                for (Map.Entry<String, List<HashMap<String, Object>>> entry : badges.entrySet()) {
                    String key = entry.getKey();
                    // Badges under the "inactive_list" key never count as achieved.
                    if (key.equals("inactive_list")) {
                        continue;
                    }
                    List<HashMap<String, Object>> badgeList = badges.get(key);
                    BKUtilLogger.showDebugLog("Badgeslist  ", "list is " + badgeList);
                    for (int i = 0; i < badgeList.size(); i++) {
                        HashMap<String, Object> rewardItem = badgeList.get(i);
                        try {
                            // An item whose id is missing or not a String throws here or on the
                            // next comparison; the catch skips that item and moves to the next
                            // one.
                            String reward_id = (String) rewardItem.get("id");
                            BKUtilLogger.showDebugLog("Badgeslist  ", "badgeId : " + reward_id);
                            BKUtilLogger.showDebugLog("Badgeslist  ", "compoId : " + compositeRewardId);

                            if (reward_id.equalsIgnoreCase(compositeRewardId)) {
                                found = true;
                                break;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    if (found) {
                        break;
                    }
                }

                final boolean achieved = found;
                // The outcome runs on the UI thread because it changes views and calls finish,
                // whichever thread the listener was called on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (achieved) {
                            showAchievedBadge();
                        } else {
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Configures the WebView and loads the game URL.
     */
    private void loadWebContent() {
        // Wires the page to the activity: the chrome client logs load progress, the link client
        // routes navigation, and the bridge is exposed to scripts as "AndroidHandler". JavaScript
        // must be enabled for the bridge to be reachable at all.
        webView.setWebChromeClient(new WebChromeLogClient());
        webView.setWebViewClient(new WebViewLinkClient());
        webView.addJavascriptInterface(new JavascriptBridge(), "AndroidHandler");

        final WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.loadData("", "text/html", "UTF-8");
        // The game's address is the model's description value; WebViewLinkClient later compares
        // other hosts against it.
        webView.loadUrl(gameModel.getDescription());
    }

    /**
     * Animates the loading progress bar.
     */
    private void startProgressAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Advances the bar about once every 100 ms from 0 to 95, taking roughly 9.6
                // seconds; after the last pass the field holds 96 and the thread ends.
                while (progress <= 95) {
                    progressHandler.post(new Runnable() {//to send the message to handler
                        public void run() {
                            // Reads the shared field when the posted runnable runs, so the bar may
                            // show a later value than the one current when it was posted.
                            progressBar.setProgress(progress);
                        }
                    });

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    progress++;
                }
            }
        }).start();
    }

    /**
     * Set background image.
     */
    private void loadBackground() {
        // Glide loads the icon URL asynchronously and sets it as the overlay background once
        // ready.
        com.bumptech.glide.Glide.with(this).load(gameModel.getIconUrl()).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {

                gameContainer.setBackground(resource);

            }
        });

        try {
            // The thumb value is parsed as a color string such as "#FFFFFF"; a value that does not
            // parse leaves the background unchanged.
            gameContainer.setBackgroundColor(Color.parseColor(gameModel.getThumbUrl()));
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the loading view with the progress bar, the game icon and a message.
     *
     * @return the container holding the loading view.
     */
    private View createProgressView() {
        Context context = BKCoreManager.getContext();
        gameContainer = new LinearLayout(context);

        RelativeLayout.LayoutParams params;
        // A model already marked finished gets a full-screen overlay; otherwise the overlay is 80%
        // of the screen in each direction, matching the web container.
        if (gameModel.isFinished()) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            params = new RelativeLayout.LayoutParams(computeGameSize(true, this), computeGameSize(false, this));
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        gameContainer.setLayoutParams(params);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RelativeLayout progressLayout = (RelativeLayout) inflater.inflate(R.layout.minigme_progress_view, null);
        progressBar = (ProgressBar) progressLayout.findViewById(R.id.progressBarLoadingRecite);
        gameIcon = (ImageView) progressLayout.findViewById(R.id.minigame_icon);
        messageView = (TextView) progressLayout.findViewById(R.id.minigame_tv);

        // The icon image comes from the model's share text value.
        UiUtils.loadImage(BKCoreManager.getContext(), gameModel.getShareText(), gameIcon, false);

        // The progress animation starts as soon as the overlay is built, before the page starts
        // loading.
        startProgressAnimation();

        gameContainer.addView(progressLayout);

        loadBackground();
        return gameContainer;

    }

    /**
     * Fires 5 seconds after startTimers. If no "ready" action has arrived by then, the model is
     * marked finished and the close button is shown so the user can still leave.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // if the game is not ready after 5 seconds, show the close button
                    if (!isGameReady) {
                        if (gameModel != null) {
                            gameModel.setFinished(true);
                        }

                        closeButton.setVisibility(View.VISIBLE);

                    }
                }
            });
        }
    };

    /**
     * Clears the ready flag when the foreground check does not pass.
     */
    private final Runnable limitCheckRunnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs 1 second after "ready". If the app is no longer in the foreground, the
                    // ready flag is cleared, so a later close counts as a manual skip instead of a
                    // forced one.
                    if (!AppForegroundChecker.isAppInForeground(BKMiniGamesWebActivity.this)) {
                        isGameReady = false;
                    }
                }
            });
        }
    };

    /**
     * Handed to ActivityResponseSender for each "response" action; it turns the server's answer
     * into a call to wheel.activityResponseCallback in the page.
     */
    private RewardCallback rewardListener = new RewardCallback() {

        @Override
        public void onRewardResult(final boolean success, String reason) {
            limitMessage = reason;
            // The success flag is passed on as limitReached: true sends type 3 together with the
            // reason, false sends type 1.
            webView.post(new Runnable() {
                public void run() {
                    notifyLimitResult(success);
                }
            });

        }

        @Override
        public void onRewardFailed() {
            // A failed submission tells the page type 2 with limitReached false.
            sendResponseToWeb(false, 2);
        }

    };

    /**
     * Set by the "ready" action and cleared by limitCheckRunnable; read by the timeout and by the
     * close button to choose between FORCE and MANUAL skip types.
     */
    private boolean isGameReady = false;
    /**
     * Becomes true when an internalEvent carries type "startGame"; reported with a skip.
     */
    private boolean gameStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // The launching intent must carry a bundle under "bundle" holding the serialized
        // ActivityData under "activity".
        Bundle bundle = intent.getBundleExtra("bundle");
        activityData = (ActivityData) bundle.getSerializable("activity");

        if (activityData != null && activityData.getMiniGamesPojo() != null) {

            gameModel = activityData.getMiniGamesPojo();
            BKCoreManager.getInstance().isPushEnabled = true;
            // Must run before the layout is built, because createCloseButton checks the lock flag
            // to decide whether the button starts hidden.
            markGameLaunched(this);

            // Building the layout creates webView, which fetchLimitsThenLoad and the lifecycle
            // methods use.
            setContentView(buildContentLayout());

            // The sectors must be parsed before fetchLimitsThenLoad scans them for card limits.
            parseSectors();

            // Loads the web content, after fetching sector limits if needed.
            fetchLimitsThenLoad(this);

            // The 5-second close-button timeout starts here, independent of when the page finishes
            // loading.
            startTimers();
            try {
                // The SDK-level activityCallback takes precedence; the QuadaVan callback is used
                // only when it is absent.
                if (BKCoreManager.getInstance().activityCallback != null) {
                    BKCoreManager.getInstance().activityCallback.onActivityCreated(activityData.getActivityType());
                } else {
                    if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                        QuadaVan.getBKInstance().getQuadaVanCallback().onActivityCreated(activityData.getActivityType());
                    }
                }
            } catch (Exception ignored) {
            }

        } else {
            BKUtilLogger.showDebugLog("bk_test", "activityModel or bkCustomActionModel is null, it should not happen");
        }
    }

    /**
     * Views added later are drawn on top, so the loading overlay covers the web view until
     * "ready", and the close button stays above both.
     */
    private RelativeLayout buildContentLayout() {
        RelativeLayout contentLayout = new RelativeLayout(this);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.addView(createWebContainer());
        contentLayout.addView(createProgressView());
        contentLayout.addView(createCloseButton());
        return contentLayout;
    }

    /**
     * Get sector data from Game model.
     */
    private void parseSectors() {
        // The payload JSON comes from the model's image URL value, the same string getPayload
        // hands to the page.
        try {
            String payload = gameModel.getImageUrl();
            JSONObject payloadJSON = new JSONObject(payload);
            sectors = payloadJSON.getJSONArray("sectors");
        } catch (Exception ignored) {
        }
    }

    /**
     * Schedules the close-button timeout and notifies the activity helper.
     */
    private void startTimers() {
        // After 5 seconds the timeout shows the close button if the game is not yet ready.
        timeoutHandler.postDelayed(timeoutRunnable, 5000);

        // Both calls receive identical parameters built from the activity data; request is made
        // before take.
        ActivityHelper.requestActivity(
                ActivityHelper.buildActivityParams(activityData, BKActivityTypes.ACTIVITY_MINI_GAMES.getValue()));

        ActivityHelper.takeActivity(
                ActivityHelper.buildActivityParams(activityData, BKActivityTypes.ACTIVITY_MINI_GAMES.getValue()));
    }

    /**
     * Fetches the current sector data if any sector has a card limit, then loads the game.
     */
    private void fetchLimitsThenLoad(final Context context) {
        // Scans the sectors for any card_limit above 0. A null or malformed sector array throws
        // inside the try and is treated as having no limits.
        boolean hasCardLimits = false;
        // if any sector has a limit, we need to fetch
        try {
            JSONArray sectors = this.sectors;
            for (int i = 0; i < sectors.length(); i++) {
                JSONObject item = sectors.getJSONObject(i);
                if (item.optInt("card_limit") > 0) {
                    hasCardLimits = true;
                    break;
                }
            }
        } catch (Exception heyLintIgnoreThis) {
        }

        if (hasCardLimits) {
            try {
                int activityType = BKActivityTypes.ACTIVITY_MINI_GAMES.getValue();

                // Requests the current activity data so the page receives up-to-date sector limits
                // before it starts.
                NetworkExecutor.execute(new ActivityApiRequest(context)
                        .buildRequest(String.valueOf(activityType), "", activityData.getCampaignId(), activityData.getActivityId()), new NetworkResponseListener() {
                    @Override
                    public void onResponse(int responseCode, String errorResponse, int errorCode, Object payload, String message) {
                        // On error the sectors stay as parsed, but the game is loaded either way.
                        if (errorCode == 0) {
                            updateSectors(payload);
                        }

                        // The network response can arrive off the UI thread, while WebView calls
                        // must run on it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadWebContent();
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadWebContent();
        }
    }

    private void completeWithReward(boolean limitReached) {
        // A true flag first refreshes the stored activity status for this activity and campaign,
        // passing false, before the reward lookup and finish.
        if (limitReached) {
            new ActivityStore(this).refreshActivityStatus(activityData.getActivityId(), activityData.getCampaignId(), false);
        }

        handleRewardAndFinish();
    }

    public class JavascriptBridge {
        public String platformName = "Android";

        @JavascriptInterface
        public String getPayload() {
            // Returns the current payload JSON, including any sectors replaced by updateSectors
            // before the page loaded.
            return gameModel.getImageUrl();
        }

        /**
         * Single entry point for page actions. Each message is a JSON object whose "a" names the
         * action and whose "v" carries its value. Unknown actions, a missing "a", and parse
         * failures are ignored.
         */
        @JavascriptInterface
        public void performAction(final String jsonString) {
            BKUtilLogger.showDebugLog("Response from js", "String from js json: " + jsonString);
            Log.i("performAction", "performAction :" + jsonString);
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }

            // Stored activity state is cleared for every non-empty message, before it is parsed,
            // so even malformed messages clear it.
            ActivityHelper.clearActivityState();

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String actionString = jsonObject.has("a") ? jsonObject.getString("a") : null;
                String actionValue = jsonObject.has("v") ? jsonObject.getString("v") : null;

                if (actionString == null) {
                    return;
                }

                if (actionString.equals("ready")) {
                    // loading view sẽ biến mất
                    isGameReady = true;
                    // Schedules the foreground check one second after the game says it is ready.
                    new Handler().postDelayed(limitCheckRunnable, 1000);

                    // Hides the loading overlay and reveals the game underneath.
                    webView.post(new Runnable() {
                        public void run() {
                            setGameContainerVisible(false);
                            onGameDismissed();
                        }
                    });

                } else {
                    HashMap<String, Object> params = ActivityHelper.buildActivityParams(activityData, BKActivityTypes.ACTIVITY_MINI_GAMES.getValue());
                    // The value is the game outcome as JSON; it is wrapped into a request and
                    // submitted, and rewardListener relays the server's answer back to the page.
                    if (actionString.equals("response")) {

                        try {
                            JSONObject outcomeJSON = new JSONObject(actionValue);
                            JSONObject requestJSON = new MiniGamesRequest().buildParams(activityData, outcomeJSON);
                            ActivityResponseSender responseSender = new ActivityResponseSender(BKMiniGamesWebActivity.this);
                            responseSender.setCallback(rewardListener);
                            // The paused flag comes from the model's enabled value, which an
                            // earlier "isSectorLimitType" action sets; the order in which the page
                            // sends these decides the value used.
                            responseSender.setPaused(gameModel.isEnabled());
                            responseSender.submitResponse(requestJSON);

                        } catch (JSONException e) {
                            BKUtilLogger.showErrorLog("bk_test", "actionValue " + actionValue);

                        }
                    } else if (actionString.equals("isSectorLimitType")) {
                        // Anything other than "true" (ignoring case), including a missing value,
                        // sets this to false.
                        gameModel.setEnabled(Boolean.parseBoolean(actionValue));
                    } else if (actionString.equals("removeGame") || actionString.equals("removeGameWheel")) {

                        // Both remove actions end the game through completeWithReward(true). A
                        // non-empty JSON object is also passed on as response parameters first. A
                        // value that is not a JSON object throws and is swallowed, so the game
                        // does not end.
                        if (TextUtils.isEmpty(actionValue)) {

                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    completeWithReward(true);
                                }
                            });
                        } else {
                            JSONObject rewardJSON = new JSONObject(actionValue);

                            if (rewardJSON.length() > 0) {
                                sendParamsToCustomActivity(rewardJSON);
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        completeWithReward(true);
                                    }
                                });
                            } else {
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        completeWithReward(true);
                                    }
                                });
                            }
                        }
                    } else if (actionString.equals("reward")) {
                        // An empty value leaves any earlier reward id in place; the id decides the
                        // reward type at finish and the inbox lookup in onStop.
                        if (!TextUtils.isEmpty(actionValue)) {
                            // store the reward ID
                            rewardId = actionValue;
                        }

                    } else if (actionString.equals("deeplink") || actionString.equals("deeplinkKeyValue")) {
                        // add a deeplink key-value pair to the params map.
                        // will be sent to the callback in onStop
                        pendingParams = new HashMap<String, Object>();
                        // The value is stored under "deepLink" for both deeplink actions.
                        pendingParams.put("deepLink", actionValue);


                    } else if (actionString.equals("skip")) {

                        // A page-requested skip is marked EXTERNAL and carries the page's reason,
                        // then the game ends without refreshing the activity status.
                        params.put("skipType", SkipType.EXTERNAL.getValue());
                        params.put("reason", actionValue);

                        ActivityHelper.skipActivity(BKMiniGamesWebActivity.this, params);
                        BKBaseActivity.activitySkipped = true;
                        completeWithReward(false);

                    } else if (actionString.equals("internalEvent")) {

                        // The value is expected as {"s": section, "d": JSON text}; see
                        // handleInternalEvent.
                        handleInternalEvent(actionValue);

                    } else if (actionString.equals("gameCompletion")) {
                        // Once the page reports completion, the close button is hidden so the game
                        // can only end through a page action.
                        closeButton.post(new Runnable() {
                            @Override
                            public void run() {
                                closeButton.setVisibility(View.GONE);
                            }
                        });
                    } else if (actionString.equals("restartGame")) {
                        try {
                            JSONObject rewardJSON = new JSONObject(actionValue);

                            // A missing count becomes 0 because optInt defaults to 0; a value that
                            // is not JSON leaves trialCount unchanged.
                            trialCount = rewardJSON.optInt("count");


                        } catch (Exception e) {
                        }
                        closeButton.post(new Runnable() {
                            @Override
                            public void run() {
                                // After a restart the close button reappears only while the model
                                // is locked.
                                if (gameModel.isLocked()) {
                                    closeButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Currently does nothing; it is called when the overlay hides, before each response to the
     * page, and in onStop.
     */
    private void onGameDismissed() {

    }



    /**
     * Every navigation is handled here and never left to the WebView's default. bksdk URLs are
     * commands, URLs on the game's host stay in the WebView, and all other URLs go to an external
     * app.
     */
    public class WebViewLinkClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("bksdk")) {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
                sanitizer.parseUrl(url);
                BKUtilLogger.showDebugLog("bk_test", "url:" + sanitizer);
                if ("true".equals(sanitizer.getValue("closed"))) {
                    finish();
                }
            } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(gameModel.getDescription()).getHost())) {
                view.loadUrl(url);
            } else {
                // a page off the game's site opens outside, away from the bridge
                try {
                    // With no app able to open the URL, the failure is logged and the page stays
                    // as it is.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    BKUtilLogger.showErrorLog("bk_test", "Exception:", e);
                }
            }
            // the URL is always handled here
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Only logs load progress; the on-screen bar runs on its own timer and does not follow these
     * values.
     */
    public class WebChromeLogClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            BKUtilLogger.showDebugLog("bk_test", "WebView onProgressChanged: " + progress);
        }
    }

    /**
     * Returns 80% of the screen width or height in pixels, truncated; for example 1081 px wide
     * gives 864.8, which becomes 864. If no WindowManager is available, the metrics stay at zero
     * and the result is 0.
     */
    public static int computeGameSize(boolean isWidth, Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dimension = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dimension);
        }
        int newSize = isWidth ? dimension.widthPixels : dimension.heightPixels;
        newSize = (int) (newSize * .8);
        return newSize;
    }


    /**
     * Builds the top-right close button. Pressing it tells the page to skip, reports the skip with
     * trial count, start state and game type, and finishes.
     */
    public ImageButton createCloseButton() {
        closeButton = new ImageButton(this);
        closeButton.setId(com.quadavan.R.id.IAM_ID_CLOSE_BUTTON);
        closeButton.setImageResource(com.quadavan.R.drawable.close_button);
        closeButton.setBackgroundColor(Color.TRANSPARENT);

        // SDK UI preferences restyle the button as the mini-game skip button when they are set.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences
                    .setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_MINI_GAMES, BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeButton.setLayoutParams(layoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The page is told about the skip, but its answer is only logged; finishing does
                // not wait for it.
                webView.evaluateJavascript("wheel.skipCallback();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        BKUtilLogger.showDebugLog("android", "skipCallback response: " + value);
                    }
                });

                HashMap<String, Object> params = ActivityHelper.buildActivityParams(activityData, BKActivityTypes.ACTIVITY_MINI_GAMES.getValue());
                // A skip after "ready" is reported as FORCE, and one before it (or after the
                // foreground check cleared the flag) as MANUAL.
                if (isGameReady) {
                    params.put("skipType", SkipType.FORCE.getValue());
                } else {
                    params.put("skipType", SkipType.MANUAL.getValue());
                }
                params.put("numberOfTrials", trialCount);
                params.put("gameStarted", gameStarted);
                try {
                    params.put("gameType", gameModel.getGameType());
                } catch (Exception e) {
                }
                ActivityHelper.skipActivity(BKMiniGamesWebActivity.this, params);
                BKBaseActivity.activitySkipped = true;

                // The activity finishes right away, without the reward lookup done by
                // completeWithReward.
                finish();
            }
        });
        // onCreate sets the lock before the layout is built, so this check reads that flag;
        // without the lock the button starts hidden until the timeout or a restart shows it.
        if (!gameModel.isLocked()) {
            closeButton.setVisibility(View.GONE);
        }
        return closeButton;
    }

    /**
     * Merges every key of the page's reward JSON into the standard activity parameters, replacing
     * any key with the same name, and sends them as the activity response.
     */
    private void sendParamsToCustomActivity(JSONObject jsonObject) {
        HashMap<String, Object> params = ActivityHelper.buildActivityParams(activityData, BKActivityTypes.ACTIVITY_MINI_GAMES.getValue());

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                params.put(key, jsonObject.get(key));
            } catch (JSONException ignored) {
            }
        }
        ActivityHelper.respondActivity(params);
    }

    /**
     * Replaces the game with a brief achieved-badge screen: the web view and bar are hidden, the
     * icon and message change, and the activity finishes 2 seconds later.
     */
    private void showAchievedBadge() {
        try {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            UiUtils.loadResourceImage(BKMiniGamesWebActivity.this, R.drawable.minigame_achieved_badge, gameIcon, false);
            try {
                String sectorName = gameModel.getUrl();
                // The message comes from the model's url value; when it is empty, a fixed default
                // text is shown in black.
                showMessage(TextUtils.isEmpty(sectorName) ? "The reward for this sector you all ready achieved" : sectorName, "#000000");
            } catch (Exception ignored) {
            }
            loadBackground();
            setGameContainerVisible(true);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 2000);


        } catch (Exception e) {
        }
    }

    /**
     * True becomes type 3 and includes limitMessage; false becomes type 1.
     */
    public void notifyLimitResult(boolean limitReached) {
        sendResponseToWeb(limitReached, limitReached ? 3 : 1);

    }

    /**
     * Sends {"type": n, "limitReached": b} to the page, plus "cardsLimitReached" when the limit is
     * reached. JSONObject.quote wraps the JSON text as a string literal, so the page receives a
     * string it must parse itself.
     */
    private void sendResponseToWeb(final boolean limitReached, final int type) {
        webView.post(new Runnable() {
            public void run() {
                onGameDismissed();
                JSONObject returnValue = new JSONObject();
                try {
                    returnValue.put("type", type);
                    returnValue.put("limitReached", limitReached);
                    if (limitReached) {
                        returnValue.put("cardsLimitReached", limitMessage);
                    }

                    webView.evaluateJavascript("wheel.activityResponseCallback(" + JSONObject.quote(returnValue.toString()) + ");", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            BKUtilLogger.showDebugLog("android", "response: " + value);
                        }
                    });
                } catch (JSONException ignored) {
                }
            }
        });
    }

    /**
     * Finds the reward type for rewardId in the sectors, then finishes. A sector either has its
     * own reward_id and reward_type, or a "rewards" object whose "lost" and "won" entries each
     * carry them. For example, with sector {"reward_id":"r1","reward_type":"9"} and rewardId "R1",
     * the ids match ignoring case and the type becomes "9".
     */
    private void handleRewardAndFinish() {
        // A missing sector array gives 0 and skips the search, so rewardType stays as it was.
        int size = sectors == null ? 0 : sectors.length();

        for (int i = 0; i < size; i++) {
            try {
                JSONObject sectorJSON = sectors.getJSONObject(i);
                String reward_id = null;
                try {
                    reward_id = sectorJSON.getString("reward_id");
                } catch (JSONException e) {
                }
                // A sector without its own id falls back to the nested rewards; if that object is
                // missing, the JSONException skips this sector and the loop goes on.
                if (TextUtils.isEmpty(reward_id)) {
                    JSONObject rewardsJSON = sectorJSON.getJSONObject("rewards");
                    JSONObject lostJson = rewardsJSON.getJSONObject("lost");
                    if (lostJson.getString("reward_id").equalsIgnoreCase(rewardId)) {
                        rewardType = lostJson.getString("reward_type");
                        break;
                    }

                    if (TextUtils.isEmpty(rewardType)) {
                        JSONObject wonJson = rewardsJSON.getJSONObject("won");
                        if (wonJson.getString("reward_id").equalsIgnoreCase(rewardId)) {
                            rewardType = wonJson.getString("reward_type");
                            break;
                        }
                    }


                } else {
                    // A null rewardId never matches, because equalsIgnoreCase(null) returns false.
                    if (reward_id.equalsIgnoreCase(rewardId)) {
                        rewardType = sectorJSON.getString("reward_type");
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Only type "9" checks further. If the inbox has no pending activity for this reward and
        // campaign, the badges are checked; otherwise the activity finishes straight away.
        if (rewardType.equals("9")) {
            InboxDbOperations dbOperation = new InboxDbOperations(BKMiniGamesWebActivity.this);
            dbOperation.queryPendingActivity(UiUtils.concat(rewardId, activityData.getCampaignId()), -1, new DatabaseCallback() {
                @Override
                public void onResult(ArrayList<ContentValues> results, byte status, int requestId) {

                    if (results == null || results.isEmpty()) {
                        checkBadgeAndFinish();
                    } else {
                        finish();
                    }
                }
            });

        } else {
            finish();
        }
    }

    /**
     * Receives the server's answer to a submitted game response; rewardListener implements it.
     */
    public interface RewardCallback {
        void onRewardResult(boolean success, String reason);

        void onRewardFailed();
    }

    /**
     * Back presses are ignored, so the game is left only through the close button, a page action,
     * or a bksdk closed URL.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Creates the WebView inside a container sized like the loading overlay: full screen once
     * finished, otherwise 80% of the screen. Only level 1 games that are not finished get the
     * rounded white background.
     */
    public View createWebContainer() {
        webContainer = new LinearLayout(BKCoreManager.getContext());

        RelativeLayout.LayoutParams params;

        if (gameModel.isFinished()) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            params = new RelativeLayout.LayoutParams(computeGameSize(true, this), computeGameSize(false, this));
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        webContainer.setLayoutParams(params);
        if (!gameModel.isFinished() && gameModel.getLevel() == 1) {
            webContainer.setBackgroundResource(R.drawable.round_corner_white_bg);
        } else {
            webContainer.setBackgroundColor(Color.WHITE);
        }

        webView = new WebView(this);
        LinearLayout.LayoutParams webparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setContentDescription("webLayout -> WebView");
        webView.setId(R.id.ID_INNER_LAYOUT);
        webView.setLayoutParams(webparams);
        webView.setBackgroundColor(Color.WHITE);

        webContainer.addView(webView);

        return webContainer;
    }

    /**
     * Replaces the sectors in the game payload with the ones from the given response.
     *
     * @param encodedData response whose string form is JSON.
     */
    public void updateSectors(Object encodedData) {
        // Expects a response whose text is {"data": {"sectors": [...]}}. The new array replaces
        // the payload's sectors, so getPayload returns it, and it also replaces the sectors field.
        // Any failure leaves both unchanged.
        try {
            JSONObject jsonObjectData = new JSONObject(encodedData.toString());
            JSONObject dataJSON = jsonObjectData.getJSONObject("data");
            JSONArray dataSectors = dataJSON.getJSONArray("sectors");

            String payload = gameModel.getImageUrl();
            JSONObject payloadJSON = new JSONObject(payload);
            payloadJSON.remove("sectors");
            payloadJSON.put("sectors", dataSectors);

            gameModel.setImageUrl(payloadJSON.toString());
            sectors = dataSectors;
        } catch (Exception ignored) {
        }
    }

    /**
     * Toggles the loading overlay: GONE once the game is ready, VISIBLE again for the
     * achieved-badge screen.
     */
    public void setGameContainerVisible(boolean isVisible) {
        gameContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards a page event to the SDK. For example {"s":2,"d":"{\"type\":\"startGame\"}"} marks
     * the game started and sends event 2 with type=startGame added to the parameters. Without an
     * "s" key nothing is sent.
     */
    private void handleInternalEvent(String actionValue) {
        if (!TextUtils.isEmpty(actionValue)) {
            try {
                JSONObject eventInfo = new JSONObject(actionValue);
                if (eventInfo.has("s")) {
                    int sectionId = eventInfo.optInt("s");
                    String string_d = eventInfo.optString("d");

                    HashMap<String, Object> params = ActivityHelper.buildActivityParams(activityData, BKActivityTypes.ACTIVITY_MINI_GAMES.getValue());
                    if (!TextUtils.isEmpty(string_d)) {

                        JSONObject jsonObject_d = new JSONObject(string_d);
                        if (jsonObject_d.optString("type").equalsIgnoreCase("startGame")) {
                            gameStarted = true;
                        }

                        // Each key in "d" is merged into the standard parameters and overrides any
                        // key with the same name.
                        Iterator<String> iterator = jsonObject_d.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object value = jsonObject_d.get(key);
                            params.put(key, value);
                        }
                    }
                    ActivityHelper.sendActivityEvent(sectionId, params);
                }
            } catch (JSONException ignored) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the close-button timeout if it has not fired yet.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        // Undoes the push flag set in onCreate and drops messages still queued for display.
        BKCoreManager.getInstance().isPushEnabled = false;
        BKCoreManager.getInstance().pendingMessages.clear();
    }

    /**
     * Marks the game model as locked.
     */
    private void markGameLaunched(Context ctx) {
        // The lock keeps the close button visible when it is built and lets it reappear after a
        // restart.
        gameModel.setLocked(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Tells the page the app is going to the background.
            webView.evaluateJavascript("Wheel.appGoesBackground();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    BKUtilLogger.showDebugLog("android", "appGoesBackground response: " + value);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Tells the page the app is back in the foreground.
            webView.evaluateJavascript("Wheel.appComesToForeground();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    BKUtilLogger.showDebugLog("android", "appComesToForeground response: " + value);
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs each time the activity stops, so the work below can repeat if the activity is
        // stopped more than once.
        onGameDismissed();

        // A received reward id takes priority: after a 1-second delay, the inbox activity keyed by
        // the reward and campaign ids is opened, and any deeplink parameters are not delivered.
        if (rewardId != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        InboxManager.create(BKMiniGamesWebActivity.this).openActivityIfPresent(UiUtils.concat(rewardId, activityData.getCampaignId()));
                    } catch (Exception ignored) {
                    }
                }
            }, 1000);
        } else {
            if (pendingParams != null) {
                // The deeplink parameters go to the SDK-level callback if one is set, otherwise to
                // the QuadaVan callback; with neither, they are dropped.
                if (BKCoreManager.getInstance().activityCallback != null) {
                    BKCoreManager.getInstance().activityCallback.quadaVanActivityPerformedActionWithParams(BKActivityTypes.parse(BKActivityTypes.ACTIVITY_MINI_GAMES.getValue()), pendingParams);
                } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                    QuadaVan.getBKInstance().getQuadaVanCallback().quadaVanActivityPerformedActionWithParams(BKActivityTypes.parse(BKActivityTypes.ACTIVITY_MINI_GAMES.getValue()), pendingParams);
                }
            }
        }
    }
}
