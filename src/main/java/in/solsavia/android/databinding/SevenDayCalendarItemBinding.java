/*
 * Binds a seven-day calendar item. Construction only passes its arguments to the superclass.
 */
package in.solsavia.android.databinding;

public class SevenDayCalendarItemBinding extends PlainLayoutBinding {
    public SevenDayCalendarItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
