/*
 * Finds a banner's container, its text, and a close and a dismiss view. setBannerData shows the
 * container with the banner's text only for non-null, active data; otherwise it hides the
 * container with GONE and clears the text. None of the views gets a listener here.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import in.solsavia.android.R;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;

public class AdditionalBannerLayoutBinding extends PlainLayoutBinding {
    public final View rootBanner, bannerContainer, closeButton, dismissButton;
    public final TextView bannerText;

    public AdditionalBannerLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        // rootBanner is the root view itself; setBannerData toggles only the inner container, so
        // the root keeps its own visibility.
        rootBanner = root;
        bannerContainer = root.findViewById(R.id.banner_container);
        closeButton = root.findViewById(R.id.close_button);
        dismissButton = root.findViewById(R.id.dismiss_button);
        bannerText = root.findViewById(R.id.banner_text);
    }

    /** Shows an active banner's text; an inactive or missing one hides the banner. */
    public void setBannerData(BannerData data) {
        // The && short-circuits, so null data never reaches getIsActive and is treated as
        // inactive.
        boolean active = data != null && data.getIsActive();
        bannerContainer.setVisibility(active ? View.VISIBLE : View.GONE);
        // The text is cleared when the banner is hidden, so showing the banner again never briefly
        // displays stale text.
        bannerText.setText(active ? data.getText() : null);
    }
}
