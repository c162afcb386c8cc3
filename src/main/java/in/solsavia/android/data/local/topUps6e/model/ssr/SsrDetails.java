/*
 * Wraps one GetSSRDetail with the selection and display state that a screen needs for that special
 * service request. Derived getters read from the wrapped detail and fall back to "" or 0 when no
 * detail is set. Prices are looked up per passenger key in the detail's availability list. equals
 * compares only SSR codes, and clone and getCopy both produce copies that share the detail, meal
 * and lists with the source.
 */
package in.solsavia.android.data.local.topUps6e.model.ssr;

import utils.CollectionUtils;
import util.StringResources;
import util.StringUtils;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.topUps6e.model.prebook.Category;
import in.solsavia.android.data.local.topUps6e.model.prebook.Cusine;
import in.solsavia.android.data.local.topUps6e.model.prebook.Meal;

import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.List;

public class SsrDetails implements Cloneable {
    @Ignore
    private List<GetSSRDetail> tempGudNightSsrsKeyList = new ArrayList<>();

    /**
     * Many getters below return "" or 0 when this is null, so an instance without a detail is
     * still usable.
     */
    private GetSSRDetail getSSRDetail;
    private boolean isVeg;
    private boolean isSelected;
    private String type;
    private String journeyKey;
    private int viewType;
    /**
     * Set through setAmountBasedOnPassenger, read raw by getTempAmountOfPassenger, and formatted
     * with a currency by getAmountOnTheBasisOfPassenger.
     */
    private double amountOnTheBasisOfPassenger;
    private String weight;
    private boolean isChecked;
    private int quantity;
    private String mealType;
    private String originalPrice;
    private String selectedAddOnTitle;
    private String displayNameForSportAnd6eBar;

    private Meal meal;
    private List<Cusine> cusineList;
    private List<Category> categoryList;
    private String categoryName;
    private boolean disableClick;

    public SsrDetails() {
    }

    public SsrDetails(GetSSRDetail getSSRDetail) {
        this.getSSRDetail = getSSRDetail;
    }

    public GetSSRDetail getGetSSRDetail() {
        return getSSRDetail;
    }

