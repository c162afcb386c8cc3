package com.quadavan.activity.ratings.views;

/** Hears whether the user chose to open the store after rating. */
public interface RatingsActionListener {
    void onStoreChoice(boolean openStore);
}
