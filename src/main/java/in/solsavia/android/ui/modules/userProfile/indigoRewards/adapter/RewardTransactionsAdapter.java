/*
 * Builds the rewards transaction list by flattening the accrual entries of every RewardData into
 * one list. Each entry is kept or dropped according to the tab selected in the rewards view model.
 * This filtering runs once in the constructor and again on each updateRedemptionDataList call,
 * which rebuilds the list and redraws all rows.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.adapter;

import utils.CollectionUtils;
import util.StringUtils;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseRecyclerAdapter;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.AccuralDatum;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RewardData;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.viewModel.IndigoRewardsViewModel;

import java.util.ArrayList;
import java.util.List;

public class RewardTransactionsAdapter extends BaseRecyclerAdapter {
    /**
     * Filled only by addAccrualsData, and it starts empty, so a null view model leaves zero rows.
     */
    private List<AccuralDatum> accuralDatumList = new ArrayList<>();
    private IndigoRewardsViewModel rewardsViewModel;

    public RewardTransactionsAdapter(IndigoRewardsViewModel rewardsViewModel, List<RewardData> rewardDataList) {

        // A null rewardDataList throws here, and an empty one gives no rows.
        for (RewardData rewardData : rewardDataList) {
            addAccrualsData(rewardData, rewardsViewModel);
        }
        this.rewardsViewModel = rewardsViewModel;
    }

    /**
     * Tab "OTHER_SPENDS" keeps only entries with an empty sale partner name, "FEATURE_PARTNER"
     * keeps only those with one, and any other tab keeps every entry. For example, an entry whose
     * partner name is set is skipped under OTHER_SPENDS and kept under FEATURE_PARTNER.
     */
    private void addAccrualsData(RewardData rewardData, IndigoRewardsViewModel rewardsViewModel) {
        if (rewardsViewModel != null) {
            for (AccuralDatum accuralDatum : rewardData.getAccuralData()) {
                // The sale attributes are read only after the tab matches, so a null getSaleAttrs
                // throws only on these two tabs.
                if (StringUtils.isEqual(rewardsViewModel.getSelectedTab(), "OTHER_SPENDS")
                        && !StringUtils.isEmpty(accuralDatum.getSaleAttrs().getSalPartnerName())) {
                    continue;
                }
                if (StringUtils.isEqual(rewardsViewModel.getSelectedTab(), "FEATURE_PARTNER")
                        && StringUtils.isEmpty(accuralDatum.getSaleAttrs().getSalPartnerName())){
                    continue;
                }
                accuralDatumList.add(accuralDatum);
            }
        }
    }

    @Override
    public int getItemCount() {
        return accuralDatumList == null ? 0 : accuralDatumList.size();
    }

    @Override
    protected Object getObjForPosition(int position) {
        return accuralDatumList.get(position);
    }

    /**
     * Empties the old rows, then filters again using the given view model's tab. rewardDataList
     * must not be null.
     */
    public void updateRedemptionDataList(List<RewardData> rewardDataList, IndigoRewardsViewModel rewardsViewModel) {
        if (CollectionUtils.isEmpty(accuralDatumList)) {
            accuralDatumList = new ArrayList<>();
        } else {
            accuralDatumList.clear();
        }
        for (RewardData rewardData : rewardDataList) {
            addAccrualsData(rewardData, rewardsViewModel);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // bind the rewards view model to the item layout
        holder.getBinding().setVariable(1053, rewardsViewModel);
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.item_reward_transaction;
    }

}
