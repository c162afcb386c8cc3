package com.quadavan.activity.customactivity;

/** Who closed a web component or mini game: the user, the page, or the host. */
public enum SkipType {
    MANUAL(1), FORCE(2), EXTERNAL(3);

    private final int value;

    SkipType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
