/*
 * Gson model of the top-up listing. Its annotated fields hold raw JSON sections: top-ups, baggage
 * allowances, amenities, prebook meals, travel assistance codes and several text blocks. Derived
 * getters rebuild lists from these on every call. Baggage codes are filtered by allowance type,
 * and amenity lookups map an SSR code to its title or description. The terms-and-conditions
 * getters resolve a text through StringResources and split it on "#" into lists kept in fields,
 * which each call clears and refills.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import util.StringResources;
import utils.CollectionUtils;
import util.StringUtils;
import util.CheckInUtils;

import in.solsavia.android.data.local.topUps6e.model.BagKit;
import in.solsavia.android.data.local.topUps6e.model.baggage.BaggageAllowanceModel;
import in.solsavia.android.data.local.topUps6e.model.goodNightKit.Amenities;
import in.solsavia.android.data.local.topUps6e.model.prebook.Meal;
import in.solsavia.android.data.local.topUps6e.model.prebook.PrebookModel;
import in.solsavia.android.data.local.topUps6e.model.sportsEquipment.SportsMusicEquipmentDimensions;
import in.solsavia.android.data.local.topUps6e.model.travelAssistance.TravelAssistanceDetailModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUp6eListingResponse  {

    @Expose
    @SerializedName("TopUp")
    private List<TopUp6eElement> topUps;

    @Expose
    @SerializedName("BaggageAllowance")
    private List<BaggageAllowanceModel> baggageAllowance;

    @Expose
    @SerializedName("COMPLIMENTARY_SSR")
    private String complementorySsr;

    @Expose
    @SerializedName("MEALS_VGML")
    private List<String> vegMeal;

    @Expose
    @SerializedName("MEALS_NVML")
    private List<String> nonVegMeal;

    @Expose
    @SerializedName("BARMEAL_SSR")
    private List<String> barMealSsr;

    @Expose
    @SerializedName("Alcoholic_Beverage")
    private String alcoholicBeverage;

    @Expose
    @SerializedName("Meal_TC")
    private String mealTNC;

    @Expose
    @SerializedName("GoodNightKit_TC")
    private String gudNiteTnc;

    @Expose
    @SerializedName("TravelAssistanceSsr")
    private List<String> traveAssistanceSsrs;

    @Expose
    @SerializedName("TravelAssistanceAsiaCode")
    private TravelAssistanceAsiaCode travelAssistanceAsiaCode;

    @Expose
    @SerializedName("travelAssistancePlanCodes")
    private TravelAssistancePlanCodes travelAssistancePlanCodes;

    @Expose
    @SerializedName("BAGGAGE_CODE")
    private List<String> baggageCode;

    @Expose
    @SerializedName("Amenities")
    private List<Amenities> mAmenities;

    @Expose
    @SerializedName("SportsMusical")
    private List<BagKit> bagKits;

    @Expose
    @SerializedName("PreBook")
    private PrebookModel mPreBook;

    @Expose
    @SerializedName("Sports_Music_Equipment_Dimensions")
    private SportsMusicEquipmentDimensions sportsMusicEquipmentDimensions;

    @Expose
    @SerializedName("TravelAssistance")
    private List<TravelAssistanceDetailModel> travelAssistance;
    @Expose
    @SerializedName("TravelAssistanceInBound")
    private TravelAssistanceInBound travelAssistanceInBound;

    @Expose
    @SerializedName("TravelAssistanceExcludingUsaCanadaCode")
    private TravelAssistanceExcludingUsaCanadaCode travelAssistanceExcludingUsaCanadaCode;

    @Expose
    @SerializedName("TravelAssistanceIncludingUsaCanadaCode")
    private TravelAssistanceIncludingUsaCanadaCode travelAssistanceIncludingUsaCanadaCode;

    /**
     * These lists carry no Gson annotations and serve as reused output buffers. A terms getter
     * returns the same list object on every call, and its contents change when that getter runs
     * again.
     */
    private List<String> termsAndConditionBeverage=new ArrayList<>();
    private List<String> gudNiteTncList=new ArrayList<>();


    /**
     * Returns the codes of allowances whose type equals the argument ignoring case, in allowance
     * order with duplicates kept; an unset or empty allowance list gives an empty list. For
     * example, allowances (Domestic, A), (International, B) and (domestic, C) with type "Domestic"
     * yield [A, C].
     */
    private List<String> getBaggageCodeListByType(String type){
        List<String> baggageCode = new ArrayList<>();
        if(!CollectionUtils.isEmpty(baggageAllowance)){
            for (BaggageAllowanceModel baggageModel:baggageAllowance) {
                if(type.equalsIgnoreCase(baggageModel.getType())){
                    baggageCode.add(baggageModel.getCode());
                }
            }
        }
        return baggageCode;
    }

    public String getAlcoholicBeverage() {
        return StringResources.getString(alcoholicBeverage);
    }

    public List<BagKit> getBagKits() {
        return bagKits;
    }

    public List<BaggageAllowanceModel> getBaggageAllowance() {
        return baggageAllowance;
    }

    /**
     * Raw BAGGAGE_CODE list from the JSON; unlike the type-specific getters below, it is not
     * derived from baggageAllowance.
     */
    public List<String> getBaggageCode() {
        return baggageCode;
    }
    public List<String> getBaggageCodeDomestic() {
        return getBaggageCodeListByType("Domestic");
    }

    public List<String> getBaggageCodeInternational() {
       return getBaggageCodeListByType("International");
    }

    public List<String> getBaggageCodeInternationalConnection() {
        return getBaggageCodeListByType("InternationalConnection");
    }

    public List<String> getBarMealSsr() {
        return barMealSsr;
    }

    public String getComplementorySsr() {
        return complementorySsr;
    }

    /**
     * Adds whatever each amenity's getSsrCode returns, one entry per amenity in list order;
     * returns an empty list when amenities are unset.
     */
    public List<String> getGntSsr() {
        List<String> gntSsrCode = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getmAmenities())) {
            for (Amenities amenity : getmAmenities()) {
                gntSsrCode.add(amenity.getSsrCode());
            }
        }
        return gntSsrCode;
    }
    /**
     * Returns the description of the first amenity whose code matches under
     * StringUtils.equalsIgnoreCase, or an empty string when amenities are unset or none match.
     */
    public String getGntSsrDescription(String ssrCode) {
        String gntSsrDescription = "";
        if (!CollectionUtils.isEmpty(getmAmenities())) {
            for (Amenities amenity : getmAmenities()) {
                if(StringUtils.equalsIgnoreCase(ssrCode,amenity.getSsrCode())){
                    gntSsrDescription=amenity.getDescription();
                    break;
                }
            }
        }
        return gntSsrDescription;
    }
    /**
     * Same lookup as getGntSsrTitle, except that the comparison is called on ssrCode itself. A
     * null ssrCode therefore throws NullPointerException once the amenity list is non-empty, while
     * getGntSsrTitle leaves null handling to StringUtils.
     */
    public String getGntSsrName(String ssrCode) {
        String title="";
        if (!CollectionUtils.isEmpty(getmAmenities())) {
            for (Amenities amenities:getmAmenities()) {
                if (ssrCode.equalsIgnoreCase(amenities.getSsrCode())) {
                    title=amenities.getTitle();
                    break;
                }
            }
        }
        return title;
    }
    public String getGntSsrTitle(String ssrCode) {
        String gntSsrTitle = "";
        if (!CollectionUtils.isEmpty(getmAmenities())) {
            for (Amenities mAmenity : getmAmenities()) {
                if (StringUtils.equalsIgnoreCase(ssrCode, mAmenity.getSsrCode())) {
                    gntSsrTitle = mAmenity.getTitle();
                    break;
                }
            }
        }
        return gntSsrTitle;
    }

    public String getGudNiteTnc() {
        return gudNiteTnc;
    }

    /**
     * When the raw value equals its own key name "GoodNightKit_TC" ignoring case, the list comes
     * back untouched, holding whatever an earlier call or setGudNiteTncList left there. Otherwise
     * "#$#" becomes "#" before the split, so "A#$#B#C" turns into "A#B#C" and then [A, B, C];
     * without that step "A#$#B" would split into A, $ and B. A null raw value throws, because
     * equalsIgnoreCase is called on it.
     */
    public List<String> getGudNiteTncList() {
        // Terms are separated by "#$#" or "#"
        if(!getGudNiteTnc().equalsIgnoreCase("GoodNightKit_TC")){
            String replace = StringResources.getString(getGudNiteTnc())
                    .replace("#$#", "#");
            // String.split drops trailing empty strings but keeps leading and inner ones, so "A#"
            // gives [A], "#A" gives ["", A] and "A##B" gives [A, "", B].
            String s[] = replace.split("#");
            List<String> mTncList = Arrays.asList(s);
            // Clearing before refilling keeps repeated calls from appending the same terms again.
            gudNiteTncList.clear();
            gudNiteTncList.addAll(mTncList);
        }
        return gudNiteTncList;
    }

    /**
     * Meal SSR codes in prebook order; empty when there is no prebook or it has no meals.
     */
    public List<String> getMealSsr() {
        List<String> mealSsr = new ArrayList<>();

        if(mPreBook!=null && !CollectionUtils.isEmpty(mPreBook.getMeals())){
            for (Meal mPrebookMeal : mPreBook.getMeals()) {
                mealSsr.add(mPrebookMeal.getSsrcode());
            }
        }

        return mealSsr;
    }

    public String getMealTNC() {
        return mealTNC;
    }

    public List<String> getNonVegMeal() {
        return nonVegMeal;
    }

    public PrebookModel getPreBook() {
        return mPreBook;
    }

    public SportsMusicEquipmentDimensions getSportsMusicEquipmentDimensions() {
        return sportsMusicEquipmentDimensions;
    }

    /**
     * The text goes through StringResources.getString twice, once inside getAlcoholicBeverage and
     * once here. It is then split on "#" after the same "#$#" replacement as the good-night terms,
     * with no key-name check.
     */
    public List<String> getTermsAndConditionBeverage() {
        String replace = StringResources
                .getString(getAlcoholicBeverage())
                .replace("#$#", "#");
        String s[] = replace.split("#");
        List<String> mTncList = Arrays.asList(s);
        termsAndConditionBeverage.clear();
        termsAndConditionBeverage.addAll(mTncList);
        return termsAndConditionBeverage;
    }

    private List<String>termsAndConditionsMeal=new ArrayList<>();
    /**
     * Resolves the meal terms once, then splits them and refills termsAndConditionsMeal like the
     * other terms getters, so callers share that reused list.
     */
    public List<String> getTermsAndConditionsMeal() {
        String replace = StringResources.getString(getMealTNC())
                .replace("#$#", "#");
        String s[] = replace.split("#");
        List<String> mTncList = Arrays.asList(s);
        termsAndConditionsMeal.clear();
        termsAndConditionsMeal.addAll(mTncList);
        return termsAndConditionsMeal;
    }


    public List<TopUp6eElement> getTopUps() {
        return topUps;
    }

    public List<String> getTraveAssistanceSsrs() {
        return traveAssistanceSsrs;
    }
    public List<TravelAssistanceDetailModel> getTravelAssistance() {
        return travelAssistance;
    }
   public TravelAssistanceAsiaCode getTravelAssistanceAsiaCode() {
        return travelAssistanceAsiaCode;
    }
    public TravelAssistanceExcludingUsaCanadaCode getTravelAssistanceExcludingUsaCanadaCode() {
        return travelAssistanceExcludingUsaCanadaCode;
    }
    public TravelAssistanceInBound getTravelAssistanceInBound() {
        return travelAssistanceInBound;
    }
    public TravelAssistanceIncludingUsaCanadaCode getTravelAssistanceIncludingUsaCanadaCode() {
        return travelAssistanceIncludingUsaCanadaCode;
    }

    public TravelAssistancePlanCodes getTravelAssistancePlanCodes() {
        return travelAssistancePlanCodes;
    }

    /**
     * A meal's SSR code is added once for each "VGML" entry in its preference list, matched under
     * StringUtils.equalsIgnoreCase, so a meal that lists it twice appears twice. Neither value is
     * checked, so the global listing must be non-null, and its meal list must be non-null whenever
     * it has a prebook.
     */
    public List<String> getVegMeal() {
        List<String> vegMeal = new ArrayList<>();
        // Reads the shared listing response, not this instance
        TopUp6eListingResponse mAddOnResponse = CheckInUtils.getTopUpListing();
        if(mAddOnResponse.getPreBook()!=null){
        for (Meal meal:mAddOnResponse.getPreBook().getMeals()) {
            if(!CollectionUtils.isEmpty(meal.getPreference())) {
                for (String preference : meal.getPreference()) {
                    if (StringUtils.equalsIgnoreCase(preference, "VGML")) {
                        vegMeal.add(meal.getSsrcode());
                    }
                }
            }
        }
        }
        return vegMeal;
    }

    public List<Amenities> getmAmenities() {
        return mAmenities;
    }

    public void setAlcoholicBeverage(String alcoholicBeverage) {
        this.alcoholicBeverage = alcoholicBeverage;
    }
    public void setBagKits(List<BagKit> bagKits) {
        this.bagKits = bagKits;
    }
    public void setBaggageAllowance(List<BaggageAllowanceModel> baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }
    public void setBaggageCode(List<String> baggageCode) {
        this.baggageCode = baggageCode;
    }

    public void setBarMealSsr(List<String> barMealSsr) {
        this.barMealSsr = barMealSsr;
    }

    public void setComplementorySsr(String complementorySsr) {
        this.complementorySsr = complementorySsr;
    }

    public void setGudNiteTnc(String gudNiteTnc) {
        this.gudNiteTnc = gudNiteTnc;
    }

    /**
     * Replaces the buffer that getGudNiteTncList clears and refills, so a list passed here can be
     * modified by later calls.
     */
    public void setGudNiteTncList(List<String> gudNiteTncList) {
        this.gudNiteTncList = gudNiteTncList;
    }

    public void setMealTNC(String mealTNC) {
        this.mealTNC = mealTNC;
    }

    public void setNonVegMeal(List<String> nonVegMeal) {
        this.nonVegMeal = nonVegMeal;
    }

    public void setPreBook(PrebookModel mPreBook) {
        this.mPreBook = mPreBook;
    }

    public void setSportsMusicEquipmentDimensions(SportsMusicEquipmentDimensions sportsMusicEquipmentDimensions) {
        this.sportsMusicEquipmentDimensions = sportsMusicEquipmentDimensions;
    }

    public void setTermsAndConditionBeverage(List<String> termsAndConditionBeverage) {
        this.termsAndConditionBeverage = termsAndConditionBeverage;
    }

    public void setTermsAndConditionsMeal(List<String> termsAndConditionsMeal) {
        this.termsAndConditionsMeal = termsAndConditionsMeal;
    }

    public void setTopUps(List<TopUp6eElement> topUps) {
        this.topUps = topUps;
    }


    public void setTravelAssistance(List<TravelAssistanceDetailModel> travelAssistance) {
        this.travelAssistance = travelAssistance;
    }

    public void setTravelAssistanceAsiaCode(TravelAssistanceAsiaCode travelAssistanceAsiaCode) {
        this.travelAssistanceAsiaCode = travelAssistanceAsiaCode;
    }
    public void setTravelAssistanceExcludingUsaCanadaCode(TravelAssistanceExcludingUsaCanadaCode travelAssistanceExcludingUsaCanadaCode) {
        this.travelAssistanceExcludingUsaCanadaCode = travelAssistanceExcludingUsaCanadaCode;
    }
    public void setTravelAssistanceInBound(TravelAssistanceInBound travelAssistanceInBound) {
        this.travelAssistanceInBound = travelAssistanceInBound;
    }
    public void setTravelAssistanceIncludingUsaCanadaCode(TravelAssistanceIncludingUsaCanadaCode travelAssistanceIncludingUsaCanadaCode) {
        this.travelAssistanceIncludingUsaCanadaCode = travelAssistanceIncludingUsaCanadaCode;
    }

    public void setTravelAssistancePlanCodes(TravelAssistancePlanCodes travelAssistancePlanCodes) {
        this.travelAssistancePlanCodes = travelAssistancePlanCodes;
    }

    public void setmAmenities(List<Amenities> mAmenities) {
        this.mAmenities = mAmenities;
    }

    public void getAllSsrCode(){
    }
}
