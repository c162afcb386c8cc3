/*
 * Fills one title view and one text view from either the fragment arguments or the remote rewards
 * config. For summary, help and benefit, the config's matching block replaces the title and
 * description arguments, with its items formatted by describe. If the config or that block is
 * missing, or the section is anything else, the arguments are shown as given, and a missing
 * argument shows as empty.
 */
package rewardhome;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import in.solsavia.android.R;
import in.solsavia.android.data.local.rewards.model.Info;
import in.solsavia.android.data.local.rewards.model.RewardsResponse;
import in.solsavia.android.databinding.FragmentRewardDetailBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;

/**
 * A part of the rewards programme (remote config "rewards"), by the "section" argument: summary (its info), help (its
 * questions), benefit (its benefits); details and offer show the "title" and "description" they are given.
 */
public class RewardDetailFragment extends BaseFragment<FragmentRewardDetailBinding, BaseViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.fragment_reward_detail;
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    /** Each item's title and description, a blank line between items. */
    public static String describe(List<Info> items) {
        StringBuilder text = new StringBuilder();
        // A null list yields an empty string. For example, two items give title, newline,
        // description, blank line, then title, newline, description, because trim removes the
        // final blank line.
        if (items != null) for (Info item : items) text.append(item.getTitle()).append('\n').append(item.getDescription()).append("\n\n");
        return text.toString().trim();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without arguments, even for the
        // config-driven sections.
        Bundle args = requireArguments();
        String section = args.getString("section"), title = args.getString("title"), text = args.getString("description");
        RewardsResponse rewards = StringResources.getRewardsResponse();
        if (rewards != null && "summary".equals(section) && rewards.getRewardsInfo() != null) {
            title = rewards.getRewardsInfo().getTitle();
            text = describe(rewards.getRewardsInfo().getInfo());
        } else if (rewards != null && "help".equals(section) && rewards.getQuestions() != null) {
            title = rewards.getQuestions().getTitle();
            text = describe(rewards.getQuestions().getInfo());
        } else if (rewards != null && "benefit".equals(section) && rewards.getBenefits() != null) {
            title = rewards.getBenefits().getTitle();
            text = describe(rewards.getBenefits().getInfo());
        }
        binding.title.setText(title);
        binding.text.setText(text);
    }
}
