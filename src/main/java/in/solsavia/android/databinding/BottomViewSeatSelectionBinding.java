package in.solsavia.android.databinding;

public class BottomViewSeatSelectionBinding extends PlainLayoutBinding {
    public BottomViewSeatSelectionBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
