/*
 * Binds a selected journey list item layout. The constructor just hands its arguments to the
 * superclass.
 */
package in.solsavia.android.databinding;

public class TopupSelectedJourneyListItemBinding extends PlainLayoutBinding {
    public TopupSelectedJourneyListItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
