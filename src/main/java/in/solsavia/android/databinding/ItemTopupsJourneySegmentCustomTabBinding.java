/*
 * Defines no fields or methods beyond a constructor delegating the component and root upward.
 */
package in.solsavia.android.databinding;

public class ItemTopupsJourneySegmentCustomTabBinding extends PlainLayoutBinding {
    public ItemTopupsJourneySegmentCustomTabBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
