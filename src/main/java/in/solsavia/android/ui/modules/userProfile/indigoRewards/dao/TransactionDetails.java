/*
 * Holds one reward transaction row for display: the caller picks the view type and transaction
 * type, and title, date, amount and balance are kept as strings.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

public class TransactionDetails {

    private int viewType;
    private String imageUrl;
    private String txnTitle;
    private String txnDateTime;
    private String txnAmount;
    private String totalBalance;
    private int txnType;


    /**
     * Only the two ints come from the caller. Title, date, amount and balance are always set to
     * the same fixed text, and imageUrl stays null until setImageUrl is called.
     */
    public TransactionDetails(int viewType, int txnType)
    {
        this.setViewType(viewType);
        this.setTxnType(txnType);
        // The title contains a line break, so it renders on two lines wherever the text is shown
        // as-is.
        this.setTxnTitle("Points earned on DEL -\n IGT trip");
        this.setTxnDateTime("12-sep - 2019");
        this.setTxnAmount("3000");
        this.setTotalBalance("210000");
    }
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Prefixes the stored value with "Balance ", so with the constructor's value this returns
     * "Balance 210000"; a null balance gives "Balance null".
     */
    public String getTotalBalance() {
        return "Balance "+totalBalance;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }

    public String getTxnTitle() {
        return txnTitle;
    }

    public int getTxnType() {
        return txnType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setTxnDateTime(String txnDateTime) {
        this.txnDateTime = txnDateTime;
    }

    public void setTxnTitle(String txnTitle) {
        this.txnTitle = txnTitle;
    }

    public void setTxnType(int txnType) {
        this.txnType = txnType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
