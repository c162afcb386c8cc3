/*
 * Holds one set of sale details as Gson reads it from JSON, with each field filled from the
 * exact-case key in its SerializedName. Most keys are upper-case, with six sal-prefixed mixed-case
 * keys alongside. Since none lacks Expose, a Gson instance built to skip fields without it still
 * reads the whole set. Accessors copy one field each way with no conversion, so every value,
 * amounts and dates included, stays the string the JSON carried, or null when its key is missing.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field carries Expose and a SerializedName string. Getters and setters are named after those strings,
 * e.g. getMID returns memberId and getTID returns terminalId.
 */
public class SaleAttrs {

	@Expose
	@SerializedName("AUTH_CODE")
	private String authCode;

	/**
	 * Shares nine upper-case keys, from BOOKING_DATE to TOTAL_AMOUNT, with RedemptionSaleAttrs.
	 * However, the two classes are separate types with no common base, so code written for one
	 * cannot take the other.
	 */
	@Expose
	@SerializedName("BOOKING_DATE")
	private String bookingDate;


	@Expose
	@SerializedName("CATEGORY")
	private String category;

	/**
	 * CR_OR_DR is kept as a string, whereas RedemptionData holds its own txnCrDbInd as a float.
	 */
	@Expose
	@SerializedName("CR_OR_DR")
	private String crOrDr;

	@Expose
	@SerializedName("DEST")
	private String dest;

	@Expose
	@SerializedName("FARE_CLASS")
	private String fareClass;

	@Expose
	@SerializedName("FLIGHT_DATE")
	private String flightDate;

	@Expose
	@SerializedName("FLIGHT_NUMBER")
	private String flightNumber;

	/**
	 * MCC and MCC_MASTER_CATEGORY are separate keys filling separate fields; neither is derived
	 * from the other.
	 */
	@Expose
	@SerializedName("MCC")
	private String mcc;

	@Expose
	@SerializedName("MCC_MASTER_CATEGORY")
	private String mccMasterCategory;

	/**
	 * MERCHANT_ID fills merchantId and MID fills memberId; the two keys are read independently and
	 * may both be present.
	 */
	@Expose
	@SerializedName("MERCHANT_ID")
	private String merchantId;


	@Expose
	@SerializedName("MID")
	private String memberId;

	@Expose
	@SerializedName("ORIGIN")
	private String origin;

	@Expose
	@SerializedName("PNR")
	private String pnrCode;

	/**
	 * POST_DATE, like BOOKING_DATE and FLIGHT_DATE, is stored as raw text with no date parsing.
	 */
	@Expose
	@SerializedName("POST_DATE")
	private String postDate;

	@Expose
	@SerializedName("PRODUCT")
	private String product;



	/**
	 * PARTNER_NAME and salPartnerName are separate keys; getPartnerName and getSalPartnerName each
	 * return only their own field.
	 */
	@Expose
	@SerializedName("PARTNER_NAME")
	private String partnerName;

	@Expose
	@SerializedName("REGION")
	private String region;

	@Expose
	@SerializedName("SOURCE")
	private String source;

	@Expose
	@SerializedName("SPEND_TYPE")
	private String spendType;

	/**
	 * The sal-prefixed keys are mixed-case and sit beside upper-case keys with related names. For
	 * example, FLIGHT_DATE fills flightDate and salFlightDate fills salFlightDate, and the class
	 * keeps both without choosing either.
	 */
	@Expose
	@SerializedName("salCabinClass")
	private String salCabinClass;

	@Expose
	@SerializedName("salFlightDate")
	private String salFlightDate;

	@Expose
	@SerializedName("salFlightDest")
	private String salFlightDest;

	@Expose
	@SerializedName("salFlightOrigin")
	private String salFlightOrigin;

	@Expose
	@SerializedName("salPartnerName")
	private String salPartnerName;

	@Expose
	@SerializedName("salSaleType")
	private String salSaleType;

	@Expose
	@SerializedName("TID")
	private String terminalId;

	/**
	 * Unlike RedemptionSaleAttrs, this class has no float amount field, so the total is only ever
	 * available as the TOTAL_AMOUNT string.
	 */
	@Expose
	@SerializedName("TOTAL_AMOUNT")
	private String totalAmount;

