/*
 * Keeps a points-redemption block in step with the payment options' view model in both directions:
 * one refresh callback copies visibility, the most redeemable text, the typed points, the button
 * title and the message into the views, a text watcher writes typed points back, and the button
 * asks the model to redeem. The refresh is registered on the model and two of its observable
 * fields only while the root is attached, with refreshRegistered stopping a second registration.
 * Binding another model first removes the old callbacks, watcher and attach listener.
 */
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

    /**
     * The model and listeners of the current binding, kept so a later setViewModel or a detach can
     * remove exactly these and no others.
     */
    private PaymentOptionsViewModel boundViewModel;
    private Observable.OnPropertyChangedCallback boundRefresh;
    private TextWatcher boundWatcher;
    private View.OnAttachStateChangeListener boundAttach;
    /**
     * True while boundRefresh sits on the model and both fields; it guards against adding the
     * callback twice and against removing one never added.
     */
    private boolean refreshRegistered;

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
                // Without this check every refresh would set the text, fire the watcher, write the
                // same value back to the model and move the cursor.
                if (!points.getText().toString().equals(viewModel.getRedeemPoints())) {
                    points.setText(viewModel.getRedeemPoints());
                    points.setSelection(points.length());   // typing goes on at the end
                }
                // A null title falls back to the string resource keyed "redeem"; any other value,
                // even an empty one, is shown as given.
                redeem.setText(viewModel.getRedeemTitle() == null ? StringResources.getString("redeem") : viewModel.getRedeemTitle());
                redeemMessage.setText(viewModel.getRedeemMessage());
            }
        };
        // Unhooks the previous binding before the fields are overwritten; unregisterRefresh has to
        // run while boundViewModel still names the old model, since it removes from that model.
        if (boundViewModel != null) {
            unregisterRefresh();
            points.removeTextChangedListener(boundWatcher);
            getRoot().removeOnAttachStateChangeListener(boundAttach);
        }
        boundViewModel = viewModel;
        boundRefresh = refresh;
        // Fills the views at once; the refresh ignores its arguments, so null and 0 only satisfy
        // the signature.
        refresh.onPropertyChanged(null, 0);
        registerRefresh();
        // The watcher is added after the first refresh, so filling the field from the model does
        // not echo back into the model.
        boundWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable s) {
                viewModel.setRedeemPoints(s.toString());
            }
        };
        points.addTextChangedListener(boundWatcher);
        boundAttach = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Changes made while detached were not followed, so the views are refreshed before
                // registering again.
                refresh.onPropertyChanged(null, 0);
                registerRefresh();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                unregisterRefresh();
            }
        };
        getRoot().addOnAttachStateChangeListener(boundAttach);
        redeem.setOnClickListener(v -> viewModel.redeemRewardPoints());
    }

    /**
     * A no-op before any model is bound or when already registered, so repeated attach events add
     * the callback once.
     */
    private void registerRefresh() {
        if (refreshRegistered || boundViewModel == null) return;
        boundViewModel.addOnPropertyChangedCallback(boundRefresh);
        boundViewModel.getRewardsVisible().addOnPropertyChangedCallback(boundRefresh);
        boundViewModel.getMaxRedeemableRewardsText().addOnPropertyChangedCallback(boundRefresh);
        refreshRegistered = true;
    }

    private void unregisterRefresh() {
        // A no-op when nothing is registered, so a detach after an earlier detach removes nothing.
        if (!refreshRegistered) return;
        boundViewModel.removeOnPropertyChangedCallback(boundRefresh);
        boundViewModel.getRewardsVisible().removeOnPropertyChangedCallback(boundRefresh);
        boundViewModel.getMaxRedeemableRewardsText().removeOnPropertyChangedCallback(boundRefresh);
        refreshRegistered = false;
    }
}