    public void setGetSSRDetail(GetSSRDetail getSSRDetail) {
        this.getSSRDetail = getSSRDetail;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when neither wraps a detail, or when both do and their SSR codes
        // match ignoring case. Selection, quantity and journey key are not compared, so the same
        // SSR on different journeys counts as equal.
        SsrDetails ssrDetail = null;
        if (obj instanceof SsrDetails) {
            ssrDetail = (SsrDetails) obj;
        }

        if (ssrDetail != null && ((getSSRDetail == null && ssrDetail.getGetSSRDetail() == null) || (getSSRDetail != null && ssrDetail.getGetSSRDetail() != null && getSSRDetail.getSsrCode().equalsIgnoreCase(ssrDetail.getGetSSRDetail().getSsrCode())))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCodeCpml(){
        // True only when a detail is present and its code matches the literal "CPML" through
        // StringUtils.isEqual.
        return getGetSSRDetail()!=null && StringUtils.isEqual(getGetSSRDetail().getSsrCode() , "CPML");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. The wrapped detail, meal and all lists, including
        // tempGudNightSsrsKeyList, are shared with the original.
        return super.clone();
    }

    public String getSsrCode() {
        // Returns "" when there is no detail, so callers can compare codes without a null check.
        return getGetSSRDetail() == null ? "" : getGetSSRDetail().getSsrCode();
    }

    public String getGntDescription(){
        return getGetSSRDetail() != null && !StringUtils.isEmpty(getGetSSRDetail().getGntDescription()) ?
                getGetSSRDetail().getGntDescription() : "";
    }

    public String getName() {
        return getGetSSRDetail() != null && !StringUtils.isEmpty(getGetSSRDetail().getName()) ?
                getGetSSRDetail().getName() : "";
    }

    public boolean isVeg() {
        return isVeg;
    }

    public void setVeg(boolean veg) {
        isVeg = veg;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the first availability entry whose own passenger key matches, or null when there is
     * no detail, no entries or no match. This compares the entry's own key, whereas getAmount
     * compares the key on the entry's nested value.
     */
    public GetSSRPassengersAvailability getSelectedSsrForPassenger(String key) {
        GetSSRPassengersAvailability getSSRPassengersAvailability = null;
        if (getGetSSRDetail() != null && !CollectionUtils.isEmpty(getGetSSRDetail().getPassengersAvailability())) {
            for (GetSSRPassengersAvailability availability : getGetSSRDetail().getPassengersAvailability()) {
                if (!StringUtils.isEqual(key, availability.getPassengerKey())) {
                    continue;
                }
                getSSRPassengersAvailability = availability;
                break;
            }
        }
        return getSSRPassengersAvailability;
    }

    public List<GetSSRPassengersAvailability> getSSRPassengersAvailabilities() {
        // Returns the detail's own list when it has entries. Otherwise it returns a new empty
        // list, so adding to that result never reaches the detail.
        if (getGetSSRDetail() != null && !CollectionUtils.isEmpty(getGetSSRDetail().getPassengersAvailability())) {
            return getGetSSRDetail().getPassengersAvailability();
        }
        return new ArrayList<>();
    }

    public double getSsrAmountForAnyPassenger() {
        return getGetSSRDetail() != null ? getGetSSRDetail().getAmountForOnePassenger() : 0;
    }

    /**
     * Returns "" when there is no detail, no availability, or an amount of 0 or below, so free or
     * unmatched items show no price. For example, an amount of 250 gives
     * formatAmount(currencyCode, 250).
     */
    public String getPrice(String currencyCode, String key) {
        String amount = "";
        if (getGetSSRDetail() != null && !CollectionUtils.isEmpty(getGetSSRDetail().getPassengersAvailability())) {
            double cost = 0;
            cost = getAmount(key);
            if (cost > 0)
                amount = CollectionUtils.formatAmount(currencyCode, cost);
        }

        return amount;
    }

    /**
     * Skips null entries and entries without a value, and returns the price of the first entry
     * whose value carries the matching passenger key. If nothing matches, the result stays 0.
     */
    public double getAmount(String key) {
        double amount = 0;
        if (getGetSSRDetail() != null && !CollectionUtils.isEmpty(getGetSSRDetail().getPassengersAvailability())) {
            for (GetSSRPassengersAvailability availability : getGetSSRDetail().getPassengersAvailability()) {
                if (availability != null && availability.getValue() != null && StringUtils.isEqual(key, availability.getValue().getPassengerKey())) {
                    amount = availability.getValue().getPrice();
                    break;
                }
            }
        }
        return amount;
    }

    public double getTempAmountOfPassenger() {
        return amountOnTheBasisOfPassenger;
    }

    public void setAmountBasedOnPassenger(double amount) {
        this.amountOnTheBasisOfPassenger = CollectionUtils.toDouble(amount);
    }

    public String getAmountOnTheBasisOfPassenger(String currencyCode) {
        return CollectionUtils.formatAmount(currencyCode, amountOnTheBasisOfPassenger);
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public boolean isDisableClick() {
        return disableClick;
    }

    public void setDisableClick(boolean disableClick) {
        this.disableClick = disableClick;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Looks up a string resource by name; the SSR itself is not used.
     */
    public String getKey(String key) {
        return StringResources.getString(key);
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Meal getMeal() {
        return meal;
    }

    public void setMeal(Meal meal) {
        this.meal = meal;
    }

    public List<Cusine> getCusineList() {
        return cusineList;
    }

    public void setCusineList(List<Cusine> cusineList) {
        this.cusineList = cusineList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public String getSelectedAddOnTitle() {
        // Null or empty titles come back as "", so views never receive null.
        return StringUtils.isEmpty(selectedAddOnTitle) ? "" : selectedAddOnTitle;
    }

    public void setSelectedAddOnTitle(String selectedAddOnTitle) {
        this.selectedAddOnTitle = selectedAddOnTitle;
    }

    /**
     * Copies from the argument, not from this instance. The new object shares the argument's
     * detail, meal and lists. isChecked and disableClick are not copied and keep their defaults of
     * false, and tempGudNightSsrsKeyList starts as a new empty list.
     */
    public SsrDetails getCopy(SsrDetails ssrDetails) {
        SsrDetails ssrDetailsCopy = new SsrDetails(ssrDetails.getGetSSRDetail());
        ssrDetailsCopy.setVeg(ssrDetails.isVeg);
        ssrDetailsCopy.setJourneyKey(ssrDetails.journeyKey);
        ssrDetailsCopy.setType(ssrDetails.getType());
        ssrDetailsCopy.setViewType(ssrDetails.getViewType());
        ssrDetailsCopy.setSelected(ssrDetails.isSelected);
        ssrDetailsCopy.setWeight(ssrDetails.getWeight());
        ssrDetailsCopy.amountOnTheBasisOfPassenger = ssrDetails.amountOnTheBasisOfPassenger;
        ssrDetailsCopy.setQuantity(ssrDetails.getQuantity());
        ssrDetailsCopy.setMealType(ssrDetails.getMealType());
        ssrDetailsCopy.setOriginalPrice(ssrDetails.getOriginalPrice());
        ssrDetailsCopy.setDisplayNameForSportAnd6eBar(ssrDetails.getDisplayNameForSportAnd6eBar());
        ssrDetailsCopy.setMeal(ssrDetails.getMeal());
        ssrDetailsCopy.setCusineList(ssrDetails.getCusineList());
        ssrDetailsCopy.setCategoryList(ssrDetails.getCategoryList());
        ssrDetailsCopy.setCategoryName(ssrDetails.getCategoryName());
        // Reads the raw field, so a null title stays null in the copy instead of becoming "" as
        // the getter would return.
        ssrDetailsCopy.setSelectedAddOnTitle(ssrDetails.selectedAddOnTitle);
        return ssrDetailsCopy;
    }

    public List<GetSSRDetail> getTempGudNightSsrsKeyList() {
        // Returns the live list, so changes made by callers show up in this instance.
        return tempGudNightSsrsKeyList;
    }

    public void setTempGudNightSsrsKeyList(List<GetSSRDetail> tempGudNightSsrsKeyList) {
        this.tempGudNightSsrsKeyList = tempGudNightSsrsKeyList;
    }

    public String getDisplayNameForSportAnd6eBar() {
        return displayNameForSportAnd6eBar;
    }

    public void setDisplayNameForSportAnd6eBar(String displayNameForSportAnd6eBar) {
        this.displayNameForSportAnd6eBar = displayNameForSportAnd6eBar;
    }
}
