/*
 * Carries no values of its own: the public constructor starts empty, and CREATOR rebuilds one from
 * a Parcel through the package constructor.
 */
package com.zenrovex.indiasdk.model;

import android.os.Bundle;

/** The merchant's settings for the payment screens. */
public class CCMerchantSettings extends CCModel {
    public static final Creator<CCMerchantSettings> CREATOR = creator(CCMerchantSettings::new, CCMerchantSettings[]::new);

    public CCMerchantSettings() {
        this(new Bundle());
    }

    CCMerchantSettings(Bundle values) {
        super(values);
    }
}
