package in.solsavia.android.databinding;

public class AdvertiseBannerLayoutBinding extends PlainLayoutBinding {
    public AdvertiseBannerLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
