package bank;

/** The net-banking banks a user can pick from; the pick goes to an OnBankSelectedListener. */
public final class BankListAdapter {

    private BankListAdapter() {
    }

    public interface OnBankSelectedListener {
        void onBankSelected(String bankName);
    }
}
