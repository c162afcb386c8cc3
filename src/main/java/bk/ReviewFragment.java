package bk;

import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.modules.topUps.AddOnPageFragment;
import kk.ConfirmationFragment;
import util.StringResources;

/** What was bought on the screen; go on: to the payment when one is due or the booking is still to be paid, else the confirmation. */
public class ReviewFragment extends AddOnPageFragment<BaseViewModel> {

    @Override
    protected void onPageReady() {
        clearRows(StringResources.getString("reviewAddOns"));
        for (String code : callback.getBought()) addRow(code, null);
        showButton(StringResources.getString("continue"), v -> {
            if (callback.isAddOnEligible() || callback.isPaymentRequired()) {
                callback.triggerEventToView(101);
            } else {
                open(new ConfirmationFragment());
            }
        });
    }
}
