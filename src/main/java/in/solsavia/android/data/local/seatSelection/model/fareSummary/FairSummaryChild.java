/*
 * One row of a fare summary list: a titled line with a quantity, unit price, view type and
 * optional promo, sector and add-on data, where addOnFare lets a row hold nested rows of the same
 * type. The price strings are built on each call from quantity and unitPrice through
 * CollectionUtils.formatAmount, not from totalAmount. The route label comes from allSector, or
 * from origin and departure when allSector is empty.
 */
package in.solsavia.android.data.local.seatSelection.model.fareSummary;

import utils.CollectionUtils;

import java.util.List;

public class FairSummaryChild{
    public FairSummaryChild() {
    }

    /**
     * Sets only the display fields. totalAmount, the promo fields, the route fields and addOnFare
     * keep their defaults: 0, false or null, and empty for allSector.
     */
    public FairSummaryChild(String title, int viewType,  double unitPrice, int quantity) {
        this.title = title;
        this.viewType = viewType;
        this.unitPrice = unitPrice;
        this.quantity = quantity;
    }



    private String title;
    private int quantity;
    private double unitPrice;
    private double totalAmount;
    private int viewType;
    private boolean isPromoItem;
    private String promoCodeText;
    /**
     * Starts empty rather than null so that getJourneySourceToEnd can call isEmpty() directly; any
     * value passed to setAllSector must also be non-null.
     */
    private String allSector="";
    private String departure;
    private String origin;
    private String key;
    private boolean includedInFlexInFare;
    private boolean includedInSuper6EFare;
    private List<FairSummaryChild> addOnFare;

    public List<FairSummaryChild> getAddOnFare() {
        return addOnFare;
    }

    public void setAddOnFare(List<FairSummaryChild> addOnFare) {
        this.addOnFare = addOnFare;
    }

    public String getAllSector() {
        return allSector;
    }

    public void setAllSector(String allSector) {
        this.allSector = allSector;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isPromoItem() {
        return isPromoItem;
    }

    public void setPromoItem(boolean promoItem) {
        isPromoItem = promoItem;
    }

    public String getPromoCodeText() {
        return promoCodeText;
    }

    public void setPromoCodeText(String promoCodeText) {
        this.promoCodeText = promoCodeText;
    }
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
    public String getDeparture() {
        return departure;
    }
    public String getOrigin() {
        return origin;
    }


    public boolean getIsIncludedInFlexInFare() {
        return includedInFlexInFare;
    }

    public void setIncludedInFlexInFare(boolean includedInFlexInFare) {
        this.includedInFlexInFare = includedInFlexInFare;
    }

    /**
     * Multiplies quantity by unitPrice on each call and does not read totalAmount; for example,
     * quantity 2 and unitPrice 450.0 format 900.0 in the given currency.
     */
    public String getTotalPrice(String currencyCode){
        return CollectionUtils.formatAmount(currencyCode, quantity*unitPrice);
    }

    public String getUiPrice(String currencyCode) {
        // Shows the multiplication rather than its result; for example, quantity 2 and unitPrice
        // 450.0 give "2 X " followed by the formatted 450.0.
        return quantity +" X "+CollectionUtils.formatAmount(currencyCode, unitPrice);
    }
    /**
     * Generate Print Source to Destination
     */
    public String getJourneySourceToEnd() {
         // A non-empty allSector replaces the route. Otherwise origin and departure are joined
         // with " -", so origin X and departure Y give "X -Y".
         if(allSector.isEmpty()){
             return origin+" -"+departure;
         }else {
             return allSector;
         }
    }



}
