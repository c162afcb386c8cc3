package com.quadavan.activity.ratings;

/** The answer of a like/dislike rating. */
public enum RatingValue {
    RATING_UNSELECTED, RATING_LIKE, RATING_DIS_LIKE;

    public int getValue() {
        return ordinal();
    }
}
