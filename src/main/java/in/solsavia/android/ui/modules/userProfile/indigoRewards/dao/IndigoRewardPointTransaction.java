/*
 * Wraps one page of reward point redemption records as read from JSON, holding the page number,
 * status and paging totals beside the list of records.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class IndigoRewardPointTransaction {

    @SerializedName("data")
    private List<RedemptionData> mData;
    /**
     * The page number and totals arrive as strings, so numeric use needs parsing, which throws
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("pagenumber")
    private String mPagenumber;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("totalelements")
    private String mTotalelements;
    @SerializedName("totalpages")
    private String mTotalpages;

    public List<RedemptionData> getData() {
        return mData;
    }

    public String getPagenumber() {
        return mPagenumber;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTotalelements() {
        return mTotalelements;
    }

    public String getTotalpages() {
        return mTotalpages;
    }

    public void setData(List<RedemptionData> data) {
        mData = data;
    }

    public void setPagenumber(String pagenumber) {
        mPagenumber = pagenumber;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setTotalelements(String totalelements) {
        mTotalelements = totalelements;
    }

    public void setTotalpages(String totalpages) {
        mTotalpages = totalpages;
    }

}
