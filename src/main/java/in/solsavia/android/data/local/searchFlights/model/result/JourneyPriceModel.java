/*
 * Holds the fares offered for one journey under four fare types, Super, Lite, Flexi and Saver, and
 * picks the cheapest of them. Super, Lite and Flexi each keep a nullable price plus a fare key,
 * base fare, tax, strike-out fare, product class, rewards points and extra-seat amount in separate
 * fields. Saver options live in a list of SaverMode items. The private getParsed lookups turn each
 * fare into one number and use a fallback when the fare has no price or, for an openedFrom code of
 * 251, is not enabled. getMinPriceOfFares builds on these lookups, and getMinPriceTypeOfFares and
 * getExtraSeatAmountForFirstTime compare that minimum back against each lookup to find which fare
 * it came from. The Saver lookups sort the shared list in place, so its order changes as a side
 * effect of these calls.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import utils.BookingConstants;
import utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JourneyPriceModel {
    private boolean superEnabled; // if super are availble for booking
    private boolean liteEnabled; // if lite are availble for booking
    private boolean flexiEnabled; // if flexi are availble for booking
    private double superBaseFare; // Base Price For 6E
    private double liteBaseFare;//Base Price For Lite
    private double flexiBaseFare; //Base Price For Flexi
    private int superTaxFee; // Tax
    private double liteTaxFee;
    private double flexiTaxFee;
    private double superStrikeOutFare; //Strike out fare for super
    private double liteStrikeOutFare; //Strike out fare for Lite
    private double flexStrikeOutFare; //Strike out fare for Flex
    private String superFareKey; // Fare Key for super
    private String liteFareKey; // Fare Key for Lite
    private String flexiFareKey; // Fare Key for Flexi
    private String superProductClass;
    private String liteProductClass;
    private String flexiProductClass;
    private String superRewardsPoint;
    private String liteRewardsPoint;
    private String flexRewardsPoint;
    /**
     * Nullable totals compared when choosing the cheapest fare; a null price drops that fare from
     * the comparison.
     */
    private Double mSuperPrice;
    private Double mLitePrice;
    private Double mFlexPrice;

    /**
     * Starts empty, but setmSaver can replace it with null, so every reader here checks for null
     * or empty first; the Saver lookups reorder it in place, cheapest first.
     */
    private List<SaverMode> mSaver=new ArrayList<>();
    /**
     * Boxed, so each stays null until set, and getExtraSeatAmountForFirstTime can then return null
     * for the fare it chose.
     */
    private Double superExtraSeatAmount,liteExtraSeatAmount,flexExtraSeatAmount;
