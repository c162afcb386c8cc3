/*
 * Builds analytics events for a tutorial activity. reportSubmit makes a responded event, and
 * reportSkip or reportSkipEvent make a skipped event. Each fills a key/value map from the Tutorial
 * and its ActivityData and passes it to BKCoreManager.createAnonymousEvent. Both builders share
 * the same keys and the same duration block; the submit event adds elementId and the skip event
 * may add autoExit. Exceptions are caught and printed, so callers get no failure back.
 */
package com.quadavan.activity.tutorials;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.BKUtilLogger;

import java.util.HashMap;

public class TutorialAnalytics {
    /**
     * Shorthand for a skip by the user: passes autoExit false, so the event carries no autoExit
     * key.
     */
    public static void reportSkip(Tutorial tutorialPojo, final ActivityData data) {
        reportSkipEvent(tutorialPojo, false, data);
    }

    /**
     * The elementId argument goes into the event as given. msgId and jeId come from the
     * ActivityData's name and title, and totalScreenCount is the size of the tutorial's unit list.
     */
    public static void reportSubmit(final Tutorial tutorialPojo, final String elementId, final ActivityData data) {
        try {
            HashMap<String, Object> eventInfo = new HashMap<String, Object>();
            eventInfo.put("activityId", tutorialPojo.getActivityId());
            eventInfo.put("msgId", data.getActivityName());
            eventInfo.put("jeId", data.getTitle());
            eventInfo.put("activityType", BKActivityTypes.ACTIVITY_TUTORIAL.getValue());
            eventInfo.put("campaignId", tutorialPojo.getCampaignId());
            eventInfo.put("skipedIndex", tutorialPojo.getSkippedIndex());
            eventInfo.put("maxSlideIndex", tutorialPojo.getMaxSlide());
            eventInfo.put("totalScreenCount", tutorialPojo.getUnits().size());
            eventInfo.put("elementId", elementId);
            eventInfo.put("allUsers", tutorialPojo.getAllUsers());
            // A zero totalDuration skips all three duration keys, which also keeps the division
            // below from dividing by zero.
            if (tutorialPojo.getTotalDuration() != 0L) {
                // Any exception in this block is swallowed, so the event is still built, only
                // without the duration keys not yet added.
                try {
                    eventInfo.put("totalDuration", tutorialPojo.getTotalDuration());
                    eventInfo.put("viewDuration", tutorialPojo.getViewDuration());
                    // Integer percent of time viewed, computed in long before the cast:
                    // viewDuration 4500 of totalDuration 10000 gives 450000 / 10000 = 45.
                    int percentage = (int) (tutorialPojo.getViewDuration() * 100L / tutorialPojo.getTotalDuration());
                    eventInfo.put("percentage", percentage);

                } catch (Exception e) {
                }
            }
            Object anonymousEvent = BKCoreManager.createAnonymousEvent(BKProperties.BKEventType.BK_EVENT_ACTIVITY,
                    BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED.getValue(),
                    eventInfo, false);
            BKUtilLogger.showDebugLog("bk_test", "Creating tutorial submit event: " + anonymousEvent + eventInfo);
        } catch (Exception e) {
            // Any exception while building, such as a null argument, only prints a trace; nothing
            // is rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Same fields as reportSubmit minus elementId, sent with the skipped subtype. autoExit true
     * adds the key autoExit with value 1; false leaves it out, as reportSkip does.
     */
    public static void reportSkipEvent(final Tutorial tutorialPojo, boolean autoExit, final ActivityData data) {
        try {
            HashMap<String, Object> eventInfo = new HashMap<String, Object>();
            eventInfo.put("activityId", tutorialPojo.getActivityId());
            eventInfo.put("activityType", BKActivityTypes.ACTIVITY_TUTORIAL.getValue());
            eventInfo.put("campaignId", tutorialPojo.getCampaignId());
            eventInfo.put("msgId", data.getActivityName());
            eventInfo.put("jeId", data.getTitle());
            eventInfo.put("skipedIndex", tutorialPojo.getSkippedIndex());
            eventInfo.put("maxSlideIndex", tutorialPojo.getMaxSlide());
            eventInfo.put("totalScreenCount", tutorialPojo.getUnits().size());
            eventInfo.put("allUsers", tutorialPojo.getAllUsers());
            if (autoExit) {
                eventInfo.put("autoExit", 1);
            }
            // Same guard and percentage as in reportSubmit: 2500 of 10000 gives 25.
            if (tutorialPojo.getTotalDuration() != 0L) {
                try {
                    eventInfo.put("totalDuration", tutorialPojo.getTotalDuration());
                    eventInfo.put("viewDuration", tutorialPojo.getViewDuration());
                    int percentage = (int) (tutorialPojo.getViewDuration() * 100L / tutorialPojo.getTotalDuration());
                    eventInfo.put("percentage", percentage);

                } catch (Exception e) {
                }
            }
            Object anonymousEvent = BKCoreManager.createAnonymousEvent(BKProperties.BKEventType.BK_EVENT_ACTIVITY,
                    BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_SKIPPED.getValue(),
                    eventInfo, false);
            BKUtilLogger.showInfoLog("bk_test", "Creating tutorial skip event: " + anonymousEvent + eventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
