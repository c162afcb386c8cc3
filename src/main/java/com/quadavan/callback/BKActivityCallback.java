/*
 * Callback for an activity screen's creation, skip, destruction and actions, each naming its
 * BKActivityTypes; errors arrive only as an int code.
 */
package com.quadavan.callback;

import com.quadavan.activitymanager.BKActivityTypes;

import java.util.Map;

/** Life of an in-app activity screen. */
public interface BKActivityCallback {
    void onActivityCreated(BKActivityTypes activityType);

    void onActivitySkipped(BKActivityTypes activityType);

    void onActivityDestroyed(BKActivityTypes activityType);

    void onActivityError(int errorCode);

    void quadaVanActivityPerformedActionWithParams(BKActivityTypes activityType, Map<String, Object> params);
}
