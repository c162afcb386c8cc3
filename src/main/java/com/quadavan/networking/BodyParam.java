package com.quadavan.networking;

/** One name=value pair of a form-encoded request body. */
public class BodyParam {
    private final String name;
    private final String value;

    public BodyParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
