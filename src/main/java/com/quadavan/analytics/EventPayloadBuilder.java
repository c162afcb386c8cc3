/*
 * Converts stored event rows into the JSON array sent to the server. Each row's "String" column
 * holds its parameter JSON. populateEventJson adds app, SDK, device, id, type and timing fields to
 * it, and derives the end time from the row's start and end columns. The dispatch interval read at
 * construction limits how long a session-completed event may appear to last.
 */
package com.quadavan.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.quadavan.BKProperties;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.DeviceInfo;
import com.quadavan.utils.PrefsManager;

import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayloadBuilder {

    public final ArrayList<ContentValues> events;
    public String appVersion;
    public String buildVersion;
    public final long dispatchInterval;

    public EventPayloadBuilder(Context context, ArrayList<ContentValues> events) {
        this.events = events;
        // Read once here, so later changes to the stored interval do not affect this builder.
        dispatchInterval = PrefsManager.getInstance(context).getLong("Dispatch_Event_Time", 1000 * 60);
        try {
            // On failure these stay null and are left out of the payload, since JSONObject.put
            // with a null value removes the key.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            buildVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        JSONObject eventJSON;
        ContentValues event;
        String eventData;
        // Rows whose stored text is not valid JSON are logged and left out, so the array can be
        // shorter than events.
        for (int index = 0; index < events.size(); index++) {
            event = events.get(index);
            eventData = event.getAsString("String");
            try {
                eventJSON = new JSONObject();
                if (!TextUtils.isEmpty(eventData)) {
                    eventJSON = new JSONObject(eventData);
                }
                jsonArray.put(populateEventJson(eventJSON, event));
            } catch (JSONException e) {
                BKUtilLogger.showErrorLog("bk_test", "Exception", e);
            }
        }
        return jsonArray;
    }

    /**
     * Adds fields to the given object and returns it. Any exception, such as a non-numeric type or
     * time column, stops filling at that point, and the partly filled object is still returned and
     * sent.
     */
    public final JSONObject populateEventJson(JSONObject eventJSON, ContentValues event) {
        try {
            eventJSON.put("appVersion", appVersion);
            eventJSON.put("sdkVersion", "1.7.3");
            eventJSON.put("buildVersion", buildVersion);
            eventJSON.put("platform", DeviceInfo.PLATFORM);
            eventJSON.put("version", DeviceInfo.getSdkVersion());
            eventJSON.put("eventId", event.getAsString("EventID"));
            eventJSON.put("sessionId", event.getAsString("SessionID"));
            // Both type columns are parsed from text; the sub-type is read again below as an
            // Integer.
            eventJSON.put("subEvent", Integer.parseInt(event.getAsString("EventSubType")));
            eventJSON.put("event", Integer.parseInt(event.getAsString("EventType")));
            eventJSON.put("startTime", Double.parseDouble(event.getAsString("StartTime")));
            // Raw offset from UTC in milliseconds, without daylight saving.
            eventJSON.put("tzoffset", TimeZone.getDefault().getRawOffset());
            eventJSON.put("eventName", event.getAsString("EventName"));
            long startTime = Long.parseLong(event.getAsString("StartTime"));
            long endTime = 0;
            // An empty end column means the event is still open, so its end is taken to be its
            // start.
            if(event.getAsString("EndTime").equals("")){
                BKUtilLogger.showInfoLog("bk_test", "AL module end time == start time ");
                endTime = Long.parseLong(event.getAsString("StartTime"));
            }else{
                endTime = Long.parseLong(event.getAsString("EndTime"));
            }
            String eventLength= event.getAsString("EndTime");
            // Moves an end that is earlier than the start up to the start; for start 5000 and end
            // 4000, endTime becomes 5000.
            if (eventLength.length() < 0 || endTime < startTime) {
                endTime = startTime;
            }
            eventJSON.put("endTime", endTime);
            int subType = event.getAsInteger("EventSubType");
            // Session-completed events get a different end: the start when the event is open,
            // otherwise the recorded end capped at start plus interval. For start 1000, end 200000
            // and interval 60000, the gap 199000 exceeds 60000, so endTime becomes 61000.
            if (subType == BKProperties.BKEventSubType.BK_EVENT_SESSION_COMPLETED.getValue()) {
                // session end event should not have end time other than start time + dispatch interval period.
                long hbEndTime;
                if (event.getAsString("EndTime").equals("") || event.getAsString("EndTime").length() <= 0) {
                    hbEndTime = startTime;
                } else {
                    hbEndTime = Long.parseLong(event.getAsString("EndTime"));
                    if (hbEndTime - startTime > dispatchInterval) {
                        hbEndTime = startTime + dispatchInterval;
                    }
                }
                eventJSON.put("endTime", hbEndTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJSON;
    }

}
