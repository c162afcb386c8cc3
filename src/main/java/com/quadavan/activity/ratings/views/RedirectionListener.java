package com.quadavan.activity.ratings.views;

import android.view.View;

/** The answer to "rate on the store?". */
public interface RedirectionListener {
    void onRedirectYes(View v);

    void onRedirectNo(View v);
}
