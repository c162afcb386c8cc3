package com.quadavan.callback;

/** Hears that a survey or trivia question got (or changed) its answer. */
public interface OptionSelectedCallback {
    void onResponseReceived();
}
