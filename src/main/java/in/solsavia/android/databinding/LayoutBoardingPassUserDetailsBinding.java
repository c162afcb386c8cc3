/*
 * Adds nothing beyond PlainLayoutBinding: the constructor only forwards its component and root
 * view.
 */
package in.solsavia.android.databinding;

public class LayoutBoardingPassUserDetailsBinding extends PlainLayoutBinding {
    public LayoutBoardingPassUserDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
