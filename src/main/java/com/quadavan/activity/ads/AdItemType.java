package com.quadavan.activity.ads;

/** The media of an ad; the number in the ad JSON is the ordinal. */
public enum AdItemType {
    MEDIA_TYPE_IMAGE, MEDIA_TYPE_VIDEO;

    public int getValue() {
        return ordinal();
    }
}
