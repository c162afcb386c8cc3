package com.quadavan.activity.ratings;

/** Submits the rating and ends the flow (feedback sent). */
public interface DismissHandler {
    void onDismiss();
}
