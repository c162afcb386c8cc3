/*
 * Wraps this layout's root only; it finds no views and accepts no bound variables.
 */
package in.solsavia.android.databinding;

public class LayoutMedicalValidRegCertificateDescBinding extends PlainLayoutBinding {
    public LayoutMedicalValidRegCertificateDescBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
