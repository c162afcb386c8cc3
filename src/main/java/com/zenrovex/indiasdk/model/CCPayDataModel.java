/*
 * Gathers the gateway form under snake_case keys such as order_id and access_code. These differ
 * from CCTransModel's camelCase keys, so a transaction's values appear here only once they are set
 * through these setters.
 */
package com.zenrovex.indiasdk.model;

import android.os.Bundle;

/** The payment form sent to the gateway: the transaction, browser details and the merchant's return URLs. */
public class CCPayDataModel extends CCModel {
    public static final Creator<CCPayDataModel> CREATOR = creator(CCPayDataModel::new, CCPayDataModel[]::new);

    public CCPayDataModel() {
        this(new Bundle());
    }

    CCPayDataModel(Bundle values) {
        super(values);
    }

    public void setOrderId(String v) { put("order_id", v); }
    public void setCurrency(String v) { put("currency", v); }
    public void setAmount(String v) { put("amount", v); }
    public void setAccessCode(String v) { put("access_code", v); }
    public void setResponseHash(String v) { put("response_hash", v); }
    public void setTId(String v) { put("tid", v); }
    public void setTrackingId(String v) { put("tracking_id", v); }
    /**
     * Numbers are stored as text, e.g. setScreenWidth(1080) stores "1080" under screen_width.
     */
    public void setColorDepth(int v) { put("color_depth", v); }
    public void setJavaEnabled(String v) { put("java_enabled", v); }
    public void setScreenHeight(int v) { put("screen_height", v); }
    public void setScreenWidth(int v) { put("screen_width", v); }
    public void setTimezone(int v) { put("timezone", v); }
    public void setBrowser(String v) { put("browser", v); }
    public void setRedirectUrl(String v) { put("redirect_url", v); }
    public void setCancelUrl(String v) { put("cancel_url", v); }
    /**
     * Only the two URLs have getters; the other fields are read only through values().
     */
    public String getRedirectUrl() { return get("redirect_url"); }
    public String getCancelUrl() { return get("cancel_url"); }
}