	/**
	 * Each getter returns its field directly, which is null when the key was absent or sent as
	 * null.
	 */
	public String getAUTHCODE() {
		return authCode;
	}

	public String getBOOKINGDATE() {
		return bookingDate;
	}

	public String getCATEGORY() {
		return category;
	}

	public String getCRORDR() {
		return crOrDr;
	}

	public String getDEST() {
		return dest;
	}

	public String getFARECLASS() {
		return fareClass;
	}

	public String getFLIGHTDATE() {
		return flightDate;
	}

	public String getFLIGHTNUMBER() {
		return flightNumber;
	}

	public String getMCC() {
		return mcc;
	}

	public String getMCCMASTERCATEGORY() {
		return mccMasterCategory;
	}

	public String getMERCHANTID() {
		return merchantId;
	}

	public String getMID() {
		return memberId;
	}

	public String getORIGIN() {
		return origin;
	}

	public String getPNR() {
		return pnrCode;
	}

	public String getPOSTDATE() {
		return postDate;
	}

	public String getPRODUCT() {
		return product;
	}

	public String getPartnerName() {
		return partnerName;
	}

	public String getREGION() {
		return region;
	}

	public String getSOURCE() {
		return source;
	}

	public String getSPENDTYPE() {
		return spendType;
	}

	public String getSalCabinClass() {
		return salCabinClass;
	}

	public String getSalFlightDate() {
		return salFlightDate;
	}

	public String getSalFlightDest() {
		return salFlightDest;
	}

	public String getSalFlightOrigin() {
		return salFlightOrigin;
	}

	public String getSalPartnerName() {
		return salPartnerName;
	}

	public String getSalSaleType() {
		return salSaleType;
	}

	public String getTID() {
		return terminalId;
	}

	public String getTOTALAMOUNT() {
		return totalAmount;
	}

	/**
	 * Each setter overwrites one field with the argument as given, with no checks.
	 */
	public void setAUTHCODE(String authCode) {
		this.authCode = authCode;
	}

	public void setBOOKINGDATE(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public void setCATEGORY(String category) {
		this.category = category;
	}

	public void setCRORDR(String crOrDr) {
		this.crOrDr = crOrDr;
	}

	public void setDEST(String dest) {
		this.dest = dest;
	}

	public void setFARECLASS(String fareClass) {
		this.fareClass = fareClass;
	}

	public void setFLIGHTDATE(String flightDate) {
		this.flightDate = flightDate;
	}

	public void setFLIGHTNUMBER(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public void setMCC(String mcc) {
		this.mcc = mcc;
	}

	public void setMCCMASTERCATEGORY(String mccMasterCategory) {
		this.mccMasterCategory = mccMasterCategory;
	}

	public void setMERCHANTID(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setMID(String memberId) {
		this.memberId = memberId;
	}

	public void setORIGIN(String origin) {
		this.origin = origin;
	}

	public void setPNR(String pnrCode) {
		this.pnrCode = pnrCode;
	}

	public void setPOSTDATE(String postDate) {
		this.postDate = postDate;
	}

	public void setPRODUCT(String product) {
		this.product = product;
	}

	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}

	public void setREGION(String region) {
		this.region = region;
	}

	public void setSOURCE(String source) {
		this.source = source;
	}

	public void setSPENDTYPE(String spendType) {
		this.spendType = spendType;
	}

	public void setSalCabinClass(String salCabinClass) {
		this.salCabinClass = salCabinClass;
	}

	public void setSalFlightDate(String salFlightDate) {
		this.salFlightDate = salFlightDate;
	}

	public void setSalFlightDest(String salFlightDest) {
		this.salFlightDest = salFlightDest;
	}

	public void setSalFlightOrigin(String salFlightOrigin) {
		this.salFlightOrigin = salFlightOrigin;
	}

	public void setSalPartnerName(String salPartnerName) {
		this.salPartnerName = salPartnerName;
	}

	public void setSalSaleType(String salSaleType) {
		this.salSaleType = salSaleType;
	}

	public void setTID(String terminalId) {
		this.terminalId = terminalId;
	}

	public void setTOTALAMOUNT(String totalAmount) {
		this.totalAmount = totalAmount;
	}
}
