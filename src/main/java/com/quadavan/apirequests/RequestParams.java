/*
 * Reads stored application, owner, session and user ids from PrefsManager on every call, with no
 * caching; each getter returns "" when its key was never stored.
 */
package com.quadavan.apirequests;

import android.content.Context;

import com.quadavan.utils.PrefsManager;

public class RequestParams {
    public final Context context;

    public RequestParams(Context context) {
        this.context = context;
    }

    public String getApplicationId() {
        return PrefsManager.getInstance(context).getString("bkApplicationID", "");

    }

    public String getApplicationOwnerId() {

        return PrefsManager.getInstance(context).getString("bkApplicationOwnerID", "");

    }

    public String getSessionEventId() {

        return PrefsManager.getInstance(context).getString("Session_Event_ID", "");

    }

    public String getUserId() {
        return PrefsManager.getInstance(context).getString("User_Id", "");
    }

    public Context getContext() {
        return context;
    }
}
