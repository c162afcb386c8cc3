/*
 * Reports, by a single flag, whether a push was sent.
 */
package com.quadavan.callback;

public interface BKPushCompletionBlock {
    void onBkPushSent(boolean sent);
}
