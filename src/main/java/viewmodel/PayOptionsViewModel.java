/*
 * Keeps the payment options screens' observable results and builds their small views. Each view
 * builder also overwrites the status message, so getStatusMessage reflects whichever view was
 * built last. startPayment fills in the return addresses from PaymentUrls, then opens the payment
 * web view activity. abortTransaction only posts a cancellation answer, built locally, to the
 * abort LiveData.
 */
package viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrovex.indiasdk.WebViewActivity;
import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCPayDataModel;

import java.util.HashMap;
import java.util.Locale;

import payment.PaymentUrls;

/** The payment options screens' state: charges status, extra params, errors, the abort answer; starts and aborts a payment. */
public class PayOptionsViewModel extends ViewModel {
    private final MutableLiveData<CCCTCModel> ctc = new MutableLiveData<>();
    private final MutableLiveData<HashMap> params = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final MutableLiveData<CCAbortTransResp> abort = new MutableLiveData<>();
    private String statusMessage = "";

    public MutableLiveData<CCCTCModel> getCtcLiveData() { return ctc; }
    public MutableLiveData<HashMap> getParamsLiveData() { return params; }
    public MutableLiveData<String> getErrorLiveData() { return error; }
    public MutableLiveData<CCAbortTransResp> getAbortLiveData() { return abort; }

    public String getStatusMessage() { return statusMessage; }

    /** The summary of the chosen option: its description and the amount to pay. */
    public View createPaymentOptionView(Context context, CCCTCModel status, double amount) {
        // Locale.US keeps the decimal point and two places whatever the device locale, so 1234.5
        // becomes "Amount payable: INR 1234.50".
        statusMessage = String.format(Locale.US, "Amount payable: INR %.2f", amount);
        TextView view = new TextView(context);
        view.setText(status.getDescription());
        return view;
    }

    public View createErrorView(Context context, String message) {
        // Replaces any amount line an earlier summary view set.
        statusMessage = "Payment failed";
        TextView view = new TextView(context);
        view.setTextColor(Color.RED);
        view.setText(message);
        return view;
    }

    /** Opens the bank page with the payment form, returning to the gateway's response or cancel page. */
    public void startPayment(Context context, CCPayDataModel payData) {
        // The return addresses are set on payData itself before it goes into the intent, so the
        // caller's object changes too.
        payData.setRedirectUrl(PaymentUrls.getRedirectUrl());
        payData.setCancelUrl(PaymentUrls.getCancelUrl());
        // The context may not be an activity, and starting a screen from a non-activity context
        // needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("payData", payData)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void abortTransaction(Context context, CCPayDataModel payData) {
        // Nothing is sent anywhere: the answer is built here from payData's order_id and handed
        // straight to observers.
        abort.setValue(new CCAbortTransResp("Transaction cancelled for order " + payData.get("order_id")));
    }
}
