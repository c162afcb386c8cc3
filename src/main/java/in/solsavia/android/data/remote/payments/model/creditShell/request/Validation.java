package in.solsavia.android.data.remote.payments.model.creditShell.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Who may redeem the booking credit: the booking, and its contact's e-mail or last name. */
public class Validation {
    @SerializedName("recordLocator") @Expose private String recordLocator;
    @SerializedName("emailAddress") @Expose private String emailAddress;
    @SerializedName("lastName") @Expose private String lastName;
    public void setRecordLocator(String recordLocator) { this.recordLocator = recordLocator; }
    public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress; }
    public void setLastName(String lastName) { this.lastName = lastName; }
}
