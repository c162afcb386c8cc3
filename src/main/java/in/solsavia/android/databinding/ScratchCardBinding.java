package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import in.solsavia.android.R;
import in.solsavia.android.data.remote.scratchCard.ScratchCard;
import in.solsavia.android.ui.widgets.ScratchImageView;
import scratchcard.ScratchCardViewModel;

/** activity_scratch_card: the card's title, worth and description, its cover, and the coupon under it. */
public class ScratchCardBinding extends PlainLayoutBinding {
    public final ScratchImageView scratchImageView;
    public final TextView tvLinks;
    private final TextView title, worth, description, couponCode;

    public ScratchCardBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        scratchImageView = root.findViewById(R.id.scratch_image_view);
        tvLinks = root.findViewById(R.id.tv_links);
        title = root.findViewById(R.id.title);
        worth = root.findViewById(R.id.tv_scratch_worth);
        description = root.findViewById(R.id.tv_scratch_description);
        couponCode = root.findViewById(R.id.tv_coupon_code);
    }

    public void setViewModel(ScratchCardViewModel viewModel) {
        getRoot().findViewById(R.id.back_button).setOnClickListener(v -> viewModel.onBackClick());
    }

    /** The coupon code shows once the card is scratched. */
    public void setScratchCard(ScratchCard card) {
        if (card == null) return;
        title.setText(card.getTitle());
        worth.setText(card.getWorthWithCurrency());
        description.setText(card.getDescription());
        tvLinks.setText(card.getLink());
        Runnable show = () -> {
            couponCode.setText(card.getCouponCode());
            couponCode.setVisibility(card.isScratched() ? View.VISIBLE : View.INVISIBLE);
        };
        show.run();
        card.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                show.run();
            }
        });
    }
}
