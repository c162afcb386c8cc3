/*
 * Passes the data-binding component and root view straight to PlainLayoutBinding and declares no
 * views of its own.
 */
package in.solsavia.android.databinding;

public class FragmentTopUpsPassengerListingWithJourneyBinding extends PlainLayoutBinding {
    public FragmentTopUpsPassengerListingWithJourneyBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
