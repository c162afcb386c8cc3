package com.quadavan.activity.ratings;

/** The rating control a rating activity shows. */
public enum RatingType {
    RATING_STAR(1), RATING_LIKE_DISLIKE(2), RATING_SLIDER(3);

    private final int value;

    RatingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
