package in.solsavia.android.databinding;

public class FragmentSearchFlightResultBinding extends PlainLayoutBinding {
    public FragmentSearchFlightResultBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
