/*
 * Looks up the title and body text views, so callers can fill them directly.
 */
package in.solsavia.android.databinding;

import android.widget.TextView;

import in.solsavia.android.R;

/** fragment_reward_detail: a title and its text. */
public class FragmentRewardDetailBinding extends PlainLayoutBinding {
    public final TextView title, text;

    /**
     * Both fields are null if the inflated layout lacks the matching id.
     */
    public FragmentRewardDetailBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        text = root.findViewById(R.id.text);
    }
}
