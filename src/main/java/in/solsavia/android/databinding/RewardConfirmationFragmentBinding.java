/*
 * Finds the text view and the done button of its layout so a caller can fill and handle them;
 * nothing is bound from a model.
 */
package in.solsavia.android.databinding;

import android.widget.TextView;

import in.solsavia.android.R;

/** reward_confirmation_fragment: the application's result and the done button. */
public class RewardConfirmationFragmentBinding extends PlainLayoutBinding {
    public final TextView text, done;

    public RewardConfirmationFragmentBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        text = root.findViewById(R.id.text);
        done = root.findViewById(R.id.btn_reward_done);
    }
}
