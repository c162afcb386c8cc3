/*
 * Loads the user's inbox from the server, stores each message and its activities through
 * InboxDbOperations, and hands date-grouped messages back to an InboxListener. initialize starts
 * loadInbox, which resolves a locale and sends the request; the reply reaches handleResponse
 * through InboxFetchCallback, the caller's InboxLoader and ResponseCallback. handleResponse merges
 * rewards into the notification array, prunes stale messages, saves badges and aggregates, then
 * walks the notifications one at a time: each step's database reply (request ids 501 and 503 in
 * dbCallback) calls processNextMessage, which advances currentIndex until totalCount is reached. A
 * tapped push message takes a shorter path through retrievePushMessage, the 502 lookup and, when
 * the message is not stored, fetchInboxUpdate. The walk reads currentIndex, totalCount and
 * notificationsArray between callbacks, and files live under a hidden directory built from the app
 * label.
 */
package com.quadavan.inbox;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quadavan.BKBaseActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.QuadaVan;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.apirequests.InboxResponseParser;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.InboxDbOperations;
import com.quadavan.database.operations.UserInfoOperations;
import com.quadavan.inbox.pojos.InboxActivity;
import com.quadavan.inbox.pojos.InboxCampaign;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.networking.RequestConfig;
import com.quadavan.ruleengine.RuleEngineStore;
import com.quadavan.streak.StreakDataLoader;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ConnectivityUtils;
import com.quadavan.utils.DateComparator;
import com.quadavan.utils.FileUtils;
import com.quadavan.utils.TimeUtils;
import com.quadavan.utils.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxManager {
    /**
     * Static, so every instance shares it: the message id set by retrievePushMessage and read back
     * in dbCallback's 501 and 502 branches to fetch or open that message's activity.
     */
    public static String currentMsgId = "";
    /**
     * When built through create this holds the hidden directory path; loadCurrentMessage and
     * fetchInboxUpdate pass it to InboxResponseParser.parseCampaign, while the database queries
     * use BKCoreManager's appUid instead.
     */
    public final String userId;
    public InboxListener listener = null;
    /**
     * Set by handleResponse and then rewritten by mergeRewards; loadCurrentMessage reads it by
     * index, one element per database round trip.
     */
    public JSONArray notificationsArray = null;
    /**
     * Replaced, not cleared, by loadFromDatabase, and sorted in place by groupByDate. dateGroups
     * and messagesByDate are final and are cleared then refilled by groupByDate, so a listener
     * that kept them sees the next load's contents.
     */
    public ArrayList<InboxCampaign> messages = new ArrayList<>();
    public final ArrayList<String> dateGroups = new ArrayList<String>();
    public final HashMap<String, ArrayList<InboxCampaign>> messagesByDate = new HashMap<>();
    public InboxDbOperations dbOperations = null;
    public UserInfoOperations localeDbOperations = null;
    /**
     * -1 means no message processed yet; processNextMessage pre-increments, so the first step
     * reads index 0. totalCount is the number of notifications in the current walk.
     */
    public int currentIndex = -1;
    public InboxCampaign currentMessage = null;
    public Context context = null;
    public int totalCount = 0;
    /**
     * Scratch state used while parseMessages runs: currentTags is the tag list of the activity
     * buildActivity created last, and currentActivities is the activity list of the campaign being
     * built.
     */
    public ArrayList<String> currentTags = null;
    public ArrayList<InboxActivity> currentActivities = null;
    /**
     * When true, both the end of the message walk and a non-zero response code reload the inbox
     * from the database and report it to the listener.
     */
    public boolean fromPushFlag = false;


    public InboxManager(String userId) {
        this.userId = userId;
    }

    /**
     * Supplied by the caller of initialize; it receives the raw server body, and the string it
     * gives to the callback is what handleResponse parses.
     */
    public interface InboxLoader {
        void handle(String resp, StringCallback callback);
    }

    public interface StringCallback {
        void onResult(String result);
    }

    /**
     * Creates a manager rooted in the app's hidden directory
     *
     * @param context the context
     */
    public static InboxManager create(Context context) {
        // Building the manager also creates the hidden directory on disk, as a side effect of
        // getHiddenDir.
        return new InboxManager(getHiddenDir(context));
    }

    /**
     * This method is responsible for providing the hidden directory
     *
     * @return String : returns the directory
     */
    public static String getHiddenDir(Context context) {
        // When the storage flag is set the directory goes under the external storage root;
        // otherwise it goes under the app's internal files directory.
        boolean isKitKat = UiUtils.isStorageAppMemoryEnabled(context);
        File filesDir = isKitKat ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        // The folder name is a dot followed by the app label with its last hyphen suffix removed:
        // a label of App-Beta gives .App.
        String hiddenDir = filesDir.getAbsolutePath() + File.separator + "." + stripLabelSuffix(getAppLabel(context));
        File dir = new File(hiddenDir);
        // getInboxDir, getBadgeDir and getInboxFilePath all pass through here, so the hidden
        // directory is created on demand; the bkInbox and bkBadge subfolders are not created here.
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        return hiddenDir;
    }

    public static String stripLabelSuffix(String label) {
        // Cuts at the last hyphen only, so a-b-c becomes a-b; a string with no hyphen comes back
        // unchanged.
        int lastIndex = label.lastIndexOf('-');
        if (lastIndex != -1) {
            return label.substring(0, lastIndex);
        }
        return label;
    }

    public static String getAppLabel(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        CharSequence charSequence = packageManager.getApplicationLabel(applicationInfo);
        return charSequence.toString();
    }

    public static String getInboxDir(Context context) {
        return getInboxDirOf(getHiddenDir(context));
    }

    /**
     * Layout: activity files go in hidden/bkInbox, and badge images go in hidden/bkInbox/bkBadge.
     */
    public static String getInboxDirOf(String hiddenDir) {
        return hiddenDir + File.separator + "bkInbox";
    }

    public static String getBadgeDir(Context context) {
        return getInboxDir(context) + File.separator + "bkBadge";
    }

    public static String getBadgeDirOf(String hiddenDir) {
        return getInboxDirOf(hiddenDir) + File.separator + "bkBadge";
    }

    /**
     * Each non-badge activity's files sit in a folder named by its activity id; handleResponse
     * deletes that folder when the activity's message is pruned.
     */
    public static String getInboxFilePath(Context context, String msgId) {
        return getInboxDir(context) + File.separator + msgId;
    }

    //----------------------------------UTILS METHOD BEGINS--------------------------------------//

    private static boolean isInsideDir(String baseDir, File file) {
        // Canonical paths resolve .. segments and symbolic links, so a name like ../x under
        // bkBadge resolves outside the base and is rejected.
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            // Appending the separator demands a strict descendant, so the base itself, or a
            // sibling such as bkBadge2 next to bkBadge, returns false.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so callers skip the write or the
            // delete.
            return false;
        }
    }

    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            // listFiles gives null for an unreadable directory; the method then returns without
            // deleting the directory itself.
            if (files == null) {
                return;
            }
            for (File file : files) {
                // Children go first because a directory must be empty before delete succeeds; the
                // log line names the parent, once per child.
                deleteRecursively(file);
                BKUtilLogger.devD("deleted file: " + fileOrDirectory.getName());
            }
        }
        // A failed delete is only logged, and callers get no signal of it.
        if (!fileOrDirectory.delete()) {
            BKUtilLogger.showErrorLog("bk_test", "Failed to delete file:", new FileNotFoundException("Failed to delete file: " + fileOrDirectory));
        }
    }

    public static void copyRecursively(File source, File destination) {
        try {
            // Any failure is swallowed, which can leave a partial copy at the destination.
            copyOrThrow(source, destination);
        } catch (Exception ignore) {
        }
    }

    private static void copyOrThrow(File source, File destination) throws IOException {
        // Files are copied byte for byte in 1024-byte chunks, and directories by recursing over
        // their entries; try-with-resources closes both streams even when a write fails.
        boolean isDir = source.isDirectory();
        if (!isDir) {
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] buf = new byte[1024];
                int leng;
                while ((leng = in.read(buf)) > 0) {
                    out.write(buf, 0, leng);
                }
            }
            return;
        }
        // mkdir creates a single level, so the destination's parent must already exist; otherwise
        // opening the first file child fails with FileNotFoundException.
        if (!destination.exists()) destination.mkdir();
        // list gives null for an unreadable directory, which copies nothing and raises no error.
        String[] children = source.list();
        if (children != null) {
            for (String dirName : children) {
                copyOrThrow(new File(source, dirName), new File(destination, dirName));
            }
        }
    }

    /**
     * The source is deleted only when the copy completes without an exception.
     */
    public static void moveDirectory(String fromDir, String toDir) {
        try {
            File to = new File(toDir);
            File from = new File(fromDir);
            // If copyOrThrow throws, the source stays in place and whatever was already copied
            // remains at the destination.
            copyOrThrow(from, to);
            deleteRecursively(from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds campaigns from flat rows, one row per message, activity and tag, and expects the
     * rows of one message and of one activity to come consecutively. A new MessageID
     * (case-insensitive) starts a campaign, the same ActID adds that row's tag to the last
     * activity, and a new ActID adds an activity. Rows (M1,A1,t1), (M1,A1,t2), (M1,A2,t3),
     * (M2,A3,t4) give M1 with A1 [t1,t2] and A2 [t3], and M2 with A3 [t4]. M1 rows split by
     * another message would produce two M1 campaigns.
     */
    public final ArrayList<InboxCampaign> parseMessages(ArrayList<ContentValues> values) {
        ArrayList<InboxCampaign> tempMessagesList = new ArrayList<>();
        String tempMsgId = "";
        InboxCampaign backupInboxData = null;
        String tempActId = "";
        for (int i = 0; i < values.size(); i++) {
            ContentValues contentValues = values.get(i);
            String messageId = contentValues.getAsString("MessageID");
            String activityId = contentValues.getAsString("ActID");
            if (!tempMsgId.equalsIgnoreCase(messageId)) {
                backupInboxData = new InboxCampaign();
                tempMessagesList.add(backupInboxData);
                backupInboxData.setHeader(contentValues.getAsString("Date"));
                backupInboxData.setId(contentValues.getAsString("MessageID"));
                backupInboxData.setName(contentValues.getAsString("CampaignID"));
                backupInboxData.setCampaignId(contentValues.getAsString("ruleId"));
                backupInboxData.setGroupId(contentValues.getAsString("journeyId"));
                backupInboxData.setCount(contentValues.getAsInteger("MsgStatus"));
                backupInboxData.setHeader(contentValues.getAsString("Date"));
                backupInboxData.setDescription(contentValues.getAsString("Title"));
                // A new list for each campaign, so one message's activities do not carry over into
                // the next; the following rows of the same message reuse it.
                currentActivities = new ArrayList<>();
                currentActivities.add(buildActivity(values, i, activityId));
                tempMsgId = messageId;
                tempActId = activityId;
            } else if (tempActId.equalsIgnoreCase(activityId)) {
                // Extends currentTags, the list buildActivity handed to the previous activity,
                // instead of creating a new activity.
                currentTags.add(contentValues.getAsString("ActTag"));
            } else {
                currentActivities.add(buildActivity(values, i, activityId));
                tempMsgId = messageId;
                tempActId = activityId;
            }
            // Set again on every row, so the campaign ends up holding the list that includes its
            // last activity.
            if (backupInboxData != null) {
                backupInboxData.setActivities(currentActivities);
            }
        }
        return tempMessagesList;
    }

    /**
     * Maps one row to an activity: ActStatus to read state, ActType to index, CampaignID to
     * message, ActivityData to button text, the ActID to caption and MessageID to footer. It also
     * resets currentTags to a new list seeded with this row's tag, and parseMessages appends later
     * tags of the same activity to that list.
     */
    public final InboxActivity buildActivity(ArrayList<ContentValues> values, int counter, String activityId) {
        InboxActivity inboxActivity = new InboxActivity();
        ContentValues contentValues = values.get(counter);
        inboxActivity.setReadState(contentValues.getAsInteger("ActStatus"));
        inboxActivity.setIndex(contentValues.getAsInteger("ActType"));
        inboxActivity.setMessage(contentValues.getAsString("CampaignID"));
        inboxActivity.setButtonText(contentValues.getAsString("ActivityData"));
        currentTags = new ArrayList<>();
        currentTags.add(contentValues.getAsString("ActTag"));
        inboxActivity.setTagList(currentTags);
        inboxActivity.setCaption(activityId);
        inboxActivity.setFooter(contentValues.getAsString("MessageID"));
        return inboxActivity;
    }
    //----------------------------------UTILS METHOD ENDS----------------------------------------//

    //----------------------------------CALLBACK INTERFACE BEGINS--------------------------------------//
    public final DatabaseCallback dbCallback = new DatabaseCallback() {
        @Override
        public void onResult(ArrayList<ContentValues> values, byte respcode, int requestId) {
            // Routes by request id: 501 follows insertInbox, 502 follows the lookup in
            // retrievePushMessage, and 503 follows the lookup in loadCurrentMessage. 501 and 503
            // are where the message walk moves forward.
            switch (requestId) {
                case 501: // inbox message stored
                    BKUtilLogger.showDebugLog("bk_test", "bk push " + "OPT_PUT_INBOX" + "---is from push notification" + BKCoreManager.getInstance().isSurveyEnabled);
                    // Saving is done, so the walk moves to the next notification; while
                    // isSurveyEnabled is set, the saved push message's activity is also opened.
                    processNextMessage();
                    if (BKCoreManager.getInstance().isSurveyEnabled) {
                        fetchPushActivity(getCurrentMsgId());
                    }
                    break;
                case 502: // push message looked up
                    if (values == null) {
                        BKUtilLogger.showErrorLog("bk_test", " bk push " + "message= data null " + getCurrentMsgId() + "resp:" + respcode);
                        // The message is not stored locally, so it is fetched from the server;
                        // fetchInboxUpdate saves it, and the save comes back through 501.
                        fetchInboxUpdate(getCurrentMsgId());
                    } else {
                        if (BKCoreManager.getInstance().isSurveyEnabled) {
                            BKUtilLogger.showDebugLog("bk_test", " bk push " + "message= data not null " + " isFromPush:::" + BKCoreManager.getInstance().isSurveyEnabled + "data:::" + values + "resp::" + respcode + getCurrentMsgId());
                            fetchPushActivity(getCurrentMsgId());
                        }
                    }
                    break;

                case 503: // current message looked up
                    // Already stored: its activities are synced and the walk continues. Not
                    // stored: it is saved, and the 501 reply continues the walk.
                    if (values != null) {
                        dbOperations.syncActivities(getCurrentMessageOf(InboxManager.this));
                        processNextMessage();
                    } else {
                        sendMessageFor(getCurrentMessageOf(InboxManager.this));
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //----------------------------------CALLBACK INTERFACE ENDS--------------------------------------//

    public void retrievePushMessage(Context context, String msgId) {
        // Entry point for a tapped push message. Resetting currentIndex and totalCount to 0 means
        // the 501 reply's processNextMessage moves to index 1, fails 1 < 0, and goes straight to
        // notifyDetailsLoaded; setting isSurveyEnabled makes 501 and 502 open the message's
        // activity.
        this.context = context;
        currentIndex = 0;
        totalCount = 0;
        currentMsgId = msgId;
        BKCoreManager.getInstance().isSurveyEnabled = true;
        BKUtilLogger.showDebugLog("bk_test", "isFromPushNotification::" + " retrievePushMessage::" + BKCoreManager.getInstance().isSurveyEnabled + "msgId:" + msgId);
        initDbOperations(context);
        String userInf = BKCoreManager.getInstance().appUid;
        this.dbOperations.queryInboxMessage(msgId, userInf, 502, dbCallback);
    }

    public final void initDbOperations(Context context) {
        // Created once and then reused, so contexts passed in later calls are ignored here.
        if (dbOperations == null) {
            dbOperations = new InboxDbOperations(context);
        }
    }

    public void loadInbox(final Context context, final InboxLoader loader) {

        // With no network the call returns silently, and the listener gets neither data nor an
        // error.
        if (!ConnectivityUtils.isNetworkAvailable(context)) {
            BKUtilLogger.showErrorLog("bk", "No Network Available");
            return;
        }
        this.context = context;
        String appUid = BKCoreManager.getInstance().appUid;
        UserInfoOperations localeOps = new UserInfoOperations(context);
        // The stored locale code is used if present; an empty or missing one falls back to the
        // device locale in a form such as en_US. The chosen code is stored in lastActivityKey
        // before the request is sent.
        localeOps.queryLocaleCode(appUid, -1, new DatabaseCallback() {
            @Override
            public void onResult(ArrayList<ContentValues> values, byte respCode, int requestCode) {
                String localeCode;
                if (values != null && values.size() > 0) {
                    localeCode = values.get(0).getAsString("localeCode");
                } else {
                    localeCode = null;
                }
                if (TextUtils.isEmpty(localeCode)) {
                    localeCode = context.getResources().getConfiguration().locale.toString();
                }
                BKCoreManager.getInstance().lastActivityKey = localeCode;
                requestInbox(getContext(), localeCode, loader);
            }
        });
    }

    private static InboxCampaign getCurrentMessageOf(InboxManager manager) {
        return manager.currentMessage;
    }

    public final void requestInbox(Context context, String localeCode, InboxLoader loader) {
        // InboxFetchCallback hands a successful body to the loader, and the loader's
        // StringCallback leads into handleResponse with isFromPush true.
        NetworkExecutor.execute(new ActivityApiRequest(context).buildInboxRequest(context, localeCode), new InboxFetchCallback(this, loader, context));
    }

    private Context getContext() {
        return this.context;
    }

    private String getUserId() {
        return this.userId;
    }

    /**
     * Behaves exactly like openActivityIfPresent: a null or empty id is ignored.
     */
    public void openActivityIfNotEmpty(String activityId) {
        if (!TextUtils.isEmpty(activityId)) {
            openActivityById(activityId);
        }
    }

    public void openActivityIfPresent(String activityId) {
        if (!TextUtils.isEmpty(activityId)) {
            openActivityById(activityId);
        }
    }

    /**
     * A logging-only callback is passed only when both activityCallback and the SDK callback are
     * null. If only activityCallback is null, null is passed. Nothing happens when there is no
     * QuadaVan instance.
     */
    public final void openActivityById(String activityId) {
        QuadaVan bkInstance = QuadaVan.getBKInstance();
        if (bkInstance != null) {
            // The fallback callback only logs each activity event with its type or error code.
            bkInstance.getActivity(activityId, BKCoreManager.getInstance().activityCallback == null && QuadaVan.getBKInstance().getQuadaVanCallback() == null ? new BKActivityCallback() {
                @Override
                public void onActivityCreated(BKActivityTypes bkActivityTypes) {
                    BKUtilLogger.showErrorLog("bk_test", "onActivityCreated activityType : " + bkActivityTypes.name());
                }

                @Override
                public void quadaVanActivityPerformedActionWithParams(BKActivityTypes bkActivityTypes, Map<String, Object> map) {
                    BKUtilLogger.showErrorLog("bk_test", "onActivityDestroyed activityType : " + bkActivityTypes.name() + ", actionData : " + map);
                }

                @Override
                public void onActivityDestroyed(BKActivityTypes bkActivityTypes) {
                    BKUtilLogger.showErrorLog("bk_test", "onActivityDestroyed activityType : " + bkActivityTypes.name());
                }

                @Override
                public void onActivityError(int errorCode) {
                    BKUtilLogger.showErrorLog("bk_test", "BK activity error ==" + errorCode);
                }

                @Override
                public void onActivitySkipped(BKActivityTypes bkActivityTypes) {
                    BKUtilLogger.showErrorLog("bk_test", "onActivitySkipped activityType : " + bkActivityTypes.name());
                }
            } : BKCoreManager.getInstance().activityCallback);
        }
    }

    public final void prepareRuleEngine() {
        // Reads the rule set saved earlier in RuleEngineStore and prepares the shared rule engine
        // from its first row; when no row is stored the engine is left untouched.
        RuleEngineStore ruleEngineStore = new RuleEngineStore(context);
        ruleEngineStore.queryRules(-1, new DatabaseCallback() {
            @Override
            public void onResult(ArrayList<ContentValues> values, byte respCode, int requestCode) {
                if (values == null || values.size() == 0) return;
                ContentValues contentValues = values.get(0);
                String strAgg = contentValues.getAsString("aggDef");
                String strAggValues = contentValues.getAsString("aggValues");
                String rules = contentValues.getAsString("rules");
                String aggregateMap = contentValues.getAsString("aggMap");
                BKCoreManager.getInstance().ruleEngine.prepareEngine(strAgg, strAggValues,
                        rules, aggregateMap, getContext());
            }
        });
    }

    /**
     * Moves the walk one step. The index is incremented before the compare, so with totalCount 3
     * the calls read indexes 0, 1 and 2, and the fourth call finishes by notifying and then
     * reloads from the database if fromPushFlag is set.
     */
    public final void processNextMessage() {
        ++this.currentIndex;
        if (this.currentIndex < this.totalCount) {
            loadCurrentMessage();
        } else {
            notifyDetailsLoaded();
            if (this.fromPushFlag) {
                loadFromDatabase();
            }
        }
    }

    public final void loadCurrentMessage() {
        String messageId;
        try {
            // A non-object element, or an index past the end of the array, throws and lands in the
            // catch below.
            JSONObject inbox = new JSONObject(this.notificationsArray.get(this.currentIndex).toString());
            this.currentMessage = InboxResponseParser.parseCampaign(inbox, this.userId);
            BKUtilLogger.showDebugLog("bk_test", " inbox module message  mINBOXDATA:::::::::::::::::::= " + this.currentMessage);
            messageId = this.currentMessage.getId();
        } catch (Exception e) {
            e.printStackTrace();
            // After a parse failure the message is skipped and the chain moves on to the next
            // one.
            if (listener != null) listener.onError("error");
            messageId = "";
            processNextMessage();
            return;
        }
        String userId = BKCoreManager.getInstance().appUid;
        // The 503 reply decides between syncing and saving, and either way the walk continues from
        // dbCallback rather than from here.
        dbOperations.queryInboxMessage(messageId, userId, 503, dbCallback);
    }

    public final void groupByDate() {
        // Headers are epoch seconds written as decimal strings; a non-numeric header throws
        // NumberFormatException out of this method. Messages are sorted by DateComparator and then
        // reversed, older days become group keys in that order, and the keys for today and
        // yesterday are put in front, today first. Each key then maps to the messages whose
        // formatted date equals it.
        Collections.sort(messages, new DateComparator());
        Collections.reverse(messages);
        String todayStr = "";
        String yesterdayStr = "";
        dateGroups.clear();
        messagesByDate.clear();
        for (int i = 0, len = this.messages.size(); i < len; ++i) {
            // Seconds become milliseconds, so a header of 90 becomes 90000.
            long time = (Long.parseLong(this.messages.get(i).getHeader())) * 1000L;
            long todayStart = TimeUtils.getStartOfToday();
            long yesterdayStart = TimeUtils.getStartOfYesterday();
            if (time < yesterdayStart) {
                String olderStr = TimeUtils.formatDate(new Date(time));
                if (!dateGroups.contains(olderStr)) {
                    dateGroups.add(olderStr);
                }
            } else if (time >= yesterdayStart && time < todayStart) {
                yesterdayStr = TimeUtils.formatDate(new Date(time));
            } else if (time > todayStart) {
                todayStr = TimeUtils.formatDate(new Date(time));
            }
        }
        // Today's key goes to index 0 and yesterday's to index 1, or to index 0 when there is
        // nothing from today, ahead of the older days.
        if (!TextUtils.isEmpty(todayStr)) {
            dateGroups.add(0, todayStr);
            if (!TextUtils.isEmpty(yesterdayStr)) {
                dateGroups.add(1, yesterdayStr);
            }
        } else if (!TextUtils.isEmpty(yesterdayStr)) {
            dateGroups.add(0, yesterdayStr);
        }
        ArrayList<ArrayList<InboxCampaign>> dateBased = new ArrayList<>();
        int i = 0, j;
        // Each key scans every message, so a message lands in the group whose key equals its own
        // formatted date.
        while (i < dateGroups.size()) {
            ArrayList<InboxCampaign> list = new ArrayList<>();
            j = 0;
            for (int messageCount = this.messages.size(); j < messageCount; ++j) {
                String date = TimeUtils.formatDate(new Date(Long.parseLong(this.messages.get(j).getHeader()) * 1000L));
                if (dateGroups.get(i).equals(date)) {
                    list.add(this.messages.get(j));
                }
            }
            dateBased.add(list);
            ++i;
        }
        // dateBased lines up by index with dateGroups, so the map pairs each key with the list
        // built for it.
        for (j = 0; j < dateGroups.size(); ++j) {
            messagesByDate.put(dateGroups.get(j), dateBased.get(j));
        }
    }

    public final void notifyDetailsLoaded() {
        QuadaVan.getBKInstance();
        // Runs once a walk ends or finds no notifications: it starts the streak loader unless the
        // license is lite, marks the inbox loaded, flushes queued events, starts the session and
        // records the install and launch events.
        if (!QuadaVan.isLicenseTypeLite(context)) {
            new StreakDataLoader(context, BKCoreManager.getInstance().ruleEngine);
        }
        BKCoreManager.isInboxLoaded = true;
        BKCoreManager.flushPendingEvents();
        BKCoreManager.initializeSession();
        sendAppEvents();
        // isInitialized is cleared here, so the details-loaded callback fires once until the flag
        // is set again; the dedicated callback takes precedence over the general one.
        if (BKCoreManager.getInstance().isInitialized) {
            BKCoreManager.getInstance().isInitialized = false;
            if (QuadaVan.getBKInstance().getBkCampaignDetailsLoadedCallback() != null) {
                QuadaVan.getBKInstance().getBkCampaignDetailsLoadedCallback().quadavanCampaignDetailsLoaded();
            } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
                QuadaVan.getBKInstance().getQuadaVanCallback().quadavanCampaignDetailsLoaded();
            }
        }
    }

    public final void sendAppEvents() {
        BKCoreManager.getInstance().createDefaultEvent(BKProperties.BKEventSubType.BK_EVENT_APP_INSTALL.getValue());
        BKCoreManager.getInstance().createDefaultEvent(BKProperties.BKEventSubType.BK_EVENT_APP_LAUNCH.getValue());
    }

    public final void loadFromDatabase() {
        BKUtilLogger.showDebugLog("bk_test", "fetchInboxFromDB");
        String userId = BKCoreManager.getInstance().appUid;
        // Request id 1. The reply is parsed, grouped and reported with isEmpty true when no rows
        // or no campaigns came back. prepareRuleEngine starts right after the query is issued, not
        // from its callback.
        dbOperations.queryInboxWithTags(userId, 1, new DatabaseCallback() {
            @Override
            public void onResult(ArrayList<ContentValues> values, byte respcode, int requestId) {
                boolean isEmpty = true;
                // Reset first, so an empty result reports an empty list and not the previous
                // load's messages.
                messages = new ArrayList<>();
                if (values != null && !values.isEmpty()) {
                    messages = parseMessages(values);
                    if (messages.size() > 0) isEmpty = false;
                }
                groupByDate();
                if (InboxManager.this.listener != null) {
                    listener.onDataLoaded(isEmpty, messages, dateGroups, messagesByDate);
                }
            }
        });
        prepareRuleEngine();
    }

    public final void fetchInboxUpdate(String messageId) {
        // Called when a push message is missing locally; it returns silently when offline.
        if (!ConnectivityUtils.isNetworkAvailable(context)) {
            return;
        }
        ActivityApiRequest apiRequest = new ActivityApiRequest(context);
        RequestConfig config = apiRequest.buildPushUpdateRequest(messageId);
        NetworkExecutor.execute(config, new NetworkResponseListener() {
            @Override
            public void onResponse(int requestType, String message, int responseCode, Object responseObj, String exception) {
                BKUtilLogger.showDebugLog("bk_test", "push inbox update response==" + responseObj);
                if (responseCode == 0) {
                    JSONObject message_data;
                    try {
                        BKUtilLogger.showDebugLog("bk_test", " inbox module message response== " + responseObj);
                        JSONObject inbox = new JSONObject(responseObj.toString());
                        message_data = inbox;
                        InboxCampaign data = InboxResponseParser.parseCampaign(inbox, getUserId());
                        BKUtilLogger.showDebugLog("bk_test", "inbox data===================" + data);
                        // The parsed campaign is saved at once, and insertInbox's 501 reply moves
                        // the walk on.
                        sendMessageFor(data);
                    } catch (Exception e) {
                        BKUtilLogger.showErrorLog("bk_test", "getNotificationMessages", e);
                        if (listener != null) listener.onError("error");
                        return;
                    }
                    try {
                        // Wraps the single message as a one-element notifications response with
                        // its rewards and runs handleResponse with isFromPush false, so
                        // notificationsArray keeps only the merged rewards. A message without a
                        // rewards array throws here, and handleResponse is then skipped.
                        JSONObject prepareResp = new JSONObject();
                        JSONArray data = new JSONArray();
                        data.put(message_data);
                        prepareResp.put("notifications", data);
                        JSONArray rewardArray = message_data.getJSONArray("rewards");
                        prepareResp.put("rewards", rewardArray);
                        handleResponse(prepareResp.toString(), 0, getContext(), false);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    // Picture Download
    public static void downloadImage(final Context context, final String url, final String failagePath) {

        try {
            ActivityApiRequest apiRequest = new ActivityApiRequest(context);
            // On code 0 the response object is cast to Bitmap and written to failagePath; any
            // other code is only logged.
            RequestConfig config = apiRequest.buildImageRequest(url);
            config.setTag(url);
            NetworkExecutor.execute(config, new NetworkResponseListener() {
                @Override
                public void onResponse(int requestType, String message, int responseCode, Object responseObj, String exception) {
                    if (responseCode == 0) {
                        BKUtilLogger.showDebugLog("bk_test", "download success for ad" + url);
                        Bitmap bitmap = (Bitmap) responseObj;
                        FileUtils.saveBitmap(failagePath, bitmap);
                    } else {
                        BKUtilLogger.showErrorLog("bk_test", " Download Error Occurred:: " + " " + url);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            BKUtilLogger.showErrorLog("bk_test", e.getMessage());
        }
    }

    /**
     * Creates or updates one badge row. handleResponse calls queryBadge with the key id followed
     * by campaignId and request 253; onResult then updates the existing row through
     * saveBadgeValues or inserts a new one, and it only logs the 254 insert and 255
     * achieved-update replies. The context is held weakly, and a cleared reference skips the
     * insert.
     */
    public static final class BadgeCallback implements DatabaseCallback {

        public final InboxDbOperations dbOps;
        public final JSONObject badgeJson;
        public final WeakReference<Context> contextRef;

        public BadgeCallback(JSONObject badgeObj, InboxDbOperations dbOperations, Context ctx) {
            dbOps = dbOperations;
            badgeJson = badgeObj;
            contextRef = new WeakReference<>(ctx);
        }

        public final void saveBadgeValues(ContentValues inboxValues, JSONObject json) {
            // putIfChanged compares each value with the stored row inboxValues and fills
            // contentValues, and its boolean result is taken as changed. A missing required JSON
            // key throws JSONException and aborts the whole update.
            try {
                String badgeId = json.getString("id");
                String campaignId = json.getString("campaignId");
                ContentValues contentValues = new ContentValues();
                InboxDbOperations.putIfChanged(inboxValues, "name", json.getString("name"), contentValues);
                InboxDbOperations.putIfChanged(inboxValues, "badgeDesc", json.getString("description"), contentValues);
                InboxDbOperations.putIfChanged(inboxValues, "title", json.getString("title"), contentValues);
                ArrayList<String> tags = new ArrayList<>();
                if (json.has("tags")) {
                    JSONArray jsonArray = json.getJSONArray("tags");
                    int i = 0;
                    while (i < jsonArray.length()) {
                        tags.add(jsonArray.getString(i));
                        i++;
                    }
                }
                // Tags are stored joined by commas and compared against the stored string like the
                // other columns.
                InboxDbOperations.putIfChanged(inboxValues, "tags", UiUtils.joinWithComma(tags), contentValues);
                String imageURL = json.getString("image");
                boolean imageChanged = InboxDbOperations.putIfChanged(inboxValues, "badgeImage", imageURL, contentValues);
                String imageName = json.getString("imageName");
                String badgeDir = getBadgeDir(contextRef.get());
                String failagePath = badgeDir + File.separator + imageName;
                boolean pathChanged = InboxDbOperations.putIfChanged(inboxValues, "badgeImageName", failagePath, contentValues);
                // The image is fetched only when its URL or path changed, the file is absent and
                // the path stays inside the badge directory, so an imageName like ../x is never
                // written.
                if ((imageChanged || pathChanged) && !new File(failagePath).exists()
                        && isInsideDir(badgeDir, new File(failagePath)))
                    downloadImage(contextRef.get(), imageURL, failagePath);
                // status and achievedTime are put whether or not anything changed, and a missing
                // at key stores 0.
                contentValues.put("status", 1);
                Long achievedTime = json.optLong("at", 0L);
                contentValues.put("achievedTime", achievedTime);
                if (contentValues.size() > 0) {
                    // The key is badgeId followed by campaignId, with single quotes doubled for
                    // the SQL literal: id b1 and campaign c'1 give badgeId = 'b1c''1'.
                    String whereClause = String.format("%1$s = '%2$s'", "badgeId", (badgeId + campaignId).replace("'", "''"));
                    dbOps.updateTable("Badges", whereClause, contentValues, -1, null);
                }
                // Reported with request 255, which onResult only logs.
                dbOps.updateBadgeAchieved(badgeId, achievedTime, 255, this);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onResult(ArrayList<ContentValues> arrayList, byte status, int requestId) {
            switch (requestId) {
                case 253: // badge looked up
                    // A missing or empty row list means no badge with that key exists yet.
                    boolean isBage = (arrayList != null && arrayList.size() != 0);
                    if (isBage) {
                        ContentValues inboxValues = arrayList.get(0);
                        saveBadgeValues(inboxValues, badgeJson);
                    } else {
                        Context ctx = contextRef.get();
                        if (ctx != null) {
                            insertBadge(badgeJson, ctx);
                        }
                    }
                    break;
                case 254:
                    BKUtilLogger.showDebugLog("bk_test", "Badge Inserted: " + badgeJson.optString("id"));
                    break;
                case 255:
                    BKUtilLogger.showDebugLog("bk_test", "Badge Updated: " + badgeJson.optString("id"));
                    break;
                default:
                    break;
            }
        }

        public final void insertBadge(JSONObject badgeObject, Context context) {
            if (badgeObject == null) return;
            // Null input is ignored. Every field except tags and at is required, and one missing
            // key throws JSONException so that nothing is inserted.
            try {
                String badgeId = badgeObject.getString("id");
                String campaignId = badgeObject.getString("campaignId");
                String name = badgeObject.getString("name");
                String imageURL = badgeObject.getString("image");
                String description = badgeObject.getString("description");
                String title = badgeObject.getString("title");
                String imageName = badgeObject.getString("imageName");
                String campaignName = badgeObject.getString("campName");
                Long achievedTime = badgeObject.optLong("at", 0L);
                ArrayList<String> tags = new ArrayList<>();
                if (badgeObject.has("tags")) {
                    JSONArray jsonArray = badgeObject.getJSONArray("tags");
                    int i = 0;
                    while (i < jsonArray.length()) {
                        tags.add(jsonArray.getString(i));
                        i++;
                    }
                }
                String tag = UiUtils.joinWithComma(tags);
                String filePath = getBadgeDir(context);
                String failagePath = filePath + File.separator + imageName;
                // The download is skipped when the file already exists or the name escapes the
                // badge directory, but the row is inserted with that path either way.
                if (!new File(failagePath).exists() && isInsideDir(filePath, new File(failagePath)))
                    downloadImage(context, imageURL, failagePath);
                ContentValues contentValues = new ContentValues();
                // Stored under the same concatenated key that queryBadge and saveBadgeValues use.
                contentValues.put("badgeId", badgeId + campaignId);
                contentValues.put("name", name);
                contentValues.put("badgeImage", imageURL);
                contentValues.put("badgeDesc", description);
                contentValues.put("title", title);
                contentValues.put("badgeImageName", failagePath);
                contentValues.put("status", 1);
                contentValues.put("tags", tag);
                contentValues.put("campaignName", campaignName);
                contentValues.put("achievedTime", achievedTime);
                dbOps.insertBadges(contentValues, 254, this);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void saveMessage(InboxCampaign message) {
        // insertInbox's 501 reply moves the walk on. Badge activities are inserted with no
        // callback, and the file downloads start on their own threads without being awaited.
        this.dbOperations.insertInbox(message, 501, dbCallback);
        this.dbOperations.insertBadgeActivities(message, -1, null);
        downloadActivityFiles(message);
    }

    /**
     * A new message's activity files (the zip an activity names by "filename" and serves at
     * "url", e.g. an ad's ads.txt and images), fetched and unpacked as a sync of a changed
     * activity does.
     */
    public final void downloadActivityFiles(InboxCampaign message) {
        JSONArray raw = message.rawActivities;
        // Activities missing either filename or url are skipped; badge activities unpack under
        // bkBadge and all others under bkInbox.
        for (int i = 0; raw != null && i < raw.length(); i++) {
            JSONObject act = raw.optJSONObject(i);
            if (act == null || !act.has("filename") || !act.has("url")) continue;
            String parent = act.optInt("type") == BKActivityTypes.ACTIVITY_BADGES.getValue() ? getBadgeDir(context) : getInboxDir(context);
            String imagePath = parent + File.separator + act.optString("filename");
            // Rejects filenames that resolve outside the parent, such as ../x.
            if (!isInsideDir(parent, new File(imagePath))) continue;
            // The download is skipped when a directory already exists at the path cut at its last
            // hyphen: parent/promo-v2 checks parent/promo, and a path with no hyphen checks
            // itself.
            if (!new File(stripLabelSuffix(imagePath)).isDirectory()) {
                // Each download runs on its own thread named after the filename and is given the
                // URL, the path plus .zip, the parent directory and the final path.
                new Thread(new com.quadavan.apirequests.ImageDownloader.DownloadTask(act.optString("url"), imagePath + ".zip", parent, imagePath), act.optString("filename")).start();
            }
        }
    }

    private static String getCurrentMsgId() {
        return currentMsgId;
    }

    public final void fetchPushActivity(String msgId) {
        String appUid = BKCoreManager.getInstance().appUid;
        // On success the first row's ActID and CampaignID are concatenated into the id that is
        // opened. isSurveyEnabled is cleared first, so later 501 or 502 replies do not call this
        // again.
        dbOperations.queryActivitiesByMessageId(msgId, appUid, 123456, new DatabaseCallback() {
            @Override
            public void onResult(ArrayList<ContentValues> values, byte respCode, int requestCode) {
                BKUtilLogger.showDebugLog("bk_test", "BK activity with push data response ==" + respCode + "data---" + values);
                if (respCode == 0 && values != null) {
                    ContentValues contentValues = values.get(0);
                    String activityId = contentValues.getAsString("ActID");
                    String campaignId = contentValues.getAsString("CampaignID");
                    BKCoreManager.getInstance().isSurveyEnabled = false;
                    BKUtilLogger.showDebugLog("bk_test", "BK activity called ==");
                    openActivityById(UiUtils.concat(activityId, campaignId));
                }
            }
        });
    }

    private void sendMessageFor(InboxCampaign message) {
        saveMessage(message);
    }

    public void initialize(Context context1, InboxListener listener1, boolean fromPushFlag1, final InboxLoader loader) {
        // listener and fromPushFlag are set before loadInbox because the response path reads them.
        this.fromPushFlag = fromPushFlag1;
        context = context1;
        listener = listener1;
        initDbOperations(context);
        localeDbOperations = new UserInfoOperations(context);
        loadInbox(context, loader);
    }

    public final void handleResponse(String response, int responseCode, Context context, boolean isFromPush) {
        try {

            // The body is parsed before the code is checked, so a non-JSON body reports onError
            // even with a non-zero code; a non-zero code otherwise only reloads from the database
            // when fromPushFlag is set.
            JSONObject responseJson = new JSONObject(response);
            if (responseCode != 0) {
                if (fromPushFlag) {
                    loadFromDatabase();
                }
                return;
            }
            // A missing notifications key throws JSONException and reports onError.
            notificationsArray = (JSONArray) responseJson.get("notifications");
            // Runs before the ids are collected, so merged rewards and their triviaId msgIds count
            // as present below.
            mergeRewards(responseJson.optJSONArray("rewards"), isFromPush);

            // Reset so that the first processNextMessage reads index 0.
            currentIndex = -1;
            final List<String> aggRulesIdList = collectActivityIds(notificationsArray);
            final Set<String> msgIds = collectMessageIds(notificationsArray);
            initDbOperations(context);
            final String userId = BKCoreManager.getInstance().appUid;
            // isFromPush true (the loadInbox path) prunes stale messages; false (the
            // fetchInboxUpdate path) handles badge-type notifications instead.
            if (isFromPush) {
                broadcastIfMissing(context, msgIds);
                dbOperations.queryMessageIds(userId, new DatabaseCallback() {
                    @Override
                    public void onResult(ArrayList<ContentValues> values, byte respCode, int requestCode) {
                        if (values != null) {
                            Set<String> dbMsgIds = new HashSet<>();
                            for (final ContentValues data : values) {
                                String msgId = data.getAsString("MessageID");
                                dbMsgIds.add(msgId);
                            }
                            // What remains are stored messages missing from the response. With m1,
                            // m2 and m3 stored and a response of m2, both m1 and m3 are pruned.
                            // Badge activities lose their badge row, other activities lose their
                            // bkInbox folder unless the response still lists that activity id, and
                            // then the message row is deleted.
                            dbMsgIds.removeAll(msgIds);

                            if (dbMsgIds.size() > 0) {
                                final String appUid = BKCoreManager.getInstance().appUid;
                                for (final String msgId : dbMsgIds) {
                                    dbOperations.queryActivitiesByMessageId(msgId, appUid, 10909, new DatabaseCallback() {
                                        @Override
                                        public void onResult(ArrayList<ContentValues> activities, byte status, int requestId) {
                                            if (activities == null) {
                                                return;
                                            }
                                            for (ContentValues activity : activities) {
                                                int type = Integer.parseInt(activity.getAsString("ActType"));
                                                if (type == BKActivityTypes.ACTIVITY_BADGES.getValue()) {
                                                    String id = activity.getAsString("ActID");
                                                    String campaignId = activity.getAsString("CampaignID");

                                                    String badgeId = UiUtils.concat(id, campaignId);
                                                    dbOperations.deleteBadge(badgeId);
                                                } else {
                                                    String actId = activity.getAsString("ActID");
                                                    if (!aggRulesIdList.contains(actId)) {
                                                        String activityImagePath = getInboxFilePath(getContext(), actId);
                                                        File activityDir = new File(activityImagePath);
                                                        if (isInsideDir(getInboxDir(getContext()), activityDir)) {
                                                            deleteRecursively(activityDir);
                                                        }
                                                    }
                                                }
                                            }
                                            dbOperations.deleteInboxMessage(msgId, appUid);
                                        }
                                    });
                                }
                            }
                        } else if (msgIds != null && msgIds.isEmpty()) {
                            dbOperations.clearBadges();
                        }
                    }
                });
            }
            if (!isFromPush) {
                // Badge activities delivered as notifications
                for (int i = 0; i < notificationsArray.length(); i++) {
                    try {
                        JSONObject activityObject = notificationsArray.optJSONObject(i);
                        // Only the first activity of each notification is checked; entries without
                        // this nesting, or with a non-numeric type, are skipped by the empty
                        // catch.
                        JSONObject object = activityObject.getJSONObject("customData").getJSONObject("bk")
                                .getJSONArray("activity").optJSONObject(0);
                        int activityType = Integer.parseInt(JsonUtils.getStringField(object, "type"));
                        if (activityType == BKActivityTypes.ACTIVITY_BADGES.getValue()) {
                            String badgeId = activityObject.getString("id");
                            String campaignId = activityObject.getString("campaignId");
                            BadgeCallback badgeCallback = new BadgeCallback(activityObject, dbOperations, context);
                            dbOperations.queryBadge(badgeId + campaignId, 253, badgeCallback);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            //Normal Badges
            if (responseJson.has("badges")) {
                // Each badge goes through BadgeCallback under the key id followed by campaignId
                // with request 253. A badge missing id or campaignId throws JSONException, which
                // stops the remaining badges, the aggregates and the walk and reports onError.
                JSONArray badges = responseJson.getJSONArray("badges");
                for (int i = 0; i < badges.length(); i++) {
                    JSONObject badgeObject = badges.getJSONObject(i);
                    if (badgeObject != null) {
                        String badgeId = badgeObject.getString("id");
                        String campaignId = badgeObject.getString("campaignId");
                        BadgeCallback badgeCallback = new BadgeCallback(badgeObject, dbOperations, context);
                        dbOperations.queryBadge(badgeId + campaignId, 253, badgeCallback);
                    } else BKUtilLogger.showErrorLog("bk_test", "No badges available");
                }
            }

            // Aggregates are saved and the rule engine prepared before the walk starts.
            prepareAggregates(responseJson);

            // With notifications, the chain reports when the walk ends. With none, details-loaded
            // runs at once and the listener gets isEmpty true with the lists it already holds.
            if (notificationsArray.length() > 0) {
                totalCount = notificationsArray.length();
                processNextMessage();
                return;
            }
            notifyDetailsLoaded();
            if (listener != null) listener.onDataLoaded(true, messages, dateGroups, messagesByDate);
        } catch (JSONException e) {
            BKUtilLogger.showErrorLog("bk_test", "Exception", e);
            if (listener != null) listener.onError(e.getMessage());
        }
    }

    public final void prepareAggregates(JSONObject jsonObject) throws JSONException {

        // All three keys are needed, or nothing is saved. The arrays are saved as strings, then
        // the stored aggregate map is read back and the engine is prepared with it, or with the
        // empty JSON array string [] when no map row exists.
        if (jsonObject.has("aggregates") && jsonObject.has("aggValues") && jsonObject.has("liveRules")) {
            JSONArray aggregates = jsonObject.getJSONArray("aggregates");
            JSONArray aggValues = jsonObject.getJSONArray("aggValues");
            JSONArray liveRules = jsonObject.getJSONArray("liveRules");
            final String aggregates_str = aggregates.toString();
            final String aggValues_str = aggValues.toString();
            final String liveRules_str = liveRules.toString();
            final RuleEngineStore store = new RuleEngineStore(context);
            store.saveAggregates(aggregates_str, aggValues_str,
                    liveRules_str, -1, null);
            store.queryAggregateMap(-1, new DatabaseCallback() {

                @Override
                public void onResult(ArrayList<ContentValues> arrayList, byte status, int requestId) {
                    if (arrayList == null || arrayList.size() <= 0) {
                        BKUtilLogger.showInfoLog("bk_test", "BK -- before prepare engine");
                        BKCoreManager.getInstance().ruleEngine.prepareEngine(aggregates_str,
                                aggValues_str, liveRules_str, "[]", getContext());
                        BKUtilLogger.showInfoLog("bk_test", "BK -- after prepare engine");
                        return;
                    }
                    ContentValues contentValues = arrayList.get(0);
                    String aggregateMap = contentValues.getAsString("aggMap");
                    BKCoreManager.getInstance().ruleEngine.prepareEngine(aggregates_str,
                            aggValues_str, liveRules_str, aggregateMap, getContext());
                }
            });
        }
    }

    public final Set<String> collectMessageIds(JSONArray notifications) {
        // Entries that are not objects or lack msgId are logged and skipped, and duplicate ids
        // collapse into one.
        Set<String> msgIds = new HashSet<>();
        for (int i = 0, length = notifications.length(); i < length; ++i) {
            try {
                JSONObject entry = notifications.getJSONObject(i);
                msgIds.add(entry.getString("msgId"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return msgIds;
    }

    public final void mergeRewards(JSONArray rewards, boolean isFromPush) {
        // Each reward is matched to notifications by msgId, ignoring case, and enriched from its
        // notification with msgStatus, date, message and allUsers. It also takes the
        // notification's repeatActivities array, whose last element's id is set to the reward's
        // last activity id. The reward's msgId becomes triviaId, which is concat(activityId,
        // campaignId) followed by the notification's msgId. A reward that matches no notification
        // is dropped.
        JSONArray finalArray = new JSONArray();
        for (int i = 0; i < notificationsArray.length(); i++) {
            JSONObject jsonObject1 = notificationsArray.optJSONObject(i);
            String groupId = jsonObject1.optString("msgId");
            JSONArray jsonArray = new JSONArray();
            // A null rewards array merges nothing.
            for (int j = 0; rewards != null && j < rewards.length(); j++) {
                try {
                    JSONObject jsonObject = rewards.optJSONObject(j);
                    String groupID = jsonObject.optString("msgId");
                    if (groupID.equalsIgnoreCase(groupId)) {
                        jsonArray.put(jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONObject data;
            for (int k = 0; k < jsonArray.length(); k++) {
                data = jsonArray.optJSONObject(k);
                try {
                    data.put("msgStatus", jsonObject1.getString("msgStatus"));
                    data.put("date", jsonObject1.getString("date"));
                    data.put("message", jsonObject1.getString("message"));
                    JSONObject customObj = data.getJSONObject("customData");
                    JSONObject bkObj = customObj.getJSONObject("bk");
                    String campaignId = bkObj.getString("campaignId");
                    JSONArray arrayList = bkObj.getJSONArray("activity");
                    int activityIndex = arrayList.length() - 1;
                    String activityId = arrayList.getJSONObject(activityIndex).getString("id");
                    String triviaId = UiUtils.concat(activityId, campaignId) + groupId;
                    JSONObject mainObj = jsonObject1.getJSONObject("customData");
                    JSONObject mainbk = mainObj.getJSONObject("bk");
                    bkObj.put("allUsers", mainbk.getString("allUsers"));
                    data.put("triviaId", triviaId);
                    JSONArray mainArray = mainbk.getJSONArray("repeatActivities");
                    int index = mainArray.length() - 1;
                    JSONObject rewardObj = mainArray.getJSONObject(index);
                    rewardObj.put("id", activityId);
                    bkObj.put("repeatActivities", mainArray);
                    customObj.put("bk", bkObj);
                    data.put("customData", customObj);
                    data.put("msgId", triviaId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Appended even when the try above failed partway through.
                finalArray.put(data);
            }
        }
        // isFromPush false replaces the notifications with only the merged rewards, while true
        // appends them after the originals. With notifications [N(m1)] and rewards [R(m1), S(m2)],
        // true gives [N, R'] and false gives [R'].
        if (!isFromPush) notificationsArray = new JSONArray();
        for (int k = 0; k < finalArray.length(); k++) {
            JSONObject data;
            try {
                data = finalArray.getJSONObject(k);
                notificationsArray.put(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final List<String> collectActivityIds(JSONArray notifications) {
        // Gathers the activity ids under customData.bk.activity of each notification, in order;
        // handleResponse uses this list to keep folders of activities that are still listed. A
        // notification whose path breaks contributes only the ids read before the exception.
        List<String> aggRulesIdList = new ArrayList<String>();
        for (int i = 0, length = notifications.length(); i < length; ++i) {
            try {
                JSONObject pustObject = notifications.getJSONObject(i);
                JSONObject customData = pustObject.getJSONObject("customData");
                JSONObject bkData = customData.getJSONObject("bk");
                JSONArray activityIds = bkData.getJSONArray("activity");
                for (int j = 0; j < activityIds.length(); j++) {
                    aggRulesIdList.add(activityIds.getJSONObject(j).getString("id"));
                }
            } catch (JSONException je) {
                je.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return aggRulesIdList;
    }

    public final void broadcastIfMissing(Context context, Set<String> msgIds) {
        // Acts only when isPushEnabled is set and a pendingFlowKey exists. If no message id in the
        // response matches that key (ignoring case), open screens are told to close through a
        // local broadcast, push mode and pending messages are cleared, and the stored message with
        // that id is deleted.
        if (BKCoreManager.getInstance().isPushEnabled) {
            String userId = BKCoreManager.getInstance().appUid;
            if (!TextUtils.isEmpty(BKCoreManager.getInstance().pendingFlowKey)) {
                boolean found = false;
                for (String msgId : msgIds) {
                    if (msgId.equalsIgnoreCase(BKCoreManager.getInstance().pendingFlowKey)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    Intent intent = new Intent(BKBaseActivity.getCloseAllAction(context));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    BKCoreManager.getInstance().isPushEnabled = false;
                    BKCoreManager.getInstance().pendingMessages.clear();
                    dbOperations.deleteInboxMessage(BKCoreManager.getInstance().pendingFlowKey, userId);
                }
            }
        }
    }
}
