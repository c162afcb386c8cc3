/*
 * Display state for one bank in a list: its name, a downtime message and a flag that disables
 * clicks. The fields start as null or false, so a bank stays clickable until
 * setDisableBankClick(true) is called.
 */
package in.solsavia.android.data.local.payment.model;

public class OtherBanksModel {
    private String bankName;
    private String downTimeText;
    private boolean disableBankClick;

    public String getBankName() {
        return bankName;
    }

    public String getDownTimeText() {
        return downTimeText;
    }

    public boolean isDisableBankClick() {
        return disableBankClick;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDisableBankClick(boolean disableBankClick) {
        this.disableBankClick = disableBankClick;
    }

    public void setDownTimeText(String downTimeText) {
        this.downTimeText = downTimeText;
    }
}
