package com.quadavan.activity.tutorials;

/** Coach-mark button labels. */
public enum ButtonType {
    next, prev, skip
}
