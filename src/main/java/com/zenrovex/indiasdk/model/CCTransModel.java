package com.zenrovex.indiasdk.model;

import android.os.Bundle;

/** The transaction being paid: order, currency, amount and the gateway's access code, hash and terminal. */
public class CCTransModel extends CCModel {
    public static final Creator<CCTransModel> CREATOR = creator(CCTransModel::new, CCTransModel[]::new);

    public CCTransModel() {
        this(new Bundle());
    }

    CCTransModel(Bundle values) {
        super(values);
    }

    public String getOrderId() { return get("orderId"); }
    public String getCurrency() { return get("currency"); }
    public String getAmount() { return get("amount"); }
    public String getAccessCode() { return get("accessCode"); }
    public String getResponseHash() { return get("responseHash"); }
    public String getTid() { return get("tid"); }
}
