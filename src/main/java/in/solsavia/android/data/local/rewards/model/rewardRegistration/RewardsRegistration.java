/*
 * Groups nine lists of option objects read by Gson from the registration JSON. Each field is bound
 * to its key by SerializedName, so the m-prefixed Java names never reach the JSON. Apart from City
 * and RelationshipModel, each element type here carries a selected flag, while City entries hold a
 * stateCode string of the same type as State's code. Getters return the held lists themselves, so
 * edits to a list or its entries show through this object. Any key missing from the input leaves
 * its list null rather than empty.
 */
package in.solsavia.android.data.local.rewards.model.rewardRegistration;

import in.solsavia.android.data.local.login.model.RelationshipModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RewardsRegistration {

    @SerializedName("cities")
    private List<City> mCities;
    /**
     * The key is the singular country but holds a list; the same is true of designation,
     * nationality, occupation and residenceType.
     */
    @SerializedName("country")
    private List<Country> mCountry;
    @SerializedName("designation")
    private List<Designation> mDesignation;
    @SerializedName("nationality")
    private List<Nationality> mNationality;
    @SerializedName("occupation")
    private List<Occupation> mOccupation;
    @SerializedName("preferredAddress")
    private List<PreferredAddress> mPreferredAddress;
    @SerializedName("residenceType")
    private List<ResidenceType> mResidenceType;
    @SerializedName("states")
    private List<State> mStates;
    /**
     * The only list whose element type, RelationshipModel, comes from the login model package; its
     * JSON key is relationShip with a capital S.
     */
    @SerializedName("relationShip")
    private List<RelationshipModel> relationShipList;

    public List<City> getCities() {
        return mCities;
    }

    public List<Country> getCountry() {
        return mCountry;
    }

    public List<Designation> getDesignation() {
        return mDesignation;
    }

    public List<Nationality> getNationality() {
        return mNationality;
    }

    public List<Occupation> getOccupation() {
        return mOccupation;
    }

    public List<PreferredAddress> getPreferredAddress() {
        return mPreferredAddress;
    }

    public List<RelationshipModel> getRelationShipList() {
        return relationShipList;
    }

    public List<ResidenceType> getResidenceType() {
        return mResidenceType;
    }

    public List<State> getStates() {
        return mStates;
    }

    public void setCities(List<City> cities) {
        mCities = cities;
    }

    public void setCountry(List<Country> country) {
        mCountry = country;
    }

    public void setDesignation(List<Designation> designation) {
        mDesignation = designation;
    }

    public void setNationality(List<Nationality> nationality) {
        mNationality = nationality;
    }

    public void setOccupation(List<Occupation> occupation) {
        mOccupation = occupation;
    }

    public void setPreferredAddress(List<PreferredAddress> preferredAddress) {
        mPreferredAddress = preferredAddress;
    }

    public void setRelationShipList(List<RelationshipModel> relationShipList) {
        this.relationShipList = relationShipList;
    }

    public void setResidenceType(List<ResidenceType> residenceType) {
        mResidenceType = residenceType;
    }

    public void setStates(List<State> states) {
        mStates = states;
    }

}
