package in.solsavia.android.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;

import in.solsavia.android.R;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;
import util.StringResources;

/** layout_redeem_points: a member's points, shown with the most that can be redeemed; the points typed are redeemed by its button. */
public class LayoutRedeemPointsBinding extends PlainLayoutBinding {
    public final TextView maxRedeemable;
    public final EditText points;
    public final Button redeem;
    public final TextView redeemMessage;

    public LayoutRedeemPointsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        maxRedeemable = root.findViewById(R.id.text_max_redeemable_points);
        points = root.findViewById(R.id.edit_redeem_points);
        redeem = root.findViewById(R.id.button_redeem_points);
        redeemMessage = root.findViewById(R.id.text_redeem_message);
    }

    /** Follows the view model: rewardsVisible, maxRedeemableRewardsText, the points (693), the button's title (729; the app's "redeem" until the view model names one) and the redeemed message (643). */
    public void setViewModel(PaymentOptionsViewModel viewModel) {
        Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getRoot().setVisibility(viewModel.getRewardsVisible().get() ? View.VISIBLE : View.GONE);
                maxRedeemable.setText(viewModel.getMaxRedeemableRewardsText().get());
                if (!points.getText().toString().equals(viewModel.getRedeemPoints())) {
                    points.setText(viewModel.getRedeemPoints());
                    points.setSelection(points.length());   // typing goes on at the end
                }
                redeem.setText(viewModel.getRedeemTitle() == null ? StringResources.getString("redeem") : viewModel.getRedeemTitle());
                redeemMessage.setText(viewModel.getRedeemMessage());
            }
        };
        refresh.onPropertyChanged(null, 0);
        viewModel.addOnPropertyChangedCallback(refresh);
        viewModel.getRewardsVisible().addOnPropertyChangedCallback(refresh);
        viewModel.getMaxRedeemableRewardsText().addOnPropertyChangedCallback(refresh);
        points.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable s) {
                viewModel.setRedeemPoints(s.toString());
            }
        });
        redeem.setOnClickListener(v -> viewModel.redeemRewardPoints());
    }
}
