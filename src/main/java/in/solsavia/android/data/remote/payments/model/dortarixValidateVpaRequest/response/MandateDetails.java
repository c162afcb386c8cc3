/*
 * Nested mandate details of a VPA validation reply, with one flag read from is_handle_supported
 * that, as a primitive, reads false when the key is missing.
 */
package in.solsavia.android.data.remote.payments.model.dortarixValidateVpaRequest.response;

import com.google.gson.annotations.SerializedName;

public class MandateDetails {

    @SerializedName("is_handle_supported")
    private boolean isHandleSupported;

    public boolean isIsHandleSupported() {
        return isHandleSupported;
    }

    public void setIsHandleSupported(boolean isHandleSupported) {
        this.isHandleSupported = isHandleSupported;
    }
}
