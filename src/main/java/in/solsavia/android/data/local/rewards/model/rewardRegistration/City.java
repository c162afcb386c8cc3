package in.solsavia.android.data.local.rewards.model.rewardRegistration;

import java.util.List;

import kb.c_2;

public class City {

    /**
     * City names are grouped by mStateCode in a separate list rather than nested inside each
     * State.
     */
    @c_2("cities")
    private List<String> mCities;
    @c_2("stateCode")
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
