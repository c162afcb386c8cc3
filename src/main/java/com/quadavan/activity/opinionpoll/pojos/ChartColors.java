package com.quadavan.activity.opinionpoll.pojos;

/** The graph colours used when the host's UI preferences give fewer than four. */
public class ChartColors {
    public static final int[] DEFAULT_COLORS = {0xFF2196F3, 0xFFFF9800, 0xFF4CAF50, 0xFFE91E63, 0xFF9C27B0, 0xFF795548};
}
