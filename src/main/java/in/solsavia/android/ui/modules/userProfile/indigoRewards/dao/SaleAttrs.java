package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import kb.a_2;
import kb.c_2;

/**
 * Every field carries a_2 and a c_2 string. Getters and setters are named after those strings,
 * e.g. getMID returns memberId and getTID returns terminalId.
 */
public class SaleAttrs {

	@a_2
	@c_2("AUTH_CODE")
	private String authCode;

	@a_2
	@c_2("BOOKING_DATE")
	private String bookingDate;


	@a_2
	@c_2("CATEGORY")
	private String category;

	/**
	 * Kept as raw text, and no value is checked here.
	 */
	@a_2
	@c_2("CR_OR_DR")
	private String crOrDr;

	@a_2
	@c_2("DEST")
	private String dest;

	@a_2
	@c_2("FARE_CLASS")
	private String fareClass;

	@a_2
	@c_2("FLIGHT_DATE")
	private String flightDate;

	@a_2
	@c_2("FLIGHT_NUMBER")
	private String flightNumber;

	@a_2
	@c_2("MCC")
	private String mcc;

	@a_2
	@c_2("MCC_MASTER_CATEGORY")
	private String mccMasterCategory;

	@a_2
	@c_2("MERCHANT_ID")
	private String merchantId;


	/**
	 * Stores the value under "MID". Its accessors are getMID and setMID, not named after memberId.
	 */
	@a_2
	@c_2("MID")
	private String memberId;

	@a_2
	@c_2("ORIGIN")
	private String origin;

	@a_2
	@c_2("PNR")
	private String pnrCode;

	@a_2
	@c_2("POST_DATE")
	private String postDate;

	@a_2
	@c_2("PRODUCT")
	private String product;



	/**
	 * PARTNER_NAME and salPartnerName are separate fields. getPartnerName uses camel case, unlike
	 * its upper-case neighbours.
	 */
	@a_2
	@c_2("PARTNER_NAME")
	private String partnerName;

	@a_2
	@c_2("REGION")
	private String region;

	@a_2
	@c_2("SOURCE")
	private String source;

	@a_2
	@c_2("SPEND_TYPE")
	private String spendType;

	/**
	 * The sal-prefixed fields are separate from FARE_CLASS, FLIGHT_DATE, DEST and ORIGIN above.
	 * Nothing here copies or falls back between the two sets.
	 */
	@a_2
	@c_2("salCabinClass")
	private String salCabinClass;

	@a_2
	@c_2("salFlightDate")
	private String salFlightDate;

	@a_2
	@c_2("salFlightDest")
	private String salFlightDest;

	@a_2
	@c_2("salFlightOrigin")
	private String salFlightOrigin;

	@a_2
	@c_2("salPartnerName")
	private String salPartnerName;

	@a_2
	@c_2("salSaleType")
	private String salSaleType;

	@a_2
	@c_2("TID")
	private String terminalId;

	/**
	 * The amount stays a String, so any numeric use needs parsing by the caller, which fails on
	 * null or non-numeric text.
	 */
	@a_2
	@c_2("TOTAL_AMOUNT")
	private String totalAmount;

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
