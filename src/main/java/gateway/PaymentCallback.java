package gateway;

import android.os.Bundle;

/** What the com.zenrovex payment screens report to the screen that started them (com.zenrovex.indiasdk.PaymentSdk.openPaymentOptions). */
public interface PaymentCallback {
    /** The gateway's answer, with its encrypted response under "encResp". */
    void onPaymentResponse(Bundle bundle);

    void onMessage(String message);

    void onError(String message);
}
