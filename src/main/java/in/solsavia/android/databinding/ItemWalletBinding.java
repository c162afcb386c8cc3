/*
 * Finds the payment grid RecyclerView once in the constructor, and on each setViewModel call hands
 * that grid, the view model and the parent item to the view model's static binder.
 */
package in.solsavia.android.databinding;

import androidx.recyclerview.widget.RecyclerView;

import in.solsavia.android.R;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;

/** item_wallet: the grid of wallets; a tap picks the wallet. */
public class ItemWalletBinding extends PlainLayoutBinding {
    public final RecyclerView wallets;

    public ItemWalletBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        wallets = root.findViewById(R.id.recycler_payment_grid);
    }

    /**
     * Stores neither argument, so every call rebinds the same grid from scratch with whatever
     * model and item it is given.
     */
    public void setViewModel(PaymentOptionsViewModel viewModel, ExpandableParentItemModel item) {
        PaymentOptionsViewModel.bindPaymentOptionsGrid(wallets, viewModel, item);
    }
}
