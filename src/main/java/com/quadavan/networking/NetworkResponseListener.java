/*
 * Delivers one result per request: its id, tag, status code, body and error text.
 */
package com.quadavan.networking;

public interface NetworkResponseListener {
    void onResponse(int requestId, String tag, int status, Object body, String error);
}
