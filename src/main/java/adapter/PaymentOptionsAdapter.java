package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;

/** The payment screen's expandable list: one group per payment option, its child rows under it. */
public class PaymentOptionsAdapter extends BaseExpandableListAdapter {

    private final List<ExpandableParentItemModel> items;
    private final PaymentOptionsViewModel viewModel;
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
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /** The hold-and-pay group shows only where holding is allowed. */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        ExpandableParentItemModel item = getGroup(groupPosition);
        view.setText(item.getHeaderTitle());
        view.setVisibility(item.isHoldAndPaySelected() && !holdAllowed ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(getChild(groupPosition, childPosition));
        view.setOnClickListener(v -> viewModel.onPaymentClick(getGroup(groupPosition)));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
