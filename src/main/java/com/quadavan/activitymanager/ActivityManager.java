/*
 * Selects one stored in-app activity, prepares its configuration and presents it, either as a
 * screen, a banner pager or a callback with no screen. requestActivity and dismissActivity give a
 * new ActivityStore the activityListener. On success, SelectActivityTask runs selectActivity off
 * the main thread. selectActivity filters the rows, picks one with pickNextValid, records it in
 * the activities map under the request key and marks it as presenting in
 * BKCoreManager.pendingMessages. onPostExecute then passes the record to parseActivity.
 * parseActivity either hands Flutter interactive tutorials to the plugin callback or goes through
 * dispatchActivity, which builds activityConfig and ends in showActivity. The inbox constructor
 * skips selection and parses directly.
 */
package com.quadavan.activitymanager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.QuadaVan;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.activity.ads.BKBannerPagerView;
import com.quadavan.activity.ads.BKInterstitialAdActivity;
import com.quadavan.activity.customactivity.BKCustomWebActivity;
import com.quadavan.activity.minigames.BKMiniGamesWebActivity;
import com.quadavan.activity.opinionpoll.charting.ChartMath;
import com.quadavan.activitymanager.pojo.ActivityInfo;
import com.quadavan.callback.BKBannerAdCallback;
import com.quadavan.core.util.AppForegroundChecker;
import com.quadavan.utils.FileUtils;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.inbox.InboxListener;
import com.quadavan.inbox.InboxManager;
import com.quadavan.inbox.pojos.InboxActivity;
import com.quadavan.ruleengine.RuleEngine;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.JsonMapUtils;
import com.quadavan.utils.PrefsManager;
import com.quadavan.utils.TimeUtils;
import com.quadavan.utils.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityManager {

    /**
     * Used to start screens, read preferences, resolve file paths and check whether the app is in
     * the foreground.
     */
    public final Context context;
    /**
     * Set only by the inbox constructor. showActivity calls its onClose before it starts any
     * non-ad screen.
     */
    public InboxListener inboxListener;
    /**
     * Records keyed by request key or by inbox tag. selectActivity and the inbox constructor fill
     * it; onPostExecute, parseActivity, dispatchActivity and showActivity read it back by the same
     * key, so an entry must be stored before those run.
     */
    public HashMap<String, ActivityInfo> activities = new HashMap<String, ActivityInfo>();
    /**
     * Rebuilt on every dispatchActivity call: set to null first, then assigned only when
     * ActivityParser succeeds. showActivity treats a null value for ad types as a missing ad
     * config.
     */
    public ActivityData activityConfig;

    /**
     * Errors go to BKCoreManager's activityCallback when one is set, and to the QuadaVan
     * callback otherwise. Only one of them is notified. Codes used in this class are -1 for not
     * found, -2 for already read and -4 for missing ad config.
     */
    public final ActivityListener activityListener = new ActivityListener() {
        // The str argument becomes the key that selectActivity stores the chosen record under, and
        // callback is carried through to showActivity for banner results.
        @Override
        public void onActivitiesLoaded(boolean status, ArrayList<ContentValues> activities,
                                       String str, BKBannerAdCallback callback) {
            BKUtilLogger.showInfoLog("bk_test", "onActivityReceived:" + status);

            if (status) {
                // Selection touches preferences and shared sets, so it runs in doInBackground, and
                // the outcome is handled in onPostExecute on the main thread.
                new SelectActivityTask(activities, str, callback).execute();
            } else {
                if (BKCoreManager.getInstance().activityCallback != null) {
                    BKUtilLogger.showErrorLog("bk_test", "Activity Not Found");
                    BKCoreManager.getInstance().activityCallback.onActivityError(-1);
                } else {
                    if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                        QuadaVan.getBKInstance().getQuadaVanCallback().onActivityError(-1);
                    }
                }
            }
        }
    };

    /**
     * Carries the loaded rows, the request key and the banner callback from the listener to
     * selectActivity and then to parseActivity. Result 3 (another activity already presenting)
     * matches none of the branches in onPostExecute, so nothing is reported for it.
     */
    public class SelectActivityTask extends AsyncTask<Void, Integer, Integer> {
        public final ArrayList<ContentValues> activities;
        public String key;
        public BKBannerAdCallback callback;

        public SelectActivityTask(ArrayList<ContentValues> activities, String key, BKBannerAdCallback callback) {
            this.activities = activities;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public Integer doInBackground(Void... params) {
            // Runs on the background thread. It may add to the activities map, to pendingMessages
            // and to processedEventNames before onPostExecute runs.
            return ActivityManager.this.selectActivity(activities, key);
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // 0 means every row was read, filtered out or already queued, and is reported as -2
            // through the same single-callback routing the listener uses.
            if (result == 0) {
                if (BKCoreManager.getInstance().activityCallback != null) {
                    BKUtilLogger
                            .showDebugLog("bk_test", "Activity already read");
                    BKCoreManager.getInstance().activityCallback.onActivityError(-2);
                } else {
                    if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                        QuadaVan.getBKInstance().getQuadaVanCallback().onActivityError(-2);
                    }
                }
            } else if (result == 1) {
                try {
                    // The record was put under this same key by selectActivity just before it
                    // returned 1.
                    ActivityInfo ai = ActivityManager.this.activities.get(key);
                    // The numeric type is turned into a string because parseActivity takes it as
                    // text and parses it back with Integer.parseInt.
                    String actType = String.valueOf(ai.getType().getValue());
                    // The stored record's getters map positionally onto parseActivity's
                    // parameters: getName is the activity id, getLocaleCode the campaign id,
                    // getEndDate the message id, getPriority the all-users flag, getStartDate the
                    // jid and getCategory the jeId. toParamMap uses the same mapping. If parsing
                    // or showing throws, the presenting key is released and -1 is reported.
                    parseActivity(ai.getJson(), ai.getName(), actType, ai.getLocaleCode(), ai.getEndDate(), ai.getPriority(),
                            ai.getStartDate(), ai.getCategory(), key, callback);
                } catch (Exception e) {
                    ActivityInfo failed = ActivityManager.this.activities.get(key);
                    if (failed != null) {
                        // The key is built with the same concat of name and locale code that
                        // selectActivity added to pendingMessages, so it removes exactly that
                        // entry.
                        BKCoreManager.getInstance().pendingMessages.remove(UiUtils.concat(failed.getName(), failed.getLocaleCode()));
                    }
                    reportActivityNotFound();
                }
            } else if (result == 2) {
                // 2 means no rows were given or none had ActStatus "0" after filtering, and is
                // reported as -1.
                reportActivityNotFound();
            }
        }
    }

    /**
     * Used for request and dismiss calls. inboxListener stays null, so showActivity closes
     * nothing.
     */
    public ActivityManager(Context context) {
        this.context = context;
    }

    public ActivityManager(Context context, InboxActivity activity, InboxListener inboxListener) {
        this.context = context;
        this.inboxListener = inboxListener;
        // Inbox fields are passed positionally. The button text is the JSON, the caption is the
        // activity id, the index is the type, the message is the campaign id, the footer is the
        // message id, the status is the all-users flag, the subtitle is the jid and the body is
        // the jeId. The same fields are recorded as the ActivityInfo showActivity looks up by tag;
        // no callback is passed.
        ActivityInfo info = new ActivityInfo();
        info.setName(activity.getCaption());
        info.setLocaleCode(activity.getMessage());
        info.setJson(activity.getButtonText());
        info.setEndDate(activity.getFooter());
        info.setPriority(activity.getStatus());
        info.setStartDate(activity.getSubtitle());
        info.setCategory(activity.getBody());
        info.setType(BKActivityTypes.parse(activity.getIndex()));
        // Activity id joined to campaign id, the same form selectActivity uses for
        // pendingMessages. This path does not add the tag to pendingMessages and skips the read,
        // expiry and filter checks of pickNextValid.
        String tag = UiUtils.concat(activity.getCaption(), activity.getMessage());
        // Stored before parsing because parseActivity, dispatchActivity and showActivity all look
        // the record up by this tag.
        activities.put(tag, info);
        // The int index is turned into a string here and parsed back inside parseActivity.
        parseActivity(activity.getButtonText(), activity.getCaption(), activity.getIndex() + "",
                activity.getMessage(), activity.getFooter(), activity.getStatus(), activity.getSubtitle(),
                activity.getBody(), tag, null);
    }

    /**
     * Returns 0 when the activities were already read, 1 when one was selected,
     * 2 when none was found and 3 when another activity is being presented.
     */
    public final int selectActivity(ArrayList<ContentValues> selectedActivities, String key) {
        // This local list shadows the activities field and holds only the rows whose ActStatus
        // text is "0". Any other status is treated as read.
        ArrayList<ContentValues> activities = new ArrayList<ContentValues>();
        if (selectedActivities.size() > 0) {
            for (ContentValues cv : selectedActivities) {
                if (cv.get("ActStatus").toString().equals("0")) {
                    activities.add(cv);
                }
            }
            // Example: three rows, all with ActStatus "1", leave the list empty, so the result is
            // 0 and the caller reports -2.
            if (selectedActivities.size() > 0 && activities.size() == 0) {
                BKUtilLogger.devD("BK Badges Test getSelectedActivity return : 0 : Activity Already read 111");
                return 0;
            } else if (activities.size() > 0) {
                // A null pick is also returned as 0, so expired, filter-rejected or already queued
                // rows reach callers as already read.
                ContentValues activity = pickNextValid(activities);
                if (activity != null) {
                    // Counts the non-ad activities currently marked as presenting. Ad types never
                    // add to this set, so they never wait for it and never block others.
                    int presentingCount = BKCoreManager.getInstance().pendingMessages.size();
                    ActivityInfo activeAct = ActivityUtils.buildActivityRecord(activity);
                    BKActivityTypes type = activeAct.getType();
                    // A non-ad activity cannot be presented while another one is, so the result is
                    // 3. A badge is remembered rather than dropped; every other type is dropped.
                    if (!UiUtils.isAdType(type) && presentingCount > 0) {
                        if (type == BKActivityTypes.ACTIVITY_BADGES) {
                            String key1 = UiUtils.concat(activeAct.getName(), activeAct.getLocaleCode());
                            // Adding the key to processedEventNames also stops pickNextValid from
                            // choosing this badge again.
                            BKCoreManager.getInstance().processedEventNames.add(key1);
                            HashSet<String> filteredBadgesSet = new HashSet<String>(BKCoreManager.getInstance().processedEventNames);
                            // A copy of the whole processed set is saved under PendingBadges, not
                            // just the new key.
                            PrefsManager.getInstance(context).putStringSet("PendingBadges", filteredBadgesSet);
                        } else {
                            BKUtilLogger.showDebugLog("bk_test", "One activity is in presentation mode, and this requested activity is not a Badge to queue." +
                                    BKActivityTypes.toString(type.getValue()));
                        }
                        return 3;
                    } else {
                        // Stored under the request key so onPostExecute can fetch it; a later
                        // selection with the same key replaces it.
                        this.activities.put(key, activeAct);
                        if (!UiUtils.isAdType(type)) {
                            String key1 = UiUtils.concat(activeAct.getName(), activeAct.getLocaleCode());
                            // Marks the slot as taken. It is freed by showActivity when the app is
                            // in the background, by onPostExecute when parsing throws, and by the
                            // clear calls in parseActivity and dispatchActivity.
                            BKCoreManager.getInstance().pendingMessages.add(key1);
                        }
                        return 1;
                    }
                } else {
                    BKUtilLogger.devD("BK Badges Test getSelectedActivity return : 0 : Activity Already read");
                    return 0;
                }
            } else {
                BKUtilLogger.devD("BK Badges Test getSelectedActivity return : 2 : 111 Activity not found");
                return 2;
            }
        } else {
            BKUtilLogger.devD("BK Badges Test getSelectedActivity return : 2 : 222 Activity not found");
            return 2;
        }
    }

    /**
     * Picks a random activity that is not queued or presented, not expired and whose filter passes.
     */
    public final ContentValues pickNextValid(ArrayList<ContentValues> currentActivities) {
        // First pass: rows with CurrentSession 1 are always kept. Other rows are kept only if
        // their id and campaign key is not in pendingInboxIds.
        ArrayList<ContentValues> filteredActivities = new ArrayList<ContentValues>();
        for(ContentValues activity : currentActivities){
            boolean isSession = (activity.getAsInteger("CurrentSession") == 1);
            String eventKey = UiUtils.concat(activity.getAsString("ActID"), activity.getAsString("CampaignID"));
            if(isSession){
                filteredActivities.add(activity);
            }
            else if (!BKCoreManager.getInstance().pendingInboxIds.contains(eventKey)) {
                filteredActivities.add(activity);
            }
        }
        if (filteredActivities.size() == 0) {
            BKUtilLogger.devD("filteredActivities size 0");
            return null;
        }
        List<ContentValues> activitiesList = new ArrayList<ContentValues>();
        activitiesList.addAll(filteredActivities);
        // Draws rows at random. Rows already processed or presenting are removed and a new row is
        // drawn. The first eligible row decides the outcome, so an expired or filter-rejected draw
        // returns null without trying the rest. Example: with A presenting and B expired, drawing
        // A removes it, then B returns null.
        while (activitiesList.size() > 0) {
            BKUtilLogger.devD("BK Badges Looping for next badge >>>>>>>>>>");
            int randomIndex = ChartMath.randomInt(0, activitiesList.size());
            ContentValues activity = activitiesList.get(randomIndex);
            String actId = activity.getAsString("ActID");
            String actCampaignId = activity.getAsString("CampaignID");
            activity.getAsInteger("ActType").intValue();
            boolean canAddNew = true;

            String key1 = UiUtils.concat(actId, actCampaignId);
            // processedEventNames holds queued badges and pendingMessages holds the activity being
            // presented; either one excludes the row.
            if (BKCoreManager.getInstance().processedEventNames.contains(key1) || BKCoreManager.getInstance().pendingMessages.contains(key1)) {
                canAddNew = false;
            }
            if (canAddNew) {
                try {
                    // The Date column is compared with TimeUtils.now() divided by 1000. The
                    // comparison is strict, so a row whose Date equals the current value counts as
                    // expired.
                    Long endDate = activity.getAsLong("Date");
                    Long currentDate = TimeUtils.now() / 1000;
                    if (endDate > currentDate) {
                        // A missing filter or an error reading it leaves the text empty, which
                        // means no rule check is made.
                        String filter = "";
                        try {
                            filter = activity.getAsString("filter");
                        } catch (Exception e) {
                        }
                        if (!TextUtils.isEmpty(filter)) {
                            RuleEngine engine = BKCoreManager.getInstance().ruleEngine;
                            if (engine != null) {
                                // The rule engine alone decides whether a filtered row may be
                                // shown; a failed check returns null rather than trying another
                                // row.
                                if (engine.isRewardsAvailable(context, filter)) {
                                    return activitiesList.get(randomIndex);
                                } else {
                                    BKUtilLogger.devD("Filter is not valid hence skipping activity presentation");
                                    return null;
                                }
                            } else {
                                BKUtilLogger.devD("BK activity filter data found, but rule engine is empty");
                                return null;
                            }
                        } else {
                            return activitiesList.get(randomIndex);
                        }
                    } else {
                        BKUtilLogger.devD("BK activity expired");
                        return null;
                    }
                } catch (Exception e) {

                    // Any exception in the expiry or filter checks returns the candidate instead
                    // of skipping it. For example, a row without Date gives a null Long, unboxing
                    // it throws, and the row is returned.
                    return activitiesList.get(randomIndex);
                }
            } else {
                activitiesList.remove(randomIndex);
            }
        }
        // Reached only when every remaining row was excluded by the processed or presenting
        // checks.
        return null;
    }

    /**
     * REPORTS ACTIVITY NOT FOUND
     */
    public final void reportActivityNotFound() {
        // Called from onPostExecute and from the dispatchActivity paths for an unreadable tutorial
        // file, missing mini game rewards and unsupported web content. If neither callback is set,
        // nothing is reported.
        if (BKCoreManager.getInstance().activityCallback != null) {
            BKUtilLogger.showDebugLog("bk_test", "Activity Not Found");
            BKCoreManager.getInstance().activityCallback.onActivityError(-1);
        } else {
            if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                QuadaVan.getBKInstance().getQuadaVanCallback().onActivityError(-1);
            }
        }
    }


    /**
     * Each call uses a new store bound to activityListener. The type is sent as the text of its
     * numeric value, and bannerAdCallback travels on to SelectActivityTask and showActivity.
     */
    public void requestActivity(BKActivityTypes activityType, String localeCode, BKBannerAdCallback bannerAdCallback) {
        ActivityStore activityStore = new ActivityStore(context, activityListener);
        activityStore.loadAdActivities(String.valueOf(activityType.getValue()), localeCode, bannerAdCallback);
    }

    /**
     * Closes nothing here: it asks a new ActivityStore to load activities for activityName through
     * the same listener, so the result goes through the same selection path.
     */
    public void dismissActivity(String activityName) {
        ActivityStore activityStore = new ActivityStore(context, activityListener);
        activityStore.loadActivities(activityName);
    }


    public final void showActivity(final String key, BKBannerAdCallback callback) {
        // The key must already be in the activities map; a missing key makes the next line fail on
        // a null record.
        final ActivityInfo activity = activities.get(key);
        // Takes the stored message id, which the record keeps in its end date field.
        BKCoreManager.getInstance().pendingFlowKey = activity.getEndDate();
        boolean isForeground = AppForegroundChecker.isAppInForeground(context);
        BKUtilLogger.showInfoLog("bk_test", "showActivity :: activity ======= " + isForeground);
        // Nothing is launched in the background. Only the presenting slot is released, at the end
        // of this method.
        if (isForeground) {
            if (UiUtils.isAdType(activity.getType())) {
                // Ads need a parsed config. When it is missing, -4 goes to the banner callback if
                // one was given, and to the QuadaVan callback otherwise; no slot is held for ad
                // types, so nothing is released.
                if (activityConfig == null) {
                    if (callback != null) {
                        callback.onErrorOccurred(-4);
                    } else {
                        if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                            QuadaVan.getBKInstance().getQuadaVanCallback().onErrorOccurred(-4);
                        }
                    }
                    return;
                }
                BKBannerPagerView pagerView = new BKBannerPagerView(context, activityConfig);
                // Falls back to the user token when no key was given.
                pagerView.loadAds(callback, key == null ? BKCoreManager.getInstance().userToken : key);

            } else {
                if (inboxListener != null) {
                    inboxListener.onClose();
                }

                BKUtilLogger.showDebugLog("bk_test", " activity ======= " + activityConfig);
                Bundle b = new Bundle();
                b.putInt("ActivityType", activity.getType().getValue());
                // The config is passed as it stands. It can be null when parsing in
                // dispatchActivity threw, because that method still calls showActivity.
                b.putSerializable("activity", activityConfig);
                Intent i = null;
                // The type chooses the screen class; every type not named here opens BKActivity.
                if (activity.getType() == BKActivityTypes.ACTIVITY_FULLSCREEN_AD) {
                    i = new Intent(context, BKInterstitialAdActivity.class);
                } else if (activity.getType() == BKActivityTypes.ACTIVITY_SCREEN_TIPS) {
                    i = new Intent(context, BkScreenTipActivity.class);
                } else if (activity.getType() == BKActivityTypes.ACTIVITY_WEB_COMPONENT) {
                    i = new Intent(context, BKCustomWebActivity.class);
                } else if (activity.getType() == BKActivityTypes.ACTIVITY_MINI_GAMES) {
                    i = new Intent(context, BKMiniGamesWebActivity.class);
                } else {
                    int orientation = context.getResources().getConfiguration().orientation;
                    BKUtilLogger.showDebugLog("bk_test", "orientation potrait ======= " + orientation);
                    i = new Intent(context, BKActivity.class);
                    // Badges send their requested and taken events here, when the screen is
                    // launched, built from the stored record plus an optional localeCode.
                    if (activity.getType() == BKActivityTypes.ACTIVITY_BADGES) {
                        HashMap<String, Object> params = toParamMap(activity);
                        String locale = ActivityInfo.readLocaleCode(activity);
                        if (!TextUtils.isEmpty(locale)) {
                            params.put("localeCode", locale);
                        }
                        boolean isInteractiveTutorial = activity.getType() == BKActivityTypes.ACTIVITY_TUTORIAL
                                && activityConfig.getTutorialPojo().getTutorialType() == 2;
                        if(!isInteractiveTutorial) {
                            ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_REQUESTED.getValue(), params, false);
                            ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_TAKEN.getValue(), params, false);
                        }
                    }
                }

                // Needed when context is not an Activity, as starting a screen from such a context
                // requires a new task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("bundle", b);
                i.putExtra("actTag", activity.getDescription());
                i.putExtra("ruleId", activity.getStatus());
                context.startActivity(i);
                // Set after every non-ad launch. The web content type 3 path in dispatchActivity
                // sets it back to false.
                BKCoreManager.getInstance().isPushEnabled = true;

            }
        } else {
            // Freeing the slot lets later selections proceed instead of counting a screen that
            // never opened as presenting.
            final String badgesKey = UiUtils.concat(activity.getName(), activity.getLocaleCode());
            BKCoreManager.getInstance().pendingMessages.remove(badgesKey);
        }
    }


    public final void parseActivity(String jsonString, String activityId, String activityType, String campaignId,
                                    String messageId, int allUsersFlag, String jid, String jeId,
                                    String tag, BKBannerAdCallback callback) {
        // An empty value on any failure means the Flutter branch below is never taken.
        String technologyType = "";
        try {
            technologyType = PrefsManager.getInstance(context).getString("bkTechnologyType", "");
        } catch (Exception e) {
        }

        boolean isCallbackType = false;
        // tutorialType 2 marks a tutorial that is delivered as a callback rather than shown
        // natively.
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject jsonObject = JsonUtils.parseObject(jsonString);
            int tutorialType = jsonObject.optInt("tutorialType");
            if (tutorialType == 2) {
                isCallbackType = true;
            }
        }
        // activityType must be numeric text; anything else throws NumberFormatException to the
        // caller.
        int parsedType = Integer.parseInt(activityType);
        // Example: type tutorial, tutorialType 2 and technology "flutter" in any case goes to the
        // plugin. The same tutorial with an empty technology goes to dispatchActivity and is shown
        // natively.
        if (parsedType == BKActivityTypes.ACTIVITY_TUTORIAL.getValue() && isCallbackType &&
                technologyType.equalsIgnoreCase("FLUTTER")) {
            try {
                // The plugin receives the original JSON plus the ids, the tag and the stored
                // record's status as ruleId.
                ActivityInfo activity = activities.get(tag);
                JSONObject params = new JSONObject(jsonString);
                params.put("ruleId", activity.getStatus());
                params.put("activityType", Integer.parseInt(activityType));
                params.put("rTag", tag);
                params.put("activityId", activityId);
                params.put("campaignId", campaignId);
                params.put("allUsers", allUsersFlag);
                params.put("msgId", messageId);
                params.put("jeId", jeId);
                if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                    QuadaVan.getBKInstance().getQuadaVanCallback().quadaVanInteractiveTutorialInfoForPlugin(params.toString());
                }
                // No native screen follows, so every presenting key is cleared, not just this one.
                // A JSONException on the lines above skips both the plugin call and this clear.
                BKCoreManager.getInstance().pendingMessages.clear();
            } catch (JSONException e) {
            }
        } else {
            // activityType is already text, so appending an empty string leaves it unchanged.
            dispatchActivity(jsonString, activityId, activityType + "", campaignId, messageId, allUsersFlag, jid,
                    jeId, tag, callback);
        }
    }

    public final void dispatchActivity(String jsonString, String activityId, String activityType, String campaignId,
                                       String messageId, int allUsersFlag, String jid, String jeId,
                                       String tag, BKBannerAdCallback callback) {
        // Reset first so a config from an earlier activity is never shown for this one if parsing
        // fails below.
        activityConfig = null;
        try {
            // The wrapper has the shape {activityType, data}, which is what ActivityParser reads.
            // Each branch below fills data with the ids and, for most types, an actDirPath
            // resolved from the filename field with its label suffix stripped.
            JSONObject activityData = new JSONObject();
            JSONObject actData = new JSONObject(jsonString);
            actData.put("id", activityId);
            actData.put("campaignId", campaignId);
            actData.put("messageId", messageId);
            actData.put("allUsersFlag", allUsersFlag);
            actData.put("jid", jid);
            actData.put("jeId", jeId);
            activityData.put("activityType", activityType);
            if (Integer.parseInt(activityType) == BKActivityTypes.ACTIVITY_IN_APP_MESSAGE.getValue()) {
                // A missing filename throws JSONException. The outer catch leaves activityConfig
                // null, and showActivity still runs.
                String cpnName = actData.getString("filename");
                cpnName = InboxManager.stripLabelSuffix(cpnName);
                String fileFolder = InboxManager.getInboxFilePath(context, cpnName);
                actData.put("campaignId", campaignId);
                actData.put("actDirPath", fileFolder);
                actData.put("messageId", messageId);
                actData.put("jeId", jeId);
                activityData.put("data", actData);
            } else if (Integer.parseInt(activityType) == BKActivityTypes.ACTIVITY_TUTORIAL.getValue()) {
                boolean isCallbackType = false;
                if (!TextUtils.isEmpty(jsonString)) {
                    JSONObject jsonObject = JsonUtils.parseObject(jsonString);
                    int tutorialType = jsonObject.optInt("tutorialType");
                    if (tutorialType == 2) {
                        isCallbackType = true;
                    }
                }
                // A tutorials.txt in the campaign folder replaces the inline JSON. Callback
                // tutorials skip the file lookup and get an empty actDirPath.
                boolean isLocalTutorial = false;
                File tutorialFile = null;
                String fileFolder = "";
                if (!isCallbackType) {
                    String cpnName = actData.getString("filename");
                    cpnName = InboxManager.stripLabelSuffix(cpnName);
                    fileFolder = InboxManager.getInboxFilePath(context, cpnName);
                    String tuorialFilePath = fileFolder + File.separator + "tutorials.txt";
                    BKUtilLogger.showDebugLog("bk_test", "Tutorial filename:" + tuorialFilePath);
                    tutorialFile = new File(tuorialFilePath);
                    if (tutorialFile.exists()) {
                        isLocalTutorial = true;
                    }
                }
                if (isLocalTutorial) {
                    // The file's JSON, not the inline one, becomes data; only the two variable
                    // sets and the ids are copied over from the inline JSON.
                    JSONObject jsonObject = JsonUtils.parseObject(FileUtils.readStream(new FileInputStream(tutorialFile)));
                    // An unreadable file frees the presenting slot and reports not found. An
                    // unreadable ads.txt below returns before showActivity with no callback.
                    if (jsonObject == null) {
                        BKUtilLogger.showDebugLog("bk_test", "Tuorial activity data from file:" + jsonObject);
                        BKCoreManager.getInstance().pendingMessages.clear();
                        reportActivityNotFound();
                        return;
                    }
                    BKUtilLogger.showDebugLog("bk_test", "Tutorial activity data from file:" + jsonObject);
                    jsonObject.put("campaignId", campaignId);
                    jsonObject.put("messageId", messageId);
                    jsonObject.put("inboxVariables", actData.optString("inboxVariables"));
                    jsonObject.put("localizedVariables", actData.optString("localizedVariables"));
                    jsonObject.put("id", activityId);
                    jsonObject.put("actDirPath", fileFolder);
                    jsonObject.put("jeId", jeId);
                    activityData.put("data", jsonObject);
                } else {
                    actData.put("campaignId", campaignId);
                    actData.put("actDirPath", fileFolder);
                    actData.put("messageId", messageId);
                    actData.put("id", activityId);
                    actData.put("jeId", jeId);
                    activityData.put("data", actData);
                }
            } else if (Integer.parseInt(activityType) == BKActivityTypes.ACTIVITY_BADGES.getValue()) {
                String cpnName = actData.getString("filename");
                cpnName = InboxManager.stripLabelSuffix(cpnName);
                // Badges resolve their folder under the badge directory plus the campaign name,
                // not the inbox path used by the other types.
                String fileFolder = InboxManager.getBadgeDir(context);
                fileFolder += File.separator + cpnName;
                String filename = fileFolder + File.separator + "badges.txt";
                BKUtilLogger.showDebugLog("bk_test", "Badge filename:" + filename);
                actData.put("campaignId", campaignId);
                actData.put("actDirPath", fileFolder);
                actData.put("messageId", messageId);
                actData.put("jeId", jeId);
                activityData.put("data", actData);
            } else if (Integer.parseInt(activityType) == BKActivityTypes.ACTIVITY_BANNER_AD.getValue()
                    || Integer.parseInt(activityType) == BKActivityTypes.ACTIVITY_CUSTOM_AD.getValue()
                    || Integer.parseInt(activityType) == BKActivityTypes.ACTIVITY_FULLSCREEN_AD.getValue()) {
                String cpnName = actData.getString("filename");
                cpnName = InboxManager.stripLabelSuffix(cpnName);
                String fileFolder = InboxManager.getInboxFilePath(context, cpnName);
                String filename = fileFolder + File.separator + "ads.txt";
                BKUtilLogger.showDebugLog("bk_test", "Ads filename:" + filename);
                File adFile = new File(filename);
                // An ads.txt present in the campaign folder replaces the inline JSON; without it
                // the inline JSON is used with the same ids added.
                if (adFile.exists()) {
                    JSONObject jsonObject = JsonUtils.parseObject(FileUtils.readStream(new FileInputStream(adFile)));
                    if (jsonObject == null) {
                        BKUtilLogger.showDebugLog("bk_test", "ads activity data from file:" + jsonObject);
                        return;
                    }
                    BKUtilLogger.showDebugLog("bk_test", "ads activity data from file:" + jsonObject);
                    jsonObject.put("inboxVariables", actData.optString("inboxVariables"));
                    jsonObject.put("localizedVariables", actData.optString("localizedVariables"));
                    jsonObject.put("activityId", activityId);
                    jsonObject.put("allUsersFlag", allUsersFlag);
                    jsonObject.put("jid", jid);
                    jsonObject.put("campaignId", campaignId);
                    jsonObject.put("messageId", messageId);
                    jsonObject.put("jeId", jeId);
                    jsonObject.put("actDirPath", fileFolder);

                    activityData.put("data", jsonObject);
                } else {
                    actData.put("activityId", activityId);
                    actData.put("allUsersFlag", allUsersFlag);
                    actData.put("jid", jid);
                    actData.put("campaignId", campaignId);
                    actData.put("actDirPath", fileFolder);
                    actData.put("messageId", messageId);
                    actData.put("jeId", jeId);
                    activityData.put("data", actData);
                }
            } else if (Integer.parseInt(activityType) == BKActivityTypes.ACTIVITY_TRIVIA.getValue()) {
                String cpnName = actData.getString("filename");
                cpnName = InboxManager.stripLabelSuffix(cpnName);
                String fileFolder = InboxManager.getInboxFilePath(context, cpnName);
                actData.put("campaignId", campaignId);
                actData.put("actDirPath", fileFolder);
                actData.put("messageId", messageId);
                actData.put("jeId", jeId);
                actData.put("allUsersFlag", allUsersFlag);
                actData.put("jid", jid);
                activityData.put("data", actData);
            } else {
                if (Integer.parseInt(activityType) == BKActivityTypes.ACTIVITY_MINI_GAMES.getValue()) {
                    try {
                        // A missing sectors array throws. It is caught below with only a log line,
                        // so the mini game is shown without any reward check.
                        JSONArray sectors = actData.getJSONArray("sectors");
                        for (int i = 0; i < sectors.length(); i++) {
                            JSONObject sectorObj = sectors.getJSONObject(i);
                            String reward_type = sectorObj.optString("reward_type");
                            String reward = sectorObj.optString("reward");
                            // Every sector's reward files must already be downloaded. A single
                            // missing one frees the presenting slot, reports not found and returns.
                            boolean availableReward = hasRewardFiles(context, reward, reward_type);
                            if (!availableReward) {
                                BKCoreManager.getInstance().pendingMessages.clear();
                                reportActivityNotFound();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        BKUtilLogger.showDebugLog("bk_test", "Exception while checking reward files for minigames");
                    }
                } else if (Integer.parseInt(activityType) == BKActivityTypes.ACTIVITY_WEB_COMPONENT.getValue()) {
                    // Content types 1 and 2 open a normal screen. Type 3 becomes a callback with
                    // no screen. Any other value, including 0 when the field is absent, frees the
                    // slot and reports -1.
                    int webContentType = actData.optInt("content_type");
                    if (webContentType != 1 && webContentType != 2) {
                        if (webContentType == 3) {
                            // No screen will be presented, so the slot is freed and push is turned
                            // off before the callback is built.
                            BKCoreManager.getInstance().pendingMessages.clear();
                            BKCoreManager.getInstance().isPushEnabled = false;
                            String callbackData = actData.optString("callback_data");
                            if (!TextUtils.isEmpty(callbackData)) {
                                try {
                                    ActivityInfo activity = activities.get(tag);
                                    assert activity != null;
                                    // With no screen to record them, the requested, taken and
                                    // responded events are all sent here and the status is
                                    // refreshed. Failures are ignored so the callback below still
                                    // goes out.
                                    HashMap<String, Object> defaultParams = toParamMap(activity);
                                    ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_REQUESTED.getValue(), defaultParams, false);
                                    ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_TAKEN.getValue(), defaultParams, false);
                                    ActivityAnalytics.sendEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED.getValue(), defaultParams, false);
                                    new ActivityStore(context).refreshActivityStatus(activity.getName(), activity.getLocaleCode(), false);
                                } catch (Exception e) {
                                }
                                HashMap<String, Object> callbackParams = new HashMap<String, Object>();
                                JSONObject inVarObj = JsonUtils.parseObject(actData.getString("inboxVariables"));
                                Map<String, Object> inVarMap = JsonMapUtils.toMap(inVarObj);
                                JSONObject callbackObj = JsonUtils.parseObject(callbackData);
                                Map<String, Object> tempCallbackObj = JsonMapUtils.toMap(callbackObj);
                                for (Map.Entry<String, Object> pairs : tempCallbackObj.entrySet()) {
                                    // Each callback value goes through
                                    // UiUtils.replaceTokensReversed with the inbox variables
                                    // before it is sent; the keys are kept as given.
                                    String callbackValue = UiUtils.replaceTokensReversed(inVarMap, pairs.getValue().toString());
                                    callbackParams.put(pairs.getKey(), callbackValue);
                                }
                                // The action goes to activityCallback if set, and to the QuadaVan
                                // callback otherwise.
                                if (BKCoreManager.getInstance().activityCallback != null) {
                                    BKCoreManager.getInstance().activityCallback.quadaVanActivityPerformedActionWithParams(BKActivityTypes.parse(Integer.parseInt(activityType)), callbackParams);
                                } else {
                                    if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                                        QuadaVan.getBKInstance().getQuadaVanCallback().quadaVanActivityPerformedActionWithParams(BKActivityTypes.parse(Integer.parseInt(activityType)), callbackParams);
                                    }
                                }
                            } else {
                                reportActivityNotFound();
                            }
                            // Returning here skips showActivity, because this content type has no
                            // screen.
                            return;
                        } else {
                            BKCoreManager.getInstance().pendingMessages.clear();
                            reportActivityNotFound();
                            return;
                        }
                    } else {
                        activityData.put("data", actData);
                    }
                }
                activityData.put("data", actData);
            }
            BKUtilLogger.showDebugLog("bk_test", "parseActivityByType:" + activityData.toString());
            // Only a parse that succeeds sets activityConfig. jeId is then stored as its title.
            activityConfig = ActivityParser.parseActivity(activityData.toString());
            activityConfig.setTitle(jeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showActivity(tag, callback);
    }

    /**
     * Never returns null and builds a new map on each call, so callers such as showActivity can
     * add keys like localeCode without changing other events.
     */
    @NonNull
    public static HashMap<String, Object> toParamMap(ActivityInfo activity) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("campaignId", activity.getLocaleCode());
        params.put("activityId", activity.getName());
        params.put("activityType", activity.getType().getValue());
        params.put("allUsers", activity.getPriority());
        params.put("jid", activity.getStartDate());
        params.put("jeId", activity.getCategory());
        params.put("msgId", activity.getEndDate());
        return params;
    }

    public static boolean hasRewardFiles(Context context, String rewardId, String rewardType) {
        // Without a context no path can be resolved, so the rewards count as unavailable.
        if (context == null) {
            BKUtilLogger.showErrorLog("bk_test", "Context files should not be null while checking rewards");
            return false;
        }
        // Reward type 8 needs its inbox folder for a non-empty id; an empty id passes with no
        // check.
        if (rewardType.equalsIgnoreCase("8")) {   //IAM
            if (!TextUtils.isEmpty(rewardId)) {
                String rewardDir = InboxManager.getInboxFilePath(context, rewardId);
                File rewardFile = new File(rewardDir);
                if (!rewardFile.exists()) {
                    BKUtilLogger.showErrorLog("bk_test", "IAM Reward files are not downloaded, hence skipping trivia. reward id" + rewardId);
                    return false;
                }
            }
        } else if (rewardType.equalsIgnoreCase("9")) {  //BADGE
            // Reward type 9 needs the badge directory plus the id. Example: id gold checks that
            // badge dir/gold exists; an empty id checks the badge directory itself.
            String rewardDir = InboxManager.getBadgeDir(context) + File.separator + rewardId;
            File rewardFile = new File(rewardDir);
            if (!rewardFile.exists()) {
                BKUtilLogger.showErrorLog("bk_test", "BADGE Reward files are not downloaded, hence skipping trivia. reward id" + rewardId);
                return false;
            }
        }
        // Reached for other reward types and for folders that exist.
        return true;
    }


}
