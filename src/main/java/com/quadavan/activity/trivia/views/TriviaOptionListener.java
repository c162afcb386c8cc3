package com.quadavan.activity.trivia.views;

import android.content.Context;

import com.quadavan.activity.trivia.pojos.QuestionOption;

/** Hears a tap on a trivia answer option. */
public interface TriviaOptionListener {
    void onOptionClicked(QuestionOption option, Context context);
}
