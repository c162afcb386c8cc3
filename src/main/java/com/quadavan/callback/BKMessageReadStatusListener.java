/*
 * Reports a message's read flag together with an error string.
 */
package com.quadavan.callback;

public interface BKMessageReadStatusListener {
    void onMessageStatus(boolean isRead, String error);
}
