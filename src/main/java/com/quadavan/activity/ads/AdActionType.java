package com.quadavan.activity.ads;

/** What a click on an ad does; the number in the ad JSON is the ordinal. */
public enum AdActionType {
    AD_ACTION_UNKNOWN, AD_ACTION_WEB, AD_ACTION_EMAIL, AD_ACTION_PLAY_STORE_URL, AD_ACTION_TEL, AD_ACTION_NONE, AD_DEEPLINK;

    public int getValue() {
        return ordinal();
    }
}
