package session;

/** The analytics state of the booking being paid: its total, discount and transaction. */
public class BookingSession {
    private double totalAmount;
    private String totalDiscount;
    private String transactionId;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
