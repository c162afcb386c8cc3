/*
 * Receives a single notifications count as an int; QuadaVanCallback extends it.
 */
package com.quadavan.pushnotifications;

public interface BKNotificationsCountResponseListener {
    void notificationsCount(int count);
}
