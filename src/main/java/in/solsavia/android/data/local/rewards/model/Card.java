/*
 * Groups a card's Info items with its DetailedInfo items. Gson fills both lists, and each stays
 * null when its key is absent.
 */
package in.solsavia.android.data.local.rewards.model;

import java.util.List;

import com.google.gson.annotations.Expose;

public class Card {
    @Expose
    private List<Info> info;
    @Expose
    private List<DetailedInfo> detailedInfo;

    public List<DetailedInfo> getDetailedInfo() {
        return detailedInfo;
    }

    public List<Info> getInfo() {
        return info;
    }

    public void setDetailedInfo(List<DetailedInfo> detailedInfo) {
        this.detailedInfo = detailedInfo;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }
}
