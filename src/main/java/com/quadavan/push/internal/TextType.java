/*
 * Content types matched against the "cType" extra: 1 is plain text and 2 is rich text.
 */
package com.quadavan.push.internal;

public enum TextType {

    BK_PLAIN_TEXT(1),
    BK_RICH_TEXT(2);

    private final int value;

    TextType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


}
