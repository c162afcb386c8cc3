/*
 * Looks up a banner sub-binding, a tag-line text and three button views once, in the constructor.
 * setViewModel then routes the guest and login clicks, with the clicked view, to the matching
 * Actions method, and routes the third button's clicks to onFacebookClick without it. Because each
 * view keeps a single click listener, calling setViewModel again replaces all three handlers.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import in.solsavia.android.R;

public class ActivityLandingBinding extends PlainLayoutBinding {
    /** What the landing buttons do. */
    public interface Actions {
        void onGuestClick(View view);

        void onLoginClick(View view);

        void onFacebookClick();
    }

    public final AdditionalBannerLayoutBinding bannerLayout;
    public final TextView tagLineText;
    public final View facebookLoginButton, loginButton, guestButton;

    public ActivityLandingBinding(DataBindingComponent component, View root) {
        super(component, root);
        bannerLayout = DataBindingUtil.bind(root.findViewById(R.id.banner_layout));
        tagLineText = root.findViewById(R.id.tag_line_text);
        facebookLoginButton = root.findViewById(R.id.facebook_login_button);
        loginButton = root.findViewById(R.id.login_button);
        guestButton = root.findViewById(R.id.guest_button);
    }

    /** The guest, login and Facebook buttons go to the view model. */
    public void setViewModel(Actions viewModel) {
        // A bound method reference evaluates its receiver immediately, so a null view model throws
        // NullPointerException here, at setViewModel time.
        guestButton.setOnClickListener(viewModel::onGuestClick);
        loginButton.setOnClickListener(viewModel::onLoginClick);
        // A lambda is used because onFacebookClick takes no view. It captures viewModel without
        // dereferencing it, so a null view model would fail only when this button is clicked.
        facebookLoginButton.setOnClickListener(v -> viewModel.onFacebookClick());
    }
}
