/*
 * Treats the root view as the banner container and finds its text and its two close views.
 * setBannerData sets the root's visibility to VISIBLE for non-null, active data and GONE
 * otherwise. The text changes only for active data, so a hidden banner keeps its last text.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import in.solsavia.android.R;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;

/** A screen's advertising banner with its two close buttons; shown only for an active banner. */
public class AdvertiseBannerLayoutBinding extends PlainLayoutBinding {
    public final View layoutBannerContainer;
    public final TextView textBanner;
    public final View imageClose;
    public final View buttonClose;

    public AdvertiseBannerLayoutBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        layoutBannerContainer = root;
        textBanner = root.findViewById(R.id.text_banner);
        imageClose = root.findViewById(R.id.image_close);
        buttonClose = root.findViewById(R.id.button_close);
    }

    public void setBannerData(BannerData data) {
        boolean active = data != null && data.getIsActive();
        layoutBannerContainer.setVisibility(active ? View.VISIBLE : View.GONE);
        // The text is written only when the banner is active; an inactive or null update leaves
        // the previous text in place while the root is hidden.
        if (active) textBanner.setText(data.getText());
    }
}
