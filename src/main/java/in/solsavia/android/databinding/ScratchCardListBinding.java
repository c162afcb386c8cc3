/*
 * Lists the view model's scratch cards in a two-column grid that the constructor sets up.
 * setViewModel wires the back button and installs an adapter that reads getScratchCards on every
 * count and bind, so the model's list decides the rows. Each row shows a title and a line chosen
 * by the card's state. A click goes to the listener given to setClickListener, if one is set.
 */
package in.solsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.solsavia.android.R;
import in.solsavia.android.data.remote.scratchCard.ScratchCard;
import scratchcard.ScratchCardListViewModel;

/** activity_scratch_card_list: the cards in a grid of two; a click goes to the click listener. */
public class ScratchCardListBinding extends PlainLayoutBinding {
    public final RecyclerView rvScratchCards;
    private ScratchCardListViewModel viewModel;
    /**
     * This is read when a click happens, so it may be set before or after setViewModel.
     */
    private ScratchCardListViewModel.ScratchCardClickListener clickListener;

    public ScratchCardListBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        rvScratchCards = root.findViewById(R.id.rv_scratch_cards);
        rvScratchCards.setLayoutManager(new GridLayoutManager(root.getContext(), 2));
    }

    public void setViewModel(ScratchCardListViewModel viewModel) {
        this.viewModel = viewModel;
        getRoot().findViewById(R.id.back_button).setOnClickListener(v -> viewModel.onBackClick());
        rvScratchCards.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // inflate is called with attach false because the RecyclerView adds the row
                // itself. The holder is an anonymous subclass because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scratch_card, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The list is read again at each bind, so it must still hold this position.
                ScratchCard card = viewModel.getScratchCards().get(position);
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(card.isScratched() ? card.getTitle() : card.getGridTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_scratch_description)).setText(card.isExpired() ? card.getExpiringOn() : card.getWorthWithCurrency());
                // Expired takes precedence over scratched for the background. A card that is
                // neither expired nor scratched gets the third colour.
                holder.itemView.setBackgroundColor(card.isExpired() ? 0xFFBDBDBD : card.isScratched() ? 0xFFFFFFFF : 0xFF3F51B5);
                holder.itemView.setOnClickListener(v -> {
                    // getAdapterPosition is read at click time, so it gives the row's current
                    // position rather than the position at bind.
                    if (clickListener != null) clickListener.onScratchCardClick(holder.getAdapterPosition(), card);
                });
            }

            @Override
            public int getItemCount() {
                return viewModel.getScratchCards().size();
            }
        });
    }

    public void setClickListener(ScratchCardListViewModel.ScratchCardClickListener listener) {
        clickListener = listener;
    }
}
