/*
 * Reports an inbox request's outcome: a result with count and response, or failure codes.
 */
package com.quadavan.activity.visualinbox.callback;

public interface InboxCallback {
    void onResult(int resCode, int activityCount, String response);
    void onFailure(int failure, int errorCode);
}
