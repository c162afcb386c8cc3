/*
 * Starts a payment. The calling activity becomes the SdkConfig callback when it implements
 * PaymentCallback, and the order is copied into a CCTransModel. PayOptionsActivity then opens with
 * the order, empty merchant settings, that transaction and four named options.
 */
package com.zenrovex.indiasdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCTransModel;

import java.util.ArrayList;

import core.OrderDetails;
import gateway.PaymentCallback;

/** The payment SDK's entry: keeps the caller as callback and opens the payment options of the order. */
public final class PaymentSdk {
    private PaymentSdk() { }

    public static void openPaymentOptions(Activity activity, OrderDetails orderDetails) {
        // An activity without PaymentCallback leaves any earlier callback in place.
        if (activity instanceof PaymentCallback) SdkConfig.getInstance().setCallback((PaymentCallback) activity);
        CCTransModel trans = new CCTransModel();
        // These keys match CCTransModel's getters, and each value is stored as text; the currency
        // is always INR.
        trans.put("orderId", orderDetails.getOrderId());
        trans.put("amount", orderDetails.getAmount());
        trans.put("currency", "INR");
        trans.put("accessCode", orderDetails.getAccessCode());
        trans.put("responseHash", orderDetails.getResponseHash());
        trans.put("tid", orderDetails.getTransactionId());
        activity.startActivity(new Intent(activity, PayOptionsActivity.class)
                .putExtra("orderDetails", orderDetails)
                .putExtra("merchantSetting", new CCMerchantSettings())
                .putExtra("trans_detail", trans)
                .putParcelableArrayListExtra("paymentOption", options("Credit Card", "Debit Card", "Net Banking", "UPI")));
    }

    /**
     * Each option is a Bundle holding only its name, kept in the order given.
     */
    private static ArrayList<Bundle> options(String... names) {
        ArrayList<Bundle> options = new ArrayList<>();
        for (String name : names) {
            Bundle option = new Bundle();
            option.putString("name", name);
            options.add(option);
        }
        return options;
    }
}
