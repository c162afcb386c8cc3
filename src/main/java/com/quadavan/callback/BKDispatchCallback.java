/*
 * Reports, by a single flag, whether a dispatch went out.
 */
package com.quadavan.callback;

public interface BKDispatchCallback {
    void onDispatchComplete(boolean dispatched);
}
