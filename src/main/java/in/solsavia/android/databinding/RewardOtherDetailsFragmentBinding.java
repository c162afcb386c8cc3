/*
 * Looks up a registration step's form_fields container once, at construction, and exposes it as
 * the final field form.
 */
package in.solsavia.android.databinding;

import android.widget.LinearLayout;

import in.solsavia.android.R;

/** The form of a registration step: its fields. */
public class RewardOtherDetailsFragmentBinding extends PlainLayoutBinding {
    public final LinearLayout form;

    public RewardOtherDetailsFragmentBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        // This is null when the root has no form_fields view.
        form = root.findViewById(R.id.form_fields);
    }
}
