/*
 * setViewModel only stores the given ViewModel; nothing in this class reads it back or updates a
 * view from it.
 */
package in.solsavia.android.databinding;

import androidx.lifecycle.ViewModel;

public class ActivityLoginBinding extends PlainLayoutBinding {
    private ViewModel viewModel;

    public ActivityLoginBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
