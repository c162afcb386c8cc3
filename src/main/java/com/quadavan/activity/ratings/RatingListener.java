package com.quadavan.activity.ratings;

/** Hears a change of the rating control. */
public interface RatingListener {
    void onSubmit();
}
