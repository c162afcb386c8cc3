/*
 * Gson-mapped meal time slot with a Long key, a name, and start and end times kept as strings.
 * Both time getters return "0" in place of a value that StringUtils.isEmpty reports as empty,
 * while the setters store the raw value, so this fallback is applied only on read.
 */
package in.solsavia.android.data.local.topUps6e.model.prebook;

import util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class MealTime {

    @SerializedName("key")
    private Long mKey;
    @SerializedName("endTime")
    private String endTime;

    /**
     * For example, a slot received with an empty startTime reads as "0" here, while the field
     * itself keeps the empty value.
     */
    public String getStartTime() {
        if(StringUtils.isEmpty(startTime)) {
            return "0";
        }
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @SerializedName("startTime")
    private String startTime;

    public Long getKey() {
        return mKey;
    }

    public void setKey(Long key) {
        mKey = key;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @SerializedName("name")
    private String mName;

    public String getEndTime() {
        if(StringUtils.isEmpty(endTime)) {
            return "0";
        }
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
