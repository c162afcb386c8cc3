package in.solsavia.android.databinding;

public class PostPaymentItemPassengerDetailsBinding extends PlainLayoutBinding {
    public PostPaymentItemPassengerDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
