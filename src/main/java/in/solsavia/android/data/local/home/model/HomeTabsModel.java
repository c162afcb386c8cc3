/*
 * Gson-mapped container for the home tab bar: a list of HomeTabItemModel entries, a separate more
 * tab, and a yellow band flag set from code.
 */
package in.solsavia.android.data.local.home.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeTabsModel extends androidx.databinding.BaseObservable {

    /**
     * This starts as null, so an absent "home_tabs" key yields null rather than an empty list;
     * callers must null-check it.
     */
    @Expose
    @SerializedName("home_tabs")
    private List<HomeTabItemModel> homeTabs = null;

    @Expose
    @SerializedName("more_tab")
    private HomeTabItemModel moreTab;

    private boolean isTopYellowBandAvailable;

    public List<HomeTabItemModel> getHomeTabs() {
        return homeTabs;
    }

    public HomeTabItemModel getMoreTab() {
        return moreTab;
    }

    public boolean isTopYellowBandAvailable() {
        return isTopYellowBandAvailable;
    }

    public void setHomeTabs(List<HomeTabItemModel> homeTabs) {
        this.homeTabs = homeTabs;
    }

    public void setMoreTab(HomeTabItemModel moreTab) {
        this.moreTab = moreTab;
    }

    public void setTopYellowBandAvailable(boolean topYellowBandAvailable) {
        isTopYellowBandAvailable = topYellowBandAvailable;
    }
}
