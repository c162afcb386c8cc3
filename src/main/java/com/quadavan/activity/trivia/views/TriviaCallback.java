package com.quadavan.activity.trivia.views;

/** Hears that the trivia (with its results screen) is done. */
public interface TriviaCallback {
    void onTriviaCompleted();
}
