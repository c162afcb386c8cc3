/*
 * Describes one Saver fare option: its price, fare key, product class, base fare, tax, strike-out
 * and senior-citizen fares, extra-seat amount and rewards points. Items compare by price, so a
 * list of them can be sorted cheapest first.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

public class SaverMode implements Comparable<SaverMode> ,Cloneable{
    private boolean toShowSpecialFareOption;
    private boolean saverEnabled;// if saver are availble for booking
    private String saverFareKey;
    private String mProductClass;
    private Double mSaverPrice;
    private double saverBaseFare,saverTaxFee,saverExtraSeatAmuount,stikeOutPrice,seniorCtFare;


    private String saverRewardsPoint;

    /**
     * Leaves saverEnabled false, the extra-seat amount 0.0 and the rewards points null until their
     * setters run; seniorCtFare is the third argument, after the price.
     */
    public SaverMode(String mProductClass, Double mSaverPrice, double seniorCtFare, boolean toShowSpecialFareOption, String saverFareKey, double saverBaseFare, double saverTaxFee, double stikeOutPrice) {
        this.mProductClass = mProductClass;
        this.mSaverPrice = mSaverPrice;
        this.toShowSpecialFareOption = toShowSpecialFareOption;
        this.saverFareKey = saverFareKey;
        this.saverBaseFare = saverBaseFare;
        this.saverTaxFee = saverTaxFee;
        this.stikeOutPrice = stikeOutPrice;
        this.seniorCtFare = seniorCtFare;
    }


    public boolean isSaverEnabled() {
        return saverEnabled;
    }

    public boolean isToShowSpecialFareOption() {
        return toShowSpecialFareOption;
    }

    public double getSaverTaxFee() {
        return saverTaxFee;
    }

    public double getSeniorCtFare() {
        return seniorCtFare;
    }

    public double getSaverBaseFare() {
        return saverBaseFare;
    }

    public void setSaverEnabled(boolean saverEnabled) {
        this.saverEnabled = saverEnabled;
    }

    public void setSaverExtraSeatAmuount(double saverExtraSeatAmuount) {
        this.saverExtraSeatAmuount = saverExtraSeatAmuount;
    }

    public double getSaverExtraSeatAmuount() {
        return saverExtraSeatAmuount;
    }

    public String getSaverRewardsPoint() {
        return saverRewardsPoint;
    }

    public void setSaverRewardsPoint(String saverRewardsPoint) {
        this.saverRewardsPoint = saverRewardsPoint;
    }

    public double getStikeOutPrice() {
        return stikeOutPrice;
    }

    public void setStikeOutPrice(double stikeOutPrice) {
        this.stikeOutPrice = stikeOutPrice;
    }

    public String getSaverFareKey() {
        return saverFareKey;
    }


    public String getmProductClass() {
        return mProductClass;
    }

    public void setmProductClass(String mProductClass) {
        this.mProductClass = mProductClass;
    }

    public Double getmSaverPrice() {
        return mSaverPrice;
    }

    public void setmSaverPrice(Double mSaverPrice) {
        this.mSaverPrice = mSaverPrice;
    }

    /**
     * Orders ascending by mSaverPrice through Double.compare, so Collections.sort puts the
     * cheapest first; both prices are unboxed, so every item compared needs a non-null price.
     * Example: 3800 against 4200 gives a negative result.
     */
    @Override
    public int compareTo(SaverMode mSaver) {
        Double mSaverPriceEntity= mSaver.getmSaverPrice();
        return Double.compare(this.mSaverPrice, mSaverPriceEntity);
    }

    /**
     * Object.clone makes a field-by-field copy and succeeds because the class implements
     * Cloneable; the fields are primitives, Strings and a Double, so the copy shares no object
     * that can be changed.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
