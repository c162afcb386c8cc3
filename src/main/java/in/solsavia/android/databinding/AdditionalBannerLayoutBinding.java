package in.solsavia.android.databinding;

public class AdditionalBannerLayoutBinding extends PlainLayoutBinding {
    public AdditionalBannerLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
