/*
 * Shared base for event managers: it holds the context, the analytics database operations and the
 * preferences, builds the default parameter array for an event, and reacts to database results
 * through one callback. Subclasses supply dispatchEvents, which the callback runs when a request
 * tagged 5006 completes, so storing a session end leads straight into a dispatch. Whether a
 * session is active depends only on the "Session_Event_ID" preference, which hasActiveSession
 * reads.
 */
package com.quadavan.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.quadavan.BKProperties;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.AnalyticsOperations;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.DeviceInfo;
import com.quadavan.utils.PrefsManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEventManager implements BKProperties {

    public Context context = null;
    public AnalyticsOperations  eventDatabase = null;
    public PrefsManager prefs           = null;

    /**
     * Routes each asynchronous database result by the request code the caller passed in; codes not
     * listed here, such as 5000 or 5004, are ignored.
     */
    public final DatabaseCallback dbCallback            = new DatabaseCallback() {
        @Override
        public void onResult(ArrayList<ContentValues> responseData, byte error, int requestCode) {
            switch (requestCode) {
                // Result of a first-event or latest-event lookup by name. The id of the last
                // returned row is used, and an empty string is passed on when no rows came back;
                // ending it is requested with code 5008, which only logs.
                case 5007:
                    String eventID = "";
                    if (null != responseData) {
                        for (ContentValues event : responseData) {
                            eventID = event.getAsString("EventID");
                        }
                    }
                    BKUtilLogger.showDebugLog("bk_test", "OPT_AUTO_CLOSE_UPDATE : update events with end time data::"+responseData);
                    eventDatabase.endEventById(eventID, this, 5008);
                    break;
                case 5008:
                    BKUtilLogger.showInfoLog("bk_test", "OPT_AUTO_CLOSE_UPDATE : closed events with end time data");
                    break;
                case 5009:
                    BKUtilLogger.showInfoLog("bk_test", "closed all events");
                    break;
                case 5006:
                    dispatchEvents();
                    break;
                default:
                    break;
            }
        }
    };

    public BaseEventManager(Context context) {
        this.context = context;
        try {
            // If building the database layer throws, eventDatabase stays null and the exception is
            // only printed.
            eventDatabase = new AnalyticsOperations(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs = PrefsManager.getInstance(this.context);
    }

    public long getDispatchInterval() {
        // Milliseconds between dispatches; defaults to 60000 (one minute) when nothing has been
        // stored.
        return prefs.getLong("Dispatch_Event_Time", 1000 * 60);
    }

    /**
     * * Dispatches the recorded events.
     */
    public abstract void dispatchEvents();

    /**
     * Returns six slots in a fixed order: device model, SDK version, location object, Android id,
     * the given value, and a last slot that is always empty. A missing location, an empty value
     * and the last slot hold JSONObject.NULL so they serialize as JSON null.
     */
    public Object[] buildEventParams(String value) {
        JSONObject jsonLocation;
        String strDeviceName = DeviceInfo.getModel();
        String strOSType = DeviceInfo.getSdkVersion();
        String strDeviceId = DeviceInfo.getAndroidId(context);

        Object[] params = new Object[6];
        try {
            String strUserLocation = prefs.getString("USER_Location", "");
            jsonLocation = null;
            if (!TextUtils.isEmpty(strUserLocation)) {
                String latitude;
                String longitude;
                // strUserLocation:
                // latitude;longitude;city;state;country
                String city;
                String state;
                String countryName = "";
                try {
                    String[] location = strUserLocation.split(";");
                    // Needs all five fields. For "1.5;2.5;A;B;C" each part becomes a named string
                    // member, while a shorter string such as "1.5;2.5" leaves jsonLocation null.
                    if (location.length >= 5) {
                        latitude = location[0];
                        longitude = location[1];
                        city = location[2];
                        state = location[3];
                        countryName = location[4];
                        jsonLocation = new JSONObject();
                        jsonLocation.put("latitude", latitude);
                        jsonLocation.put("longitude", longitude);
                        jsonLocation.put("city", city);
                        jsonLocation.put("state", state);
                        jsonLocation.put("country", countryName);
                    }
                } catch (IndexOutOfBoundsException ioe) {
                }
            }
            params[0] = strDeviceName;
            params[1] = strOSType;

            if (jsonLocation != null) {
                params[2] = jsonLocation;
            } else {
                params[2] = JSONObject.NULL;
            }
            params[3] = strDeviceId;
            params[4] = TextUtils.isEmpty(value) ? JSONObject.NULL : value;
            params[5] = JSONObject.NULL;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public boolean hasActiveSession() {
        // Any non-empty stored id counts as an active session; startSession writes this id, and
        // clears it when restarting a session.
        String sessionID = PrefsManager.getInstance(context).getString("Session_Event_ID", "");
        return sessionID.length() > 0;
    }
}
