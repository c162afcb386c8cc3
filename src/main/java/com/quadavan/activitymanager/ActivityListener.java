package com.quadavan.activitymanager;

import android.content.ContentValues;

import com.quadavan.callback.BKBannerAdCallback;

import java.util.ArrayList;

/** Hears the activity rows that ActivityStore loaded (status false: none found). */
public interface ActivityListener {
    void onActivitiesLoaded(boolean status, ArrayList<ContentValues> activities, String userId, BKBannerAdCallback callback);
}
