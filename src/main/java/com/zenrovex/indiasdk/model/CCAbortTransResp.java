package com.zenrovex.indiasdk.model;

/** The answer to an aborted transaction. */
public class CCAbortTransResp {
    private final String message;

    public CCAbortTransResp(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
}
