/*
 * Defines no fields or methods beyond a constructor delegating component and root.
 */
package in.solsavia.android.databinding;

public class LayoutDottieChatItemBinding extends PlainLayoutBinding {
    public LayoutDottieChatItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
