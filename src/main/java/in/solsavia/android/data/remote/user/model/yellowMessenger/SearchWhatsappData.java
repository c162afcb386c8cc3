/*
 * Carries the opt-in status returned by the status lookup as text rather than as a boolean.
 */
package in.solsavia.android.data.remote.user.model.yellowMessenger;

import util.StringUtils;

public class SearchWhatsappData {

    private String optInStatus;

    public String getOptInStatus() {
        return optInStatus;
    }

    /**
     * Turns the text into a boolean via StringUtils.isEqual, so "true" gives true and "false"
     * gives false.
     */
    public boolean isSuccess() {
        return StringUtils.isEqual(optInStatus, "true");
    }

    public void setOptInStatus(String optInStatus) {
        this.optInStatus = optInStatus;
    }

}
