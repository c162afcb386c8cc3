/*
 * Maps one JSON entry that pairs a state code with a list of city strings, using SerializedName so
 * the m-prefixed fields read the cities and stateCode keys.
 */
package in.solsavia.android.data.local.rewards.model.rewardRegistration;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("cities")
    private List<String> mCities;
    @SerializedName("stateCode")
    private String mStateCode;

    public List<String> getCities() {
        return mCities;
    }

    public String getStateCode() {
        return mStateCode;
    }

    public void setCities(List<String> cities) {
        mCities = cities;
    }

    public void setStateCode(String stateCode) {
        mStateCode = stateCode;
    }

}
