/*
 * Reads and updates stored activity and badge rows, turning skip and submit actions into new
 * counters and a completion status. Each public method hands a DatabaseCallback to
 * InboxDbOperations and reacts inside it, so nothing is returned directly. In
 * processActivityRecords the row for an activity and campaign is read, new counts are computed and
 * passed to writeActivityStatus, which writes them back and then notifies an optional
 * ActivityStatusListener. Loaded rows go to the ActivityListener field, and several callbacks also
 * set shared flags on the BKCoreManager singleton.
 */
package com.quadavan.activitymanager;

import android.content.ContentValues;
import android.content.Context;

import com.quadavan.BKCoreManager;
import com.quadavan.callback.BKBannerAdCallback;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.InboxDbOperations;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.TimeUtils;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;

/**
 * Wraps InboxDbOperations; every result arrives through a DatabaseCallback. listener is set only
 * by the two-argument constructor, and loadActivities and loadAdActivities call it without a null
 * check.
 */
public class ActivityStore {
    public final InboxDbOperations dbOperations;
    public ActivityListener listener;

    public ActivityStore(Context context, ActivityListener listener) {
        this.listener = listener;
        dbOperations = new InboxDbOperations(context);
    }

    public ActivityStore(Context context) {
        dbOperations = new InboxDbOperations(context);
    }


    /**
     * Writes the five counter and status columns for the row matched by activityId, campaignId and
     * the current appUid. In the callback it notifies statusListener if non-null and clears
     * isPushEnabled whatever the status byte. Callers pass values already computed; nothing is
     * recalculated here.
     */
    public final void writeActivityStatus(final int skipCount, final int repeatCount, final int nSkip,
                                          final int nSubmit, final String actStatus,
                                          final String activityId, final String campaignId,
                                          final ActivityStatusListener statusListener) {
        ContentValues cv = new ContentValues();
        cv.put("ActStatus", actStatus);
        cv.put("SkipCount", skipCount);
        cv.put("RepeatCount", repeatCount);
        cv.put("NSkip", nSkip);
        cv.put("NSubmit", nSubmit);
        String uId = BKCoreManager.getInstance().appUid;
        dbOperations.updateActivity(cv, activityId, campaignId, uId, 1111122,
                new DatabaseCallback() {
                    @Override
                    public void onResult(ArrayList<ContentValues> result, byte status,
                                         int requestId) {
                        BKUtilLogger.showDebugLog("bk_test",
                                "activity read in db" + activityId + "response====" + (int) status + "data ===" + result);
                        if (statusListener != null) {
                            statusListener.onStatusChanged(activityId, campaignId);
                        }
                        BKCoreManager.getInstance().isPushEnabled = false;
                    }
                });
    }


    /**
     * Rows for one compound id go to listener; a null or empty result is reported as false with a
     * null list, and on this path the user id and banner callback are always null.
     */
    public void loadActivities(String compId) {
        dbOperations.queryActivityByCompoundId(compId, 55, new DatabaseCallback() {
            @Override
            public void onResult(ArrayList<ContentValues> arrayList, byte status, int requestId) {
                BKUtilLogger.showDebugLog("bk_test",
                        " activity response from db ==" + arrayList + " for type==");
                if (arrayList != null && arrayList.size() > 0) {
                    listener.onActivitiesLoaded(true, arrayList, null, null);
                } else {
                    listener.onActivitiesLoaded(false, null, null, null);
                }
            }
        });
    }

    /**
     * The callback only logs, so callers get no signal when the write ends.
     */
    public void updateActivityStatus(final String activityId, final String campaignId) {
        String uId = BKCoreManager.getInstance().appUid;
        BKUtilLogger.devD("BK Badges Test updateActivityStatusINDB: " + activityId + campaignId);
        dbOperations.markActivityCompleted(activityId, campaignId, uId, 33,
                new DatabaseCallback() {
                    @Override
                    public final void onResult(ArrayList<ContentValues> result,
                                               byte status, int requestId) {
                        BKUtilLogger.showInfoLog("bk_test",
                                "activity read in db" + activityId + "response====" + (int) status + "data ===" + result);
                    }
                });
    }


    /**
     * Rows of one activity type for userId go to listener together with userId and the banner
     * callback; as in loadActivities, no rows means false and a null list.
     */
    public void loadAdActivities(final String activityType, final String userId,
                                 final BKBannerAdCallback bkBannerAdCallback) {
        dbOperations.queryActivitiesByType(activityType, userId, 22, new DatabaseCallback() {
            @Override
            public void onResult(ArrayList<ContentValues> arrayList, byte status, int requestId) {
                BKUtilLogger.showDebugLog("bk_test",
                        " activity response from db ==" + arrayList + " for type==" + activityType);
                if (arrayList != null && arrayList.size() > 0) {
                    // activityType is compared as text with each ad type's getValue(), so the
                    // banner and custom ad types leave userIdentifier alone, while any other type
                    // with rows overwrites the shared userIdentifier.
                    if (!String.valueOf(BKActivityTypes.ACTIVITY_BANNER_AD.getValue()).equals(activityType) &&
                            !String.valueOf(BKActivityTypes.ACTIVITY_CUSTOM_AD.getValue()).equals(activityType)) {
                        BKCoreManager.getInstance().userIdentifier = userId;
                    }
                    listener.onActivitiesLoaded(true, arrayList, userId, bkBannerAdCallback);
                } else {
                    listener.onActivitiesLoaded(false, null, userId, bkBannerAdCallback);
                }
            }
        });
    }

    public void refreshActivityStatus(String activityId, String campaignId, boolean isSkip) {
        processActivityRecords(activityId, campaignId, isSkip, null);
    }


