package in.solsavia.android.databinding;

public class BookFlightFragmentBinding extends PlainLayoutBinding {
    public BookFlightFragmentBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
