package in.solsavia.android.data.remote.user.model.yellowMessenger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of getOptIn: the phone number asked about. */
public class GetSubscriptionRequest {
    @SerializedName("phoneNumber") @Expose private String phoneNumber;
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
}
