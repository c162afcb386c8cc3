/*
 * Request body that UserAPIService.saveWhatsappSubscriptionStatus sends to record opt-in status
 * for a phone number.
 */
package in.solsavia.android.data.remote.user.model.yellowMessenger;

public class SaveWhatsappSubscriptionRequest {

    private String phoneNumber;
    private boolean optInStatus;

    /**
     * Defaults optInStatus to true, so a request built without calling setOptInStatus records an
     * opt-in.
     */
    public SaveWhatsappSubscriptionRequest() {
        this.optInStatus = true;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isOptInStatus() {
        return optInStatus;
    }

    public void setOptInStatus(boolean optInStatus) {
        this.optInStatus = optInStatus;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