//--------------------Getters and setters for all properties of Journey Object-----------------------------------

    public Double getmSuperPrice() {
        return mSuperPrice;
    }

    public Double getmLitePrice() {
        return mLitePrice;
    }

    public Double getmFlexPrice() {
        return mFlexPrice;
    }

    /**
     * Returns the field itself, so callers see the reordering done by the Saver lookups.
     */
    public List<SaverMode> getmSaver() {
        return mSaver;
    }

    public double getSuperStrikeOutFare() {
        return superStrikeOutFare;
    }

    public double getLiteStrikeOutFare() {
        return liteStrikeOutFare;
    }

    public double getFlexStrikeOutFare() {
        return flexStrikeOutFare;
    }

    public double getFlexiBaseFare() {
        return flexiBaseFare;
    }

    public double getLiteBaseFare() {
        return liteBaseFare;
    }

    public double getSuperBaseFare() {
        return superBaseFare;
    }

    public int getSuperTaxFee() {
        return superTaxFee;
    }

    public double getLiteTaxFee() {
        return liteTaxFee;
    }

    public double getFlexiTaxFee() {
        return flexiTaxFee;
    }

    public String getLiteRewardsPoint() {
        return liteRewardsPoint;
    }

    public String getFlexRewardsPoint() {
        return flexRewardsPoint;
    }

    public String getSuperProductClass() {
        return superProductClass;
    }

    public String getLiteProductClass() {
        return liteProductClass;
    }

    public String getFlexiProductClass() {
        return flexiProductClass;
    }

    public String getFlexiFareKey() {
        return flexiFareKey;
    }

    public String getLiteFareKey() {
        return liteFareKey;
    }

    public String getSuperFareKey() {
        return superFareKey;
    }

    public boolean isSuperEnabled() {
        return superEnabled;
    }

    public boolean isLiteEnabled() {
        return liteEnabled;
    }

    public boolean isFlexiEnabled() {
        return flexiEnabled;
    }

    public Double getSuperExtraSeatAmount() {
        return superExtraSeatAmount;
    }

    public Double getLiteExtraSeatAmount() {
        return liteExtraSeatAmount;
    }

    public Double getFlexExtraSeatAmount() {
        return flexExtraSeatAmount;
    }

    public String getSuperRewardsPoint() {
        return superRewardsPoint;
    }

    public void setSuperEnabled(boolean superEnabled) {
        this.superEnabled = superEnabled;
    }

    public void setLiteEnabled(boolean liteEnabled) {
        this.liteEnabled = liteEnabled;
    }

    public void setFlexiEnabled(boolean flexiEnabled) {
        this.flexiEnabled = flexiEnabled;
    }

    public void setSuperExtraSeatAmount(Double superExtraSeatAmount) {
        this.superExtraSeatAmount = superExtraSeatAmount;
    }

    public void setLiteExtraSeatAmount(Double liteExtraSeatAmount) {
        this.liteExtraSeatAmount = liteExtraSeatAmount;
    }

    public void setFlexExtraSeatAmount(Double flexExtraSeatAmount) {
        this.flexExtraSeatAmount = flexExtraSeatAmount;
    }

    public void setSuperStrikeOutFare(double superStrikeOutFare) {
        this.superStrikeOutFare = superStrikeOutFare;
    }

    public void setLiteStrikeOutFare(double liteStrikeOutFare) {
        this.liteStrikeOutFare = liteStrikeOutFare;
    }

    public void setFlexStrikeOutFare(double flexStrikeOutFare) {
        this.flexStrikeOutFare = flexStrikeOutFare;
    }

    public void setFlexiBaseFare(double flexiBaseFare) {
        this.flexiBaseFare = flexiBaseFare;
    }

    public void setLiteBaseFare(double liteBaseFare) {
        this.liteBaseFare = liteBaseFare;
    }

    public void setSuperBaseFare(double superBaseFare) {
        this.superBaseFare = superBaseFare;
    }

    public void setSuperTaxFee(int superTaxFee) {
        this.superTaxFee = superTaxFee;
    }

    public void setLiteTaxFee(double liteTaxFee) {
        this.liteTaxFee = liteTaxFee;
    }

    public void setFlexiTaxFee(double flexiTaxFee) {
        this.flexiTaxFee = flexiTaxFee;
    }

    public void setSuperFareKey(String superFareKey) {
        this.superFareKey = superFareKey;
    }

    public void setLiteFareKey(String liteFareKey) {
        this.liteFareKey = liteFareKey;
    }

    public void setFlexiFareKey(String flexiFareKey) {
        this.flexiFareKey = flexiFareKey;
    }

    public void setSuperProductClass(String superProductClass) {
        this.superProductClass = superProductClass;
    }

    public void setLiteProductClass(String liteProductClass) {
        this.liteProductClass = liteProductClass;
    }

    public void setFlexiProductClass(String flexiProductClass) {
        this.flexiProductClass = flexiProductClass;
    }

    public void setSuperRewardsPoint(String superRewardsPoint) {
        this.superRewardsPoint = superRewardsPoint;
    }

    public void setLiteRewardsPoint(String liteRewardsPoint) {
        this.liteRewardsPoint = liteRewardsPoint;
    }

    public void setFlexRewardsPoint(String flexRewardsPoint) {
        this.flexRewardsPoint = flexRewardsPoint;
    }

    public void setmSuperPrice(Double mSuperPrice) {
        this.mSuperPrice = mSuperPrice;
    }

    public void setmLitePrice(Double mLitePrice) {
        this.mLitePrice = mLitePrice;
    }

    public void setmFlexPrice(Double mFlexPrice) {
        this.mFlexPrice = mFlexPrice;
    }

    /**
     * Replaces the list reference; the Saver lookups later sort whatever list is passed here with
     * Collections.sort, which needs a list that can be changed in place.
     */
    public void setmSaver(List<SaverMode> mSaver) {
        this.mSaver = mSaver;
    }


    //--------------------Journey Getters and setters end here---------------------------------------------------------------



    //Get fare key for the given fare type, empty if there is none
