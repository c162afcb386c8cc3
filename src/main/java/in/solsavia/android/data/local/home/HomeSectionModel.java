/*
 * Response model for the home screen, built on BaseRequestResponseModel, with a list of home
 * sections, a list of target sections and an eTag string. Each Sections entry carries a heading
 * key, items, info texts, minimum and maximum item counts, seat legends, special fares, two target
 * item lists, an mbox string and a visibility string. The heading and the convenience-fee texts
 * are not stored as text. Each getter call resolves them through StringResources.
 */
package in.solsavia.android.data.local.home;

import util.StringResources;

import in.solsavia.android.data.local.bookFlight.model.SpecialFair;
import in.solsavia.android.data.local.seatSelection.model.seat.SeatLegend;
import in.solsavia.android.data.remote.BaseRequestResponseModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSectionModel extends BaseRequestResponseModel {

    /**
     * Read and written through getSections and setSections, even though those names differ from
     * the field name.
     */
    private List<Sections> homeSections;
    private List<Sections> targets;
    private String eTag;

    public List<Sections> getSections() {
        return homeSections;
    }

    public List<Sections> getTargets() {
        return targets;
    }

    public String geteTag() {
        return eTag;
    }

    public void setSections(List<Sections> homeSections) {
        this.homeSections = homeSections;
    }

    public void setTargets(List<Sections> targets) {
        this.targets = targets;
    }

    public void seteTag(String eTag) {
        this.eTag = eTag;
    }

    public static class Sections {
        private String heading;
        private List<Items> items;
        private String info;
        @SerializedName("hold_info")
        private String holdInfo;
        private String viewAllUrl;
        /**
         * minItem and maxItem are ints, so they stay 0 when they are never set.
         */
        private int minItem;

        /**
         * Ignores the section's own fields and returns StringResources.getString for the fixed key
         * convenienceFeeInfoKeyUpdated, so every section gives the same text.
         */
        public String getConvenienceFeeInfo() {
            return  StringResources.getString("convenienceFeeInfoKeyUpdated");
        }

        /**
         * Does the same lookup as getConvenienceFeeInfo, but with the key
         * convenienceFeeInfoKeyLTC.
         */
        public String getConvenienceFeeInfoLTC() {
            return  StringResources.getString("convenienceFeeInfoKeyLTC");
        }

        @Expose
        @SerializedName("Legends")
        private List<SeatLegend> seatLegends;

        private int maxItem;

        private List<SpecialFair> specialFair;

        private List<Items> target1;
        private List<Items> target2;

        private String mbox;

        private String visibility;

        /**
         * The stored heading is treated as a key. This getter returns
         * StringResources.getString(heading), while setHeading stores the raw key, so a value that
         * is set and then read back can differ.
         */
        public String getHeading() {
            return StringResources.getString(heading);
        }

        public String getHoldInfo() {
            return holdInfo;
        }

        public String getInfo() {
            return info;
        }

        public List<Items> getItems() {
            return items;
        }

        public int getMaxItem() {
            return maxItem;
        }

        public String getMbox() {
            return mbox;
        }

        public int getMinItem() {
            return minItem;
        }

        public List<SeatLegend> getSeatLegends() {
            return seatLegends;
        }

        public List<SpecialFair> getSpecialFair() {
            return specialFair;
        }

        public List<Items> getTarget1() {
            return target1;
        }

        public List<Items> getTarget2() {
            return target2;
        }

        public String getViewAllUrl() {
            return viewAllUrl;
        }

        /**
         * visibility is kept as a free-form string and is not parsed or checked here.
         */
        public String getVisibility() {
            return visibility;
        }


        public void setHeading(String heading) {
            this.heading = heading;
        }

        public void setHoldInfo(String holdInfo) {
            this.holdInfo = holdInfo;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public void setMaxItem(int maxItem) {
            this.maxItem = maxItem;
        }

        public void setMbox(String mbox) {
            this.mbox = mbox;
        }

        public void setMinItem(int minItem) {
            this.minItem = minItem;
        }

        public void setSeatLegends(List<SeatLegend> seatLegends) {
            this.seatLegends = seatLegends;
        }

        public void setSpecialFair(List<SpecialFair> specialFair) {
            this.specialFair = specialFair;
        }

        public void setTarget1(List<Items> target1) {
            this.target1 = target1;
        }

        public void setTarget2(List<Items> target2) {
            this.target2 = target2;
        }

        public void setViewAllUrl(String viewAllUrl) {
            this.viewAllUrl = viewAllUrl;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }


    }
}
