/*
 * Binds its layout root purely through PlainLayoutBinding, with no view lookups of its own.
 */
package in.solsavia.android.databinding;

public class BottomSheetUpdateContactDetailsBinding extends PlainLayoutBinding {
    public BottomSheetUpdateContactDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
