package com.quadavan.callback;

/** Kept by BKCoreManager for the visual inbox screen that showInboxActivity opens. */
public interface BKInboxActivityCallback {
}
