/*
 * Shows one scratch card. setViewModel stores the Card and wires the back button. setScratchCard
 * then fills the title, worth, description, link and coupon texts, and fills them again on each
 * property change of the given Observable. The coupon stays invisible until the card reports it is
 * scratched. setViewModel must run before setScratchCard, because refresh reads the stored card.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;

import in.solsavia.android.R;
import in.solsavia.android.ui.widgets.ScratchImageView;

/** activity_scratch_card: the card's title, worth and description, its cover, and the coupon under it. */
public class ScratchCardBinding extends PlainLayoutBinding {

    /** What the screen shows of its card (its view model). */
    public interface Card {
        String getTitle();

        String getWorth();

        String getDescription();

        String getLink();

        String getCouponCode();

        boolean isScratched();

        void onBackClick();
    }

    public final ScratchImageView scratchImageView;
    public final TextView tvLinks;
    private final TextView title, worth, description, couponCode;
    /**
     * This is null until setViewModel runs, and refresh depends on it being set.
     */
    private Card card;

    public ScratchCardBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        scratchImageView = root.findViewById(R.id.scratch_image_view);
        tvLinks = root.findViewById(R.id.tv_links);
        title = root.findViewById(R.id.title);
        worth = root.findViewById(R.id.tv_scratch_worth);
        description = root.findViewById(R.id.tv_scratch_description);
        couponCode = root.findViewById(R.id.tv_coupon_code);
    }

    public void setViewModel(Card viewModel) {
        card = viewModel;
        getRoot().findViewById(R.id.back_button).setOnClickListener(v -> viewModel.onBackClick());
    }

    /** Shows the card and follows its changes: the coupon shows once it is scratched; one scratched before is uncovered. */
    public void setScratchCard(Observable scratchCard) {
        refresh();
        // This check runs only at first show: a card scratched earlier loses its cover at once,
        // while later changes only refresh the texts.
        if (card.isScratched()) scratchImageView.uncover();
        // The callback ignores which property changed and refreshes every text.
        scratchCard.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refresh();
            }
        });
    }

    private void refresh() {
        title.setText(card.getTitle());
        worth.setText(card.getWorth());
        description.setText(card.getDescription());
        tvLinks.setText(card.getLink());
        couponCode.setText(card.getCouponCode());
        // INVISIBLE rather than GONE keeps the coupon's space, so the layout does not shift when
        // it appears.
        couponCode.setVisibility(card.isScratched() ? View.VISIBLE : View.INVISIBLE);
    }
}
