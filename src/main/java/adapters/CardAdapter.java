/*
 * Lists one payment option's cards as plain text rows. Each row shows the customer's card name
 * when present, or else the card name, and is enabled or disabled by the card's status. A tap
 * passes the card, its parent payment item and the row's current position to the payment view
 * model, along with the enabled flag and the nested flag.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;

/**
 * The grid of one payment option's cards, banks or wallets; a tap hands the card to the view
 * model. A card is enabled when its status is active ("ACTI") or down ("DOWN").
 */
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Card> cards;
    private final PaymentOptionsViewModel viewModel;
    private final ExpandableParentItemModel parentItem;
    private final boolean nested;

    public CardAdapter(List<Card> cards, PaymentOptionsViewModel viewModel, ExpandableParentItemModel parentItem, boolean nested) {
        this.cards = cards;
        this.viewModel = viewModel;
        this.parentItem = parentItem;
        this.nested = nested;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps a bare TextView.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Card card = cards.get(position);
        // The match ignores case, and a null status gives false, so such a card is disabled.
        boolean enabled = "ACTI".equalsIgnoreCase(card.getStatus()) || "DOWN".equalsIgnoreCase(card.getStatus());
        TextView view = (TextView) holder.itemView;
        view.setText(card.getCustomerCardName() != null ? card.getCustomerCardName() : card.getCardName());
        view.setEnabled(enabled);
        // The position is read when the row is tapped, not when it is bound, so it follows any
        // later moves in the list.
        view.setOnClickListener(v -> viewModel.onPaymentOptionClicked(v, card, parentItem, holder.getAdapterPosition(), enabled, nested));
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return cards == null ? 0 : cards.size();
    }
}
