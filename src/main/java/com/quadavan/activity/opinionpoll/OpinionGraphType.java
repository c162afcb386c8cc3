package com.quadavan.activity.opinionpoll;

/** How poll results show: bars (any other graph type is a pie). */
public enum OpinionGraphType {
    OPINION_GRAPH_BAR(1);

    private final int value;

    OpinionGraphType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
