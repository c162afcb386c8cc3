/*
 * Builds the payment screen's expandable list from parent items, one group per payment option.
 * Card, net-banking and wallet options get a data-bound row that talks to the payment view model.
 * Other options get one text row per child name, and a tap on that row passes the group's item to
 * the view model. Child view types keep a recycled row tied to the option it was inflated for. The
 * hold-and-pay group is hidden unless holding was allowed when the adapter was built.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.List;

import in.solsavia.android.R;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.databinding.ItemCreditCardDetailsBinding;
import in.solsavia.android.databinding.ItemNetBankingBinding;
import in.solsavia.android.databinding.ItemWalletBinding;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;

/** The payment screen's expandable list: one group per payment option, its child rows under it. */
public class PaymentOptionsAdapter extends BaseExpandableListAdapter {

    /**
     * The groups, in display order; group positions index this list directly.
     */
    private final List<ExpandableParentItemModel> items;
    private final PaymentOptionsViewModel viewModel;
    /**
     * Fixed at construction; when false, a hold-and-pay group is still counted but drawn as GONE.
     */
    private final boolean holdAllowed;

    public PaymentOptionsAdapter(List<ExpandableParentItemModel> items, PaymentOptionsViewModel viewModel, boolean holdAllowed) {
        this.items = items;
        this.viewModel = viewModel;
        this.holdAllowed = holdAllowed;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = getGroup(groupPosition).getChildElements();
        // A group with null child elements has no rows instead of failing.
        return children == null ? 0 : children.size();
    }

    @Override
    public ExpandableParentItemModel getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getChildElements().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within a group, which is acceptable because stable ids are
        // off.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /** The hold-and-pay group shows only where holding is allowed. */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header is reused only if it is a TextView; otherwise a new one is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        ExpandableParentItemModel item = getGroup(groupPosition);
        view.setText(item.getHeaderTitle());
        // Example: a hold-and-pay item with holdAllowed false is GONE. The same item with
        // holdAllowed true, or any other item, is VISIBLE.
        view.setVisibility(item.isHoldAndPaySelected() && !holdAllowed ? View.GONE : View.VISIBLE);
        return view;
    }

    /** The options with a row of their own (the card fields, the bank and wallet grids); the others show their name. */
    private static final List<String> ROW_OPTIONS = Arrays.asList("OPTCRDC", "OPTDBCRD", "OPTNBK", "OPTWLT");
    /**
     * Parallel to ROW_OPTIONS by index: for example, "OPTNBK" at index 2 uses item_net_banking.
     */
    private static final int[] ROW_LAYOUTS = {R.layout.item_credit_card_details, R.layout.item_debit_card_details,
            R.layout.item_net_banking, R.layout.item_wallet};

    /** 0: an option's name; 1 + n: the row of ROW_OPTIONS' n-th option, so a row is only reused for its own option. */
    @Override
    public int getChildTypeCount() {
        // Five types: 0 for name rows plus one for each of the four row options.
        return 1 + ROW_OPTIONS.size();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // indexOf returns -1 for options not listed, which gives type 0. For example, "OPTWLT" is
        // at index 3, so its type is 4.
        return 1 + ROW_OPTIONS.indexOf(getGroup(groupPosition).getPayOptionType());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int type = getChildType(groupPosition, childPosition);
        if (type > 0) {
            if (convertView != null) return convertView;   // bound to its option when inflated, what was typed kept
            // The type minus one gives the layout index, reversing the +1 offset in getChildType.
            ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ROW_LAYOUTS[type - 1], parent, false);
            ExpandableParentItemModel item = getGroup(groupPosition);
            // The binding class chooses which setter gets the view model and the group item.
            // Anything that is neither a credit-card nor a net-banking binding is treated as a
            // wallet binding.
            if (row instanceof ItemCreditCardDetailsBinding) ((ItemCreditCardDetailsBinding) row).setViewModel(viewModel, item);
            else if (row instanceof ItemNetBankingBinding) ((ItemNetBankingBinding) row).setViewModel(viewModel, item);
            else ((ItemWalletBinding) row).setViewModel(viewModel, item);
            return row.getRoot();
        }
        // A name row reuses any recycled TextView, since name rows share type 0 whatever their
        // option.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(getChild(groupPosition, childPosition));
        // The listener is set again on every bind, so a recycled row reports the group it now
        // shows.
        view.setOnClickListener(v -> viewModel.onPaymentClick(getGroup(groupPosition)));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
