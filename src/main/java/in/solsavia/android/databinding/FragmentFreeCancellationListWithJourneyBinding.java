/*
 * Hands the data-binding component and root view straight to PlainLayoutBinding and adds nothing
 * else.
 */
package in.solsavia.android.databinding;

public class FragmentFreeCancellationListWithJourneyBinding extends PlainLayoutBinding {
    public FragmentFreeCancellationListWithJourneyBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
