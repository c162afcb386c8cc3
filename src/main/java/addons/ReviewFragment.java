package addons;

import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.modules.topUps.AddOnPageFragment;
import util.StringResources;
import utils.CollectionUtils;

/** What was bought on the screen, each with its price (a tap removes it), and the total; go on: to the payment when one is due or the booking is still to be paid, else the confirmation. */
public class ReviewFragment extends AddOnPageFragment<BaseViewModel> {

    @Override
    protected void onPageReady() {
        clearRows(StringResources.getString("reviewAddOns"));
        // Each add-on bought with its price (a tap removes it), then their total.
        for (int i = 0; i < callback.getBought().size(); i++) {
            int index = i;
            addRow(callback.getBought().get(i) + "  " + CollectionUtils.formatAmount(callback.getCurrency(), callback.getBoughtPrice(i))
                    + "  " + StringResources.getString("remove"), v -> callback.remove(index, this::onPageReady));
        }
        addRow(StringResources.getString("total") + "  " + CollectionUtils.formatAmount(callback.getCurrency(), callback.getBoughtTotal()), null);
        showButton(StringResources.getString("continue"), v -> {
            if (callback.isAddOnEligible() || callback.isPaymentRequired()) {
                callback.triggerEventToView(101);
            } else {
                open(new ConfirmationFragment());
            }
        });
    }
}
