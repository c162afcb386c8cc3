/*
 * Holds one shared instance that forwards payment outcomes to the PaymentCallback set by
 * PaymentSdk, next to static colour and drawable settings for the screens.
 */
package com.zenrovex.indiasdk;

import android.os.Bundle;

import gateway.PaymentCallback;

/** The payment screens' look and the callback of the screen that started them (set by PaymentSdk.openPaymentOptions). */
public final class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    public static int backgroundResId;
    public static int backgroundColor = 0xff001b94;
    public static int textColor = 0xffffffff;
    public static int toolbarDrawable;
    public static int toolbarColor = 0xff001b94;
    /**
     * While this is null, every forwarding method drops its message silently.
     */
    private PaymentCallback callback;

    public static SdkConfig getInstance() {
        return instance;
    }

    /**
     * Package-private, so only code in this package can replace the callback.
     */
    void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    public void showMessage(String message) {
        if (callback != null) callback.onMessage(message);
    }

    public void showError(String message) {
        onError(message);
    }

    public void onError(String message) {
        if (callback != null) callback.onError(message);
    }

    public void onTransactionResponse(Bundle bundle) {
        if (callback != null) callback.onPaymentResponse(bundle);
    }

    public void onTransactionAborted(String message) {
        // An aborted transaction reaches the callback as a message, not as an error.
        showMessage(message);
    }
}
