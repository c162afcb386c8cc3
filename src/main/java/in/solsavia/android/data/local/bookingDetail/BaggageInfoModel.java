/*
 * Gson-mapped container for baggage data: a TrackBaggage object plus two lists, one pairing
 * station codes with category strings and one of Category entries, each holding a key with
 * check-in and hand-baggage allowances. The nested types mirror the JSON nesting, so Gson fills
 * them field by field using the @SerializedName keys, and @Expose keeps each field when the Gson
 * instance is built to skip unexposed fields. Nothing here validates or links the lists; matching
 * a station's category string to a Category key is left to callers.
 */
package in.solsavia.android.data.local.bookingDetail;

import in.solsavia.android.data.local.bookingDetail.model.TrackBaggage;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaggageInfoModel {

    /**
     * Filled from the "trackBaggage" JSON key; stays null when the key is absent from the
     * response.
     */
    @SerializedName("trackBaggage")
    @Expose
    private TrackBaggage trackBaggage;
    /**
     * Starts null rather than empty, so the getter returns null, not an empty list, when the
     * response omits this key.
     */
    @SerializedName("stationBaggageCategory")
    @Expose
    private List<StationBaggageCategory> stationBaggageCategory = null;
    /**
     * Same null default as stationBaggageCategory, so callers must check for null before
     * iterating.
     */
    @SerializedName("category")
    @Expose
    private List<Category> category = null;

    public List<Category> getCategory() {
        return category;
    }

    public List<StationBaggageCategory> getStationBaggageCategory() {
        return stationBaggageCategory;
    }

    public TrackBaggage getTrackBaggage() {
        return trackBaggage;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public void setStationBaggageCategory(List<StationBaggageCategory> stationBaggageCategory) {
        this.stationBaggageCategory = stationBaggageCategory;
    }

    public void setTrackBaggage(TrackBaggage trackBaggage) {
        this.trackBaggage = trackBaggage;
    }

    /**
     * One allowance entry identified by key, pairing a check-in rule with a hand-baggage rule; it
     * is static, so it can be created without a BaggageInfoModel.
     */
    public static class Category {

        @SerializedName("checkIn")
        @Expose
        private CheckIn checkIn;
        @SerializedName("handBaggage")
        @Expose
        private HandBaggage handBaggage;
        @SerializedName("key")
        @Expose
        private String key;

        public CheckIn getCheckIn() {
            return checkIn;
        }

        public HandBaggage getHandBaggage() {
            return handBaggage;
        }

        public String getKey() {
            return key;
        }

        public void setCheckIn(CheckIn checkIn) {
            this.checkIn = checkIn;
        }

        public void setHandBaggage(HandBaggage handBaggage) {
            this.handBaggage = handBaggage;
        }

        public void setKey(String key) {
            this.key = key;
        }

    }

    /**
     * Declared without static, so Java code that creates an instance needs an enclosing
     * BaggageInfoModel, as in outer.new StationBaggageCategory().
     */
    public class StationBaggageCategory {

        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("stationCode")
        @Expose
        private String stationCode;

        public String getCategory() {
            return category;
        }

        public String getStationCode() {
            return stationCode;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

    }

    /**
     * count and weight are boxed Integers, so a missing JSON number leaves null, and unboxing that
     * into an int without a check throws NullPointerException.
     */
    public static class CheckIn {

        @SerializedName("count")
        @Expose
        private Integer count;
        @SerializedName("dimensions")
        @Expose
        private String dimensions;
        @SerializedName("weight")
        @Expose
        private Integer weight;

        public Integer getCount() {
            return count;
        }

        public String getDimensions() {
            return dimensions;
        }

        public Integer getWeight() {
            return weight;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setDimensions(String dimensions) {
            this.dimensions = dimensions;
        }

        public void setWeight(Integer weight) {
            this.weight = weight;
        }

    }

    /**
     * Same three fields and types as CheckIn, read from the "handBaggage" object instead of
     * "checkIn".
     */
    public static class HandBaggage {

        @SerializedName("count")
        @Expose
        private Integer count;
        @SerializedName("dimensions")
        @Expose
        private String dimensions;
        @SerializedName("weight")
        @Expose
        private Integer weight;

        public Integer getCount() {
            return count;
        }

        public String getDimensions() {
            return dimensions;
        }

        public Integer getWeight() {
            return weight;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setDimensions(String dimensions) {
            this.dimensions = dimensions;
        }

        public void setWeight(Integer weight) {
            this.weight = weight;
        }

    }
}
