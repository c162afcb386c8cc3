/*
 * Adds nothing to PlainLayoutBinding; its constructor only passes the component and root upward.
 */
package in.solsavia.android.databinding;

public class BottomSheetFragmentMyBookingOptionsBinding extends PlainLayoutBinding {
    public BottomSheetFragmentMyBookingOptionsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
