package com.quadavan;

/**
 * Event kinds the SDK records. Values are the numbers stored in Analytics.EventType/EventSubType
 * and sent to the events server: a custom event is type 8 (its sub type may come from EventMap),
 * a completed session sub type 102.
 */
public interface BKProperties {

    enum BKEventType {
        BK_EVENT_SESSION(1), BK_EVENT_PAGEVIEW(2), BK_EVENT_IN_APP_PURCHASE(3), BK_EVENT_LOCATION(4),
        BK_EVENT_ACTIVITY(5), BK_EVENT_ADS(6), BK_EVENT_SYSTEM(7), BK_EVENT_CUSTOM(8);

        private final int value;

        BKEventType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    enum BKEventSubType {
        BK_EVENT_SESSION_STARTED(101), BK_EVENT_SESSION_COMPLETED(102), BK_EVENT_APP_INSTALL(103),
        BK_EVENT_APP_LAUNCH(104), BK_EVENT_ATTRIBUTION(105), BK_EVENT_CRASH(106), BK_EVENT_OOM(107),
        BK_EVENT_LOCATION(108), BK_EVENT_PAGEVIEW_NATIVE(201), BK_EVENT_PAGEVIEW_WEB(202),
        BK_SEVENT_ACTIVITY_REQUESTED(301), BK_SEVENT_ACTIVITY_TAKEN(302), BK_SEVENT_ACTIVITY_SKIPPED(303),
        BK_SEVENT_ACTIVITY_RESPONDED(304), BK_SEVENT_ACTIVITY_PUSH_RECEIVED(305),
        BK_SEVENT_ACTIVITY_AD_CLICKED(306), BK_SEVENT_ACTIVITY_AD_DISPLAYED(307),
        BK_SEVENT_ACTIVITY_DONT_SHOW_AGAIN(308);

        private final int value;

        BKEventSubType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    enum BKInboxMessageType {
        OnlyPushNotifications(1), OnlyInAppNudges(2);

        private final int value;

        BKInboxMessageType(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}
