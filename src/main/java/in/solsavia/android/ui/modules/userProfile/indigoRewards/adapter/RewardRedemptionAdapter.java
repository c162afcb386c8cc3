/*
 * Shows a list of redemption records, drawing every row with the same item layout and binding one
 * shared rewards view model to each row. The list and the view model come in through the
 * constructor, and updateRedemptionDataList swaps in a whole new list and redraws all rows.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.adapter;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseRecyclerAdapter;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RedemptionData;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.viewModel.IndigoRewardsViewModel;

import java.util.List;

public class RewardRedemptionAdapter extends BaseRecyclerAdapter {
    private List<RedemptionData> redemptionDataList;
    private IndigoRewardsViewModel rewardsViewModel;

    public RewardRedemptionAdapter(IndigoRewardsViewModel rewardsViewModel, List<RedemptionData> redemptionDataList) {
        this.redemptionDataList = redemptionDataList;
        this.rewardsViewModel = rewardsViewModel;
    }

    @Override
    public int getItemCount() {
        // A null list, whether given to the constructor or to the update, shows as zero rows
        // instead of throwing.
        return redemptionDataList == null ? 0 : redemptionDataList.size();
    }

    @Override
    protected Object getObjForPosition(int position) {
        return redemptionDataList.get(position);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void updateRedemptionDataList(List<RedemptionData> redemptionDataList) {
        this.redemptionDataList = redemptionDataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // bind the rewards view model to the item layout
        holder.getBinding().setVariable(1053, rewardsViewModel);
        // The view model is set first, and then the base class carries out the rest of the binding
        // for this position.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.item_reward_redemption_transaction;
    }

}