public String getJourneyFareKey(BookingConstants.FareType type){
    String strFareKey = null;
    // Types without a case here fall through and yield the empty string.
    switch (type) {

        case SUPER6E:
            strFareKey = superFareKey;
            break;
        case FLEXI:
            strFareKey = flexiFareKey;
            break;
        case LITE:
            strFareKey = liteFareKey;
            break;
        case SAVER:
            // Uses the first Saver item, which is the cheapest only after a sorting call such as
            // getMinPriceOfFares or removeAllItemExceptMinPriceItem has ordered the list.
            if (!CollectionUtils.isEmpty(getmSaver()))
            strFareKey = getmSaver().get(0).getSaverFareKey();
            break;
    }
    // A null key, whether never set or left over from a missing Saver list, becomes empty, so this
    // method does not return null.
    if (strFareKey==null){
        strFareKey = "";
    }

    return  strFareKey;

}

//Get Charge for per passeneger price
    public Double getExtraSeatAmountForFirstTime(SearchFlightIntentData mSearchIntentData){
        // Returns the extra-seat amount of the fare whose price equals the minimum. Fares are
        // checked in the order Flexi, Lite, Super, then Saver, and the first match wins a tie.
        // Example: Flexi 5000, Lite 4000, Super 4000, Saver 4500 gives a minimum of 4000, so
        // Lite's amount is returned. The last branch gives null when the Saver list is null or empty.
        Double mFrKey=getMinPriceOfFares(mSearchIntentData);
        if ((Double.compare(mFrKey,getParsedFlexiPrice(Double.MAX_VALUE,mSearchIntentData)))==0)
        {
            return  getFlexExtraSeatAmount();
        }else  if ((Double.compare(mFrKey,getParsedLitePrice(Double.MAX_VALUE,mSearchIntentData)))==0)
        {
            return  getLiteExtraSeatAmount();
        } else  if ((Double.compare(mFrKey,getParsedSuperPrice(Double.MAX_VALUE,mSearchIntentData)))==0)
        {
            return  getSuperExtraSeatAmount();
        } else {
            // Also reached when no fare has a price, because the 0.0 minimum then matches none of
            // the three lookups; the cheapest Saver item is used here without checking its enabled
            // flag.
            SaverMode mMinSaver = getParsedMinSaverModel(mSearchIntentData);
            return  mMinSaver != null ? mMinSaver.getSaverExtraSeatAmuount() : null;
        }
    }








    //Return Min Fare Price
    public Double getMinPriceOfFares(SearchFlightIntentData mSearchIntentData)
    {


        // Each lookup falls back to Double.MAX_VALUE, so a fare without a usable price cannot be
        // the minimum while any other fare has one.
        Double mFlexPrice=getParsedFlexiPrice(Double.MAX_VALUE,mSearchIntentData);
        Double mLitePrice=getParsedLitePrice(Double.MAX_VALUE,mSearchIntentData);
        // This lookup also sorts mSaver in place.
        Double mSaverPrice=getParsedMinSaverPrice(Double.MAX_VALUE,mSearchIntentData);
        Double mSuperPrice=getParsedSuperPrice(Double.MAX_VALUE,mSearchIntentData);
        // Example: Flexi 5000, Lite missing, Saver 3800 and Super 4200 give min(5000, MAX_VALUE) =
        // 5000 and min(3800, 4200) = 3800, so the result is 3800.
        double minimun = Math.min(Math.min(mFlexPrice, mLitePrice), Math.min(mSaverPrice, mSuperPrice));
        // All four fell back, so 0.0 is reported instead of Double.MAX_VALUE.
        if (minimun==Double.MAX_VALUE)
        {
            return 0.0;
        } else {
            return minimun;
        }
    }

    //Return Min Fare Type like Super, Lite, Flex, Saver
    public BookingConstants.FareType getMinPriceTypeOfFares(SearchFlightIntentData mSearchIntentData)
    {

        // Matches the minimum against Flexi, then Lite, then Super, so a tie goes to the earliest
        // of them, and SAVER is the default. When no fare has a price the minimum is 0.0 and
        // matches none of the three, so SAVER is returned even with an empty Saver list.
        Double mFrKey=getMinPriceOfFares(mSearchIntentData);
        if ((Double.compare(mFrKey,getParsedFlexiPrice(Double.MAX_VALUE,mSearchIntentData)))==0)
        {
            return  BookingConstants.FareType.FLEXI;
        }else  if ((Double.compare(mFrKey,getParsedLitePrice(Double.MAX_VALUE,mSearchIntentData)))==0)
        {
            return  BookingConstants.FareType.LITE;
        } else  if ((Double.compare(mFrKey,getParsedSuperPrice(Double.MAX_VALUE,mSearchIntentData)))==0)
        {
            return  BookingConstants.FareType.SUPER6E;
        } else {
            return  BookingConstants.FareType.SAVER;
        }
    }



    //Remove all Saver item from list exceapt min item
    public void removeAllItemExceptMinPriceItem()
    {
        // A null or empty list is left unchanged.
        if (mSaver!=null && mSaver.size()>0) {
            Collections.sort(mSaver);
            // The field now holds a one-element view backed by the sorted list, keeping only the
            // cheapest Saver; between equal prices, the stable sort keeps the earlier item.
            mSaver=mSaver.subList(0,1);
        }
    }

    //Get min price item from Saver list
    private SaverMode getParsedMinSaverModel(SearchFlightIntentData mSearchIntentData)
    {
        // Returns the cheapest Saver item after sorting, or null when the list is null or empty.
        if (mSaver!=null &&mSaver.size()>0) {
            // Sorts ascending by price through SaverMode.compareTo, so index 0 is the cheapest.
            Collections.sort(mSaver);
            if (mSearchIntentData.getOpenedFrom() == 251) {
                if (this.mSaver.get(0).isSaverEnabled()) {
                    return this.mSaver.get(0);
                } else {
                    return this.mSaver.get(0);
                }

            } else {
                return this.mSaver.get(0);
            }
        } else {
            return null;
        }
    }



    //Get min price from Saver list
    private Double getParsedMinSaverPrice(double fallbackPrice, SearchFlightIntentData mSearchIntentData) {
        if (mSaver != null && mSaver.size() > 0) {
            Collections.sort(mSaver);
            // With openedFrom 251 the cheapest item must also be enabled, or the fallback is
            // returned.
            if (mSearchIntentData.getOpenedFrom() == 251) {
                if (this.mSaver.get(0).isSaverEnabled()) {
                    return this.mSaver.get(0).getmSaverPrice().doubleValue();
                } else {
                    return fallbackPrice;
                }

            } else {
                return this.mSaver.get(0).getmSaverPrice().doubleValue();
            }
        } else {
            return fallbackPrice;
        }
    }

    //Get Parsed Super Price
    private Double getParsedSuperPrice(double fallbackPrice, SearchFlightIntentData mSearchIntentData)
    {

        // When getOpenedFrom() is 251, the fare also has to be enabled. Otherwise only a null
        // price makes it fall back to fallbackPrice. The Lite and Flexi lookups follow the same rule.
        if (mSearchIntentData.getOpenedFrom()== 251){
            // Example: openedFrom 251, superEnabled false and mSuperPrice 4200 give the fallback,
            // so Super drops out of the minimum; with any other openedFrom, 4200 is returned.
            if (this.superEnabled) {
                return mSuperPrice != null ? (this.mSuperPrice.doubleValue()) : fallbackPrice;
            } else {
                return fallbackPrice;
            }
        } else {
            return mSuperPrice!=null?(this.mSuperPrice.doubleValue()):fallbackPrice;
        }
    }



    //Get Parsed Lite Price
    private Double getParsedLitePrice(double fallbackPrice, SearchFlightIntentData mSearchIntentData)
    {

        if (mSearchIntentData.getOpenedFrom()== 251){
            if (this.liteEnabled) {
                return mLitePrice != null ? (this.mLitePrice.doubleValue()) : fallbackPrice;
            } else {
                return fallbackPrice;
            }
        } else {
            return mLitePrice!=null?(this.mLitePrice.doubleValue()):fallbackPrice;
        }
    }
    //Get Parsed Flexi Price
    private Double getParsedFlexiPrice(double fallbackPrice, SearchFlightIntentData mSearchIntentData)
    {

        if (mSearchIntentData.getOpenedFrom()== 251){
            if (this.flexiEnabled) {
                return mFlexPrice != null ? (this.mFlexPrice.doubleValue()) : fallbackPrice;
            } else {
                return fallbackPrice;
            }
        } else {
            return mFlexPrice!=null?(this.mFlexPrice.doubleValue()):fallbackPrice;
        }
    }



}
