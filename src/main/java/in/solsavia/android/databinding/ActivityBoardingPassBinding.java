/*
 * Adds nothing to PlainLayoutBinding beyond a constructor that forwards both arguments.
 */
package in.solsavia.android.databinding;

public class ActivityBoardingPassBinding extends PlainLayoutBinding {
    public ActivityBoardingPassBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
