/*
 * No views or state of its own; construction goes wholly to PlainLayoutBinding, nothing else.
 */
package in.solsavia.android.databinding;

public class ItemCardDetailNameHeaderBinding extends PlainLayoutBinding {
    public ItemCardDetailNameHeaderBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
