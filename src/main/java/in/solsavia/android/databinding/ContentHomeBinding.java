package in.solsavia.android.databinding;

public class ContentHomeBinding extends PlainLayoutBinding {
    public ContentHomeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
