/*
 * A no-argument notice that the end times of all events were updated.
 */
package com.quadavan.callback;

public interface BKUpdateEndTimeCallback {
    void onEndTimeUpdatedForAllEvents();
}
