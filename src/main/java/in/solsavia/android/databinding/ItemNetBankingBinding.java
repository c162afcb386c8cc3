/*
 * Finds the bank grid and the other-banks text once at construction. setViewModel then fills the
 * grid through PaymentOptionsViewModel.bindCardGrid, labels the text from the "otherBanks" string
 * key, and routes its taps to the same view model.
 */
package in.solsavia.android.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.solsavia.android.R;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;
import util.StringResources;

/** item_net_banking: the grid of banks (a tap picks the bank) and the entry that lists the other banks. */
public class ItemNetBankingBinding extends PlainLayoutBinding {
    public final RecyclerView banks;
    public final TextView otherBanks;

    public ItemNetBankingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        // Both lookups need these ids in the inflated root. findViewById returns null for a
        // missing id, and setViewModel would then fail on that field.
        banks = root.findViewById(R.id.recycler_payment_grid);
        otherBanks = root.findViewById(R.id.text_other_banks);
    }

    public void setViewModel(PaymentOptionsViewModel viewModel, ExpandableParentItemModel item) {
        PaymentOptionsViewModel.bindCardGrid(banks, viewModel, item);
        otherBanks.setText(StringResources.getString("otherBanks"));
        // The method reference is bound when this line runs, so viewModel must not be null here. A
        // later call replaces the listener rather than adding one.
        otherBanks.setOnClickListener(viewModel::onOtherBanksClicked);
    }
}
