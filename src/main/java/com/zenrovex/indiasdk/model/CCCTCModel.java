package com.zenrovex.indiasdk.model;

/** The gateway's answer on the chosen option's charges: status 0 charges known, 1 none, 2 error (description). */
public class CCCTCModel {
    private final int status;
    private final String description;

    public CCCTCModel(int status, String description) {
        this.status = status;
        this.description = description;
    }

    public int getStatus() { return status; }
    public String getDescription() { return description; }
}
