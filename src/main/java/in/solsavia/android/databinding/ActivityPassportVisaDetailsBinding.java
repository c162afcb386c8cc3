package in.solsavia.android.databinding;

public class ActivityPassportVisaDetailsBinding extends PlainLayoutBinding {
    public ActivityPassportVisaDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
