/*
 * Fills a title and an amount from an earning passed as variable 1. The title's form depends on a
 * rewards view model, which must already have arrived as variable 1053.
 */
package in.solsavia.android.databinding;

import android.widget.TextView;

import in.solsavia.android.R;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.AccuralDatum;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.viewModel.IndigoRewardsViewModel;

/** item_reward_transaction: a points earning, its title (the partner's name on the partners' tab) and its amount. */
public class ItemRewardTransactionBinding extends PlainLayoutBinding {
    public final TextView title, amount;
    private IndigoRewardsViewModel model;

    public ItemRewardTransactionBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        amount = root.findViewById(R.id.text);
    }

    /** 1053: the rewards view model; 1: the earning. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Order matters here: the view model must be set before the earning, because the title is
        // computed only once, when variable 1 arrives.
        if (variableId == 1053) model = (IndigoRewardsViewModel) value;
        else if (variableId != 1) return false;
        else {
            AccuralDatum earning = (AccuralDatum) value;
            // With no view model yet, the flag is false. With a view model whose featured-partner
            // tab is selected, getRewardTitle receives true.
            title.setText(earning.getRewardTitle(model != null && model.isFeaturedPartnerTabSelected()));
            amount.setText(earning.getTxnAmount());
        }
        return true;
    }
}
