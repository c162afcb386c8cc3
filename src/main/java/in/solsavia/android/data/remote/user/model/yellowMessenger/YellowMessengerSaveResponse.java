/*
 * Gson target for the opt-in save reply, made of a success flag and a data object.
 */
package in.solsavia.android.data.remote.user.model.yellowMessenger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** addOptIn's answer. */
public class YellowMessengerSaveResponse {
    /**
     * Defaults to false when the key is missing, which reads the same as a failed save.
     */
    @SerializedName("success") @Expose private boolean success;
    @SerializedName("data") @Expose private SaveWhatsappOptInData data;
    public boolean isSuccess() { return success; }
    public SaveWhatsappOptInData getData() { return data; }
}
