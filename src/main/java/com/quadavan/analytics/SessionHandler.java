package com.quadavan.analytics;

/** Told when an event dispatch round has ended. */
public interface SessionHandler {
    void onDispatchFinished();
}