    /**
     * The listener parameter shadows the ActivityListener field; it is the ActivityStatusListener
     * handed on to writeActivityStatus and may be null, as refreshActivityStatus passes it.
     */
    public void processActivityRecords(final String activityId, final String campaignId,
                                       final boolean isSkip,
                                       final ActivityStatusListener listener) {
        String uId = BKCoreManager.getInstance().appUid;
        BKUtilLogger.devD(
                "BK Badges Test updateActivityStatusINDB 111 : " + activityId + campaignId);
        dbOperations.queryActivityByActId(activityId, campaignId, uId,
                1111112, new DatabaseCallback() {
                    @Override
                    public final void onResult(ArrayList<ContentValues> result,
                                               byte status, int requestId) {
                        // Each returned row is processed and triggers its own writeActivityStatus
                        // call with the same ids, so duplicate rows cause repeated writes and
                        // notifications.
                        if (result != null) {
                            for (ContentValues cv : result) {
                                // RepeatCount, SkipCount, ConsiderSkip and CurrentSession are
                                // unboxed directly, so each must hold a value; a null one throws
                                // NullPointerException.
                                int repeatCount = cv.getAsInteger("RepeatCount");
                                int nSkip = 0;
                                try {
                                    nSkip = cv.getAsInteger("NSkip");
                                } catch (Exception e) {
                                    // count stays 0 when the column has no value
                                }
                                int nSubmit = 0;
                                try {
                                    nSubmit = cv.getAsInteger("NSubmit");
                                } catch (Exception e) {
                                    // count stays 0 when the column has no value
                                }
                                int skipCount = cv.getAsInteger("SkipCount");
                                int considerSkip = cv.getAsInteger("ConsiderSkip");
                                int currentSession = cv.getAsInteger("CurrentSession");
                                // A row with CurrentSession 0 puts the UiUtils.concat key of the
                                // two ids into the shared pendingInboxIds, before and regardless
                                // of the counter update.
                                if (currentSession == 0) {
                                    String propKey = UiUtils.concat(activityId, campaignId);
                                    BKCoreManager.getInstance().pendingInboxIds.add(propKey);
                                }
                                // RepeatCount -1 takes the else branch below: counters still rise,
                                // but RepeatCount and ActStatus are written back unchanged.
                                if (repeatCount != -1) {
                                    if (isSkip) {
                                        nSkip += 1;
                                        // With ConsiderSkip 1, skips first use up SkipCount and
                                        // only the skip that brings it to exactly 0 costs a
                                        // repeat; with ConsiderSkip 0 every skip costs one.
                                        // Example with RepeatCount 3, SkipCount 2, ConsiderSkip 1:
                                        // the first skip gives SkipCount 1 and RepeatCount 3, the
                                        // second gives 0 and 2, and a third gives -1 and 2, since
                                        // -1 is not 0.
                                        if (considerSkip == 1) {
                                            skipCount -= 1;
                                        }
                                        if ((considerSkip == 1 && skipCount == 0) || considerSkip == 0) {
                                            repeatCount -= 1;
                                        }
                                    } else {
                                        // A submit always costs one repeat, so RepeatCount 1 plus
                                        // a submit gives 0 and status "1".
                                        nSubmit += 1;
                                        repeatCount -= 1;
                                    }
                                    // Only an exact 0 writes ActStatus "1"; any other result,
                                    // including values below 0, writes "0".
                                    if (repeatCount == 0) {
                                        BKUtilLogger.showInfoLog("bk_test",
                                                "create event Badge responded:" + result.toString());
                                        writeActivityStatus(skipCount, repeatCount, nSkip,
                                                nSubmit, "1", activityId, campaignId, listener);
                                    } else {
                                        writeActivityStatus(skipCount, repeatCount, nSkip,
                                                nSubmit, "0", activityId, campaignId, listener);
                                    }
                                } else {
                                    if (isSkip) {
                                        nSkip += 1;
                                    } else {
                                        nSubmit += 1;
                                    }
                                    // The stored status is read back and written unchanged, so a
                                    // row with RepeatCount -1 keeps whatever status it had.
                                    String actStatus = cv.getAsString("ActStatus");
                                    writeActivityStatus(skipCount, repeatCount, nSkip, nSubmit,
                                            actStatus, activityId, campaignId, listener);
                                    BKUtilLogger.showInfoLog("bk_test",
                                            "Repeat activity multiple times");
                                    BKCoreManager.getInstance().isPushEnabled = false;
                                }
                            }
                        } else {
                            // A null result only logs; an empty list runs the loop zero times, so
                            // neither case writes or notifies.
                            BKUtilLogger.showInfoLog("bk_test",
                                    "No data with requested actId & campId");
                        }
                    }
                });
    }


    /**
     * Stamps the badge with TimeUtils.now() taken when this method is called, before the write
     * starts; the callback only logs the status.
     */
    public void updateBadgeStatus(final String badgeId) {
        long achievedDate = TimeUtils.now();
        dbOperations.updateBadgeAchieved(badgeId, achievedDate, 44,
                new DatabaseCallback() {
                    @Override
                    public void onResult(ArrayList<ContentValues> result, byte status,
                                         int requestId) {
                        BKUtilLogger.showInfoLog("bk_test",
                                "updated badge status" + badgeId + "response: " + (int) status);
                    }
                });
    }

    /**
     * Receives the activity and campaign ids after writeActivityStatus's database callback runs,
     * whatever the write's status.
     */
    public interface ActivityStatusListener {
        void onStatusChanged(String activityId, String campaignId);
    }
}
