/*
 * Finds two text views at construction and fills them through setVariable from a redemption passed
 * as variable 1.
 */
package in.solsavia.android.databinding;

import android.widget.TextView;

import in.solsavia.android.R;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RedemptionData;

/** item_reward_redemption_transaction: a redemption, its title and the points it took. */
public class ItemRewardRedemptionTransactionBinding extends PlainLayoutBinding {
    public final TextView title, amount;

    public ItemRewardRedemptionTransactionBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        amount = root.findViewById(R.id.text);
    }

    /** 1: the redemption (1053, the rewards view model, is not shown). */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every other id, 1053 included, returns false, which reports the variable as not taken.
        if (variableId != 1) return false;
        RedemptionData redemption = (RedemptionData) value;
        title.setText(redemption.getRewardTitle());
        // String.valueOf turns the quantity into text, so a quantity of 250 shows as "250" instead
        // of being passed to the setText overload that takes a resource id.
        amount.setText(String.valueOf(redemption.getTxnRewardQty()));
        return true;
    }
}
