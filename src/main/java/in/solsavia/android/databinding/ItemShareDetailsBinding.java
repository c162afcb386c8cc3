/*
 * Thin PlainLayoutBinding subclass whose constructor forwards component and root unchanged.
 */
package in.solsavia.android.databinding;

public class ItemShareDetailsBinding extends PlainLayoutBinding {
    public ItemShareDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
