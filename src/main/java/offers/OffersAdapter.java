/*
 * Flattens offers into one row per Info entry and keeps two parallel lists, so row i's Info and
 * the Offer it belongs to share index i. Each row is a CheckBox that shows the Info's applied and
 * enabled state. Changes go to the payment view model, which gets the parent offer only on
 * removal.
 */
package offers;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.Offer;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;

/** The reward offers of a payment, one row per offer benefit; ticking one applies it, unticking removes it. */
public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Offer> offers = new ArrayList<>();
    /**
     * Parallel to offers: an offer with three Info entries appears three times there, once beside
     * each entry; offers with null info add nothing.
     */
    private final List<Info> rows = new ArrayList<>();
    private final PaymentOptionsViewModel viewModel;

    public OffersAdapter(List<Offer> offers, PaymentOptionsViewModel viewModel) {
        this.viewModel = viewModel;
        if (offers != null) {
            for (Offer offer : offers) {
                if (offer.getInfo() == null) continue;
                for (Info info : offer.getInfo()) {
                    this.offers.add(offer);
                    rows.add(info);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new CheckBox(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Info info = rows.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        // Detached before setChecked so that restoring a recycled box's state doesn't fire the
        // previous row's apply or remove.
        box.setOnCheckedChangeListener(null);
        box.setText(info.getTitle());
        box.setChecked(info.isApplied());
        box.setEnabled(info.isEnabled());
        // On removal the offer is looked up by the holder's position at the moment of the change,
        // not the position it was bound at.
        box.setOnCheckedChangeListener((b, checked) -> {
            if (checked) viewModel.onRewardSelected(info);
            else viewModel.onRewardRemoved(info, offers.get(holder.getAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
