/*
 * Wraps the payment options list header: the constructor finds the promo text and binds the nested
 * redeem-points layout, and setting variable 1053 labels the promo text, sends its clicks to the
 * model's showPromoOffers and hands the same model to the redeem-points binding, which then starts
 * following it.
 */
package in.solsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.R;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;
import util.StringResources;

/** The header of the payment options list: the promo entry, which opens the promo codes and offers, and a member's points. */
public class PaymentOptionsHeaderBinding extends PlainLayoutBinding {
    public final TextView promoOffers;
    public final LayoutRedeemPointsBinding redeemPoints;

    public PaymentOptionsHeaderBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        promoOffers = root.findViewById(R.id.text_promo_offers);
        redeemPoints = DataBindingUtil.bind(root.findViewById(R.id.redeem_points));
    }

    public static PaymentOptionsHeaderBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.payment_options_header, null, false);
    }

    /** 1053: the payment options' view model. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false without touching any view.
        if (variableId != 1053) return false;
        promoOffers.setText(StringResources.getString("promoCodeAndOffer"));
        promoOffers.setOnClickListener(((PaymentOptionsViewModel) value)::showPromoOffers);
        redeemPoints.setViewModel((PaymentOptionsViewModel) value);
        return true;
    }
}
