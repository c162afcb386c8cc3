package com.quadavan.activitymanager;

/** Activity kinds; a kind's value is its ordinal (values()[n] is read back from stored numbers). */
public enum BKActivityTypes {
    ACTIVITY_ANY, ACTIVITY_SURVEY, ACTIVITY_RATINGS, ACTIVITY_BANNER_AD, ACTIVITY_FULLSCREEN_AD,
    ACTIVITY_CUSTOM_AD, ACTIVITY_OPINION_POLL, ACTIVITY_TUTORIAL, ACTIVITY_IN_APP_MESSAGE,
    ACTIVITY_BADGES, ACTIVITY_SCREEN_TIPS, ACTIVITY_TRIVIA, ACTIVITY_WEB_COMPONENT, ACTIVITY_MINI_GAMES;

    public int getValue() {
        return ordinal();
    }

    /** An unknown number is ACTIVITY_ANY. */
    public static BKActivityTypes parse(int value) {
        return value >= 0 && value < values().length ? values()[value] : ACTIVITY_ANY;
    }

    public static String toString(int value) {
        return parse(value).name();
    }
}
