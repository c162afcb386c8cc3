// Stand-in for the Razorpay custom-checkout SDK's Razorpay (not in the served checkout AAR), with no payment backend.
// submit answers on the main thread through the PaymentResultListener: by default no payment is made
// (onPaymentError with Checkout.PAYMENT_CANCELED and {"error": {"description": "Payment cancelled"}}). A test that
// wants a paid answer calls the static setAnswerPaid(true): then onPaymentSuccess with a payment id.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import org.json.JSONObject;

public class Razorpay {
    private static volatile boolean answerPaid;

    public Razorpay(Activity activity, String key) {
    }

    /** Stand-in only: whether submit answers paid (true) or not paid (false, the default). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void setWebView(WebView webView) {
    }

    public void reset() {
    }

    public void submit(JSONObject options, PaymentResultListener listener) {
        boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) listener.onPaymentSuccess("pay_" + options.optString("order_id"));
            else listener.onPaymentError(Checkout.PAYMENT_CANCELED, "{\"error\":{\"description\":\"Payment cancelled\"}}");
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
