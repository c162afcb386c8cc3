package com.quadavan.activity.survey;

/** The direction survey and trivia pages slide in. */
public enum LayoutOrientation {
    O_HORIZONTAL, O_VERTICAL
}
