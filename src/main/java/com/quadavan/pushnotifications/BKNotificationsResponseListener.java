/*
 * Receives notification data or an error, both as untyped Objects.
 */
package com.quadavan.pushnotifications;

public interface BKNotificationsResponseListener {
    void notificationsResponse(Object response);

    void onErrorReceived(Object error);
}
