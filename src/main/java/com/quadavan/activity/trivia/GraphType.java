package com.quadavan.activity.trivia;

/** How trivia results show (the config's result style names one); the value is the ordinal. */
public enum GraphType {
    none, bar_graph, tabular_form;

    public int getValue() {
        return ordinal();
    }
}
