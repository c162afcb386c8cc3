package com.quadavan.activity.opinionpoll;

import android.view.View;

/** Hears a poll option chosen (submit) or the poll skipped. */
public interface OpinionPollClickListener {
    void onOptionSelected(int selectedIndex, View view);

    void onSkip(View view);
}
