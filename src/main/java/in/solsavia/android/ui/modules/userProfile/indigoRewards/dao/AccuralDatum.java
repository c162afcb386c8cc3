/*
 * Models one accrual entry of the rewards history as Gson reads it from JSON, and derives display
 * text from it. Most members only hold fields. The derived getters read the nested SaleAttrs to
 * tell flight bookings from partner accruals, build a row title from string resources and sale
 * details, and format the transaction amount with a currency symbol. RewardTransactionsAdapter
 * filters these entries by their sale partner name. Those derived getters need saleAttrs to be
 * set.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import util.StringResources;
import util.StringUtils;

import java.util.Currency;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccuralDatum {

    @SerializedName("accActivityDate")
    @Expose
    private String accActivityDate;
    /**
     * This is a primitive double, so a missing key leaves 0.0 rather than null, and an absent
     * amount looks the same as a zero amount.
     */
    @SerializedName("accAmount")
    @Expose
    private double accAmount;
    /**
     * The lists start null and stay null when their key is absent, so iterating them needs a null
     * check.
     */
    @SerializedName("accAttrs")
    @Expose
    private List<AccAttr> accAttrs = null;
    @SerializedName("accCurrency")
    @Expose
    private String accCurrency;
    @SerializedName("accFlags")
    @Expose
    private List<AccFlag> accFlags = null;
    @SerializedName("accId")
    @Expose
    private Integer accId;
    @SerializedName("accIdentifier")
    @Expose
    private String accIdentifier;
    @SerializedName("accIdentifierType")
    @Expose
    private String accIdentifierType;
    @SerializedName("accLineItems")
    @Expose
    private List<AccLineItem> accLineItems = null;
    @SerializedName("accNaration")
    @Expose
    private String accNaration;
    @SerializedName("accOwnerRef")
    @Expose
    private Integer accOwnerRef;
    @SerializedName("accPartner")
    @Expose
    private Integer accPartner;
    @SerializedName("accPoints")
    @Expose
    private Integer accPoints;
    @SerializedName("accReference")
    @Expose
    private String accReference;
    @SerializedName("accRewardCurrency")
    @Expose
    private Integer accRewardCurrency;
    @SerializedName("accSourceReference")
    @Expose
    private String accSourceReference;
    @SerializedName("accStatus")
    @Expose
    private String accStatus;
    @SerializedName("accTransactionId")
    @Expose
    private String accTransactionId;
    @SerializedName("accTxnDate")
    @Expose
    private String accTxnDate;
    @SerializedName("accTxnTime")
    @Expose
    private String accTxnTime;
    @SerializedName("accType")
    @Expose
    private String accType;
    /**
     * Every derived getter below dereferences this without checking it, so a null saleAttrs makes
     * them throw NullPointerException.
     */
    @SerializedName("saleAttrs")
    @Expose
    private SaleAttrs saleAttrs;
    /**
     * txnAmount and txnRewardQty are primitive doubles, so a missing key reads as 0.0.
     */
    @SerializedName("txnAmount")
    @Expose
    private double txnAmount;
    @SerializedName("txnDate")
    @Expose
    private String txnDate;
    @SerializedName("txnLoyaltyId")
    @Expose
    private String txnLoyaltyId;
    @SerializedName("txnPartnerNo")
    @Expose
    private Integer txnPartnerNo;
    @SerializedName("txnRewardQty")
    @Expose
    private double txnRewardQty;
    @SerializedName("txnType")
    @Expose
    private Integer txnType;
    private boolean claimed;

    public String getAccActivityDate() {
        return accActivityDate;
    }

    public double getAccAmount() {
        return accAmount;
    }

    public List<AccAttr> getAccAttrs() {
        return accAttrs;
    }

    public String getAccCurrency() {
        return accCurrency;
    }

    public List<AccFlag> getAccFlags() {
        return accFlags;
    }

    public Integer getAccId() {
        return accId;
    }

    public String getAccIdentifier() {
        return accIdentifier;
    }

    public String getAccIdentifierType() {
        return accIdentifierType;
    }

    public List<AccLineItem> getAccLineItems() {
        return accLineItems;
    }

    public String getAccNaration() {
        return accNaration;
    }

    public Integer getAccOwnerRef() {
        return accOwnerRef;
    }

    public Integer getAccPartner() {
        return accPartner;
    }

    public Integer getAccPoints() {
        return accPoints;
    }

    public String getAccReference() {
        return accReference;
    }

    public Integer getAccRewardCurrency() {
        return accRewardCurrency;
    }

    public String getAccSourceReference() {
        return accSourceReference;
    }

    public String getAccStatus() {
        return accStatus;
    }

    public String getAccTransactionId() {
        return accTransactionId;
    }

    public String getAccTxnDate() {
        return accTxnDate;
    }

    public String getAccTxnTime() {
        return accTxnTime;
    }

    public String getAccType() {
        return accType;
    }

    /**
     * True only when the sale type equals FLIGHT_BOOKING, ignoring case. A null sale type gives
     * false instead of throwing.
     */
    public boolean getFlightBooking() {
        if (getSaleAttrs().getSalSaleType() != null)
            return getSaleAttrs().getSalSaleType().equalsIgnoreCase("FLIGHT_BOOKING");
        else
            return false;
    }

    /**
     * The same check as getFlightBooking, made against PARTNER_ACCRUAL.
     */
    public boolean getPartnerAccural() {
        if (getSaleAttrs().getSalSaleType() != null)
            return getSaleAttrs().getSalSaleType().equalsIgnoreCase("PARTNER_ACCRUAL");
        else
            return false;
    }

    /**
     * For partner accruals, returns the partner name when isPartner is true, else the master
     * category, falling back to the "travel" string when that category is empty. Flight bookings
     * fill a template, and any other sale type gets the "travel" string.
     */
    public String getRewardTitle(boolean isPartner) {
        if (StringUtils.isEqual(getSaleAttrs().getSalSaleType(), "PARTNER_ACCRUAL")) {
            if (isPartner) {
                return getSaleAttrs().getPartnerName();
            }
            return StringUtils.isEmpty(getSaleAttrs().getMCCMASTERCATEGORY()) ? StringResources.getString("travel") : getSaleAttrs().getMCCMASTERCATEGORY();

        } else if (StringUtils.isEqual(getSaleAttrs().getSalSaleType(), "FLIGHT_BOOKING")) {
            // In the template, @ becomes ORIGIN-DEST, # becomes the flight date and $ becomes the
            // PNR; for example, ORIGIN "DEL" with DEST "BOM" gives "DEL-BOM". String.replace
            // changes every occurrence and throws NullPointerException if the flight date or PNR
            // is null, while a null origin or destination appears as the text "null". The
            // replacements run in order, so a later marker found inside an earlier inserted value
            // is replaced too.
            return StringResources.getString("transaction6ETitle").replace("@", getSaleAttrs().getORIGIN() + "-" + getSaleAttrs().getDEST())
                    .replace("#", getSaleAttrs().getFLIGHTDATE()).replace("$", getSaleAttrs().getPNR());
        }
        return StringResources.getString("travel");
    }

    public SaleAttrs getSaleAttrs() {
        return saleAttrs;
    }

    /**
     * Returns the raw amount for arithmetic; getTxnAmount gives the display text.
     */
    public double getTransactionAmount() {
        return txnAmount;
    }

    /**
     * The symbol comes from Currency for the ISO code in accCurrency, in the default locale,
     * followed by a space and Double.toString of the amount. For example, code "USD" in a US
     * locale with 1500 gives "$ 1500.0". A null code throws NullPointerException, and an unknown
     * code throws IllegalArgumentException.
     */
    public String getTxnAmount() {
        return Currency.getInstance(getAccCurrency()).getSymbol() + " " + txnAmount;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getTxnLoyaltyId() {
        return txnLoyaltyId;
    }

    public Integer getTxnPartnerNo() {
        return txnPartnerNo;
    }

    public double getTxnRewardQty() {
        return txnRewardQty;
    }

    public Integer getTxnType() {
        return txnType;
    }

    public boolean isClaimed() {
        return claimed;
    }

    /**
     * The setters write fields directly with no checks, and Gson does not call them when reading
     * JSON.
     */
    public void setAccActivityDate(String accActivityDate) {
        this.accActivityDate = accActivityDate;
    }

    public void setAccAmount(double accAmount) {
        this.accAmount = accAmount;
    }

    public void setAccAttrs(List<AccAttr> accAttrs) {
        this.accAttrs = accAttrs;
    }

    public void setAccCurrency(String accCurrency) {
        this.accCurrency = accCurrency;
    }

    public void setAccFlags(List<AccFlag> accFlags) {
        this.accFlags = accFlags;
    }

    public void setAccId(Integer accId) {
        this.accId = accId;
    }

    public void setAccIdentifier(String accIdentifier) {
        this.accIdentifier = accIdentifier;
    }

    public void setAccIdentifierType(String accIdentifierType) {
        this.accIdentifierType = accIdentifierType;
    }

    public void setAccLineItems(List<AccLineItem> accLineItems) {
        this.accLineItems = accLineItems;
    }

    public void setAccNaration(String accNaration) {
        this.accNaration = accNaration;
    }

    public void setAccOwnerRef(Integer accOwnerRef) {
        this.accOwnerRef = accOwnerRef;
    }

    public void setAccPartner(Integer accPartner) {
        this.accPartner = accPartner;
    }

    public void setAccPoints(Integer accPoints) {
        this.accPoints = accPoints;
    }

    public void setAccReference(String accReference) {
        this.accReference = accReference;
    }

    public void setAccRewardCurrency(Integer accRewardCurrency) {
        this.accRewardCurrency = accRewardCurrency;
    }

    public void setAccSourceReference(String accSourceReference) {
        this.accSourceReference = accSourceReference;
    }

    public void setAccStatus(String accStatus) {
        this.accStatus = accStatus;
    }

    public void setAccTransactionId(String accTransactionId) {
        this.accTransactionId = accTransactionId;
    }

    public void setAccTxnDate(String accTxnDate) {
        this.accTxnDate = accTxnDate;
    }

    public void setAccTxnTime(String accTxnTime) {
        this.accTxnTime = accTxnTime;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public void setSaleAttrs(SaleAttrs saleAttrs) {
        this.saleAttrs = saleAttrs;
    }

    public void setTxnAmount(double txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public void setTxnLoyaltyId(String txnLoyaltyId) {
        this.txnLoyaltyId = txnLoyaltyId;
    }

    public void setTxnPartnerNo(Integer txnPartnerNo) {
        this.txnPartnerNo = txnPartnerNo;
    }

    public void setTxnRewardQty(double txnRewardQty) {
        this.txnRewardQty = txnRewardQty;
    }

    public void setTxnType(Integer txnType) {
        this.txnType = txnType;
    }
}
