/*
 * Looks up the back control, the title, text and card-status views, and the apply, benefits and
 * help buttons from the root.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import in.solsavia.android.R;

/** fragment_rewards_home: the programme's title and text, the card's status, and the apply, benefits and help buttons. */
public class FragmentRewardsHomeBinding extends PlainLayoutBinding {
    public final View back;
    public final TextView title, text, cardStatus, apply, benefits, help;

    /**
     * All seven views come from fixed ids; any id missing from the inflated layout leaves its
     * field null, and this binding attaches no listeners itself.
     */
    public FragmentRewardsHomeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        back = root.findViewById(R.id.rewards_back);
        title = root.findViewById(R.id.title);
        text = root.findViewById(R.id.text);
        cardStatus = root.findViewById(R.id.card_status);
        apply = root.findViewById(R.id.btn_apply_card);
        benefits = root.findViewById(R.id.btn_reward_benefits);
        help = root.findViewById(R.id.btn_reward_help);
    }
}
