/*
 * Holds the sale details nested inside a RedemptionData, filled by Gson from the JSON object under
 * saleAttrs. It carries two key families side by side: nine upper-case keys such as BOOKING_DATE,
 * and mixed-case keys such as flighT_NUMBER, posT_DATE and sal-prefixed names. Gson matches keys
 * by exact case, so FLIGHT_NUMBER and flighT_NUMBER fill two separate fields. A payload using only
 * one family leaves the other family null, or 0 for totalAmountValue. Each accessor reads or
 * writes one field, and nothing here merges the families or prefers one over the other.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedemptionSaleAttrs {

	/**
	 * Expose has effect only when the Gson instance is built with
	 * excludeFieldsWithoutExposeAnnotation. Under that setting only these nine upper-case fields
	 * are read, and every mixed-case field below is skipped.
	 */
	@Expose
	@SerializedName("BOOKING_DATE")
	private String bookingDate;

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


	@Expose
	@SerializedName("MCC_MASTER_CATEGORY")
	private String mccMasterCategory;


	@Expose
	@SerializedName("ORIGIN")
	private String origin;

	/**
	 * PNR fills pnrCode, while the lower-case key pnr fills the separate field pnr; getPNR and
	 * getPnr read them respectively.
	 */
	@Expose
	@SerializedName("PNR")
	private String pnrCode;


	/**
	 * TOTAL_AMOUNT is kept as text here, while totaL_AMOUNT below is a float. The two are
	 * independent, and both may be set with different values.
	 */
	@Expose
	@SerializedName("TOTAL_AMOUNT")
	private String totalAmount;


	/**
	 * From here down the fields carry no Expose, unlike the upper-case ones above.
	 */
	@SerializedName("flighT_NUMBER")
	private String flightNumberAlt;

	@SerializedName("pnr")
	private String pnr;

	@SerializedName("merchanT_ID")
	private String merchantId;

	@SerializedName("posT_DATE")
	private String posDate;

	/**
	 * The sal-prefixed fields repeat several details of the upper-case group under other keys,
	 * e.g. salFlightDate beside FLIGHT_DATE and salFlightOrigin beside ORIGIN. Each of these pairs
	 * lands in two separate fields.
	 */
	@SerializedName("salBookingDate")
	private String salBookingDate;


	@SerializedName("salCabinClass")
	private String salCabinClass;

	@SerializedName("salCategory")
	private String salCategory;

	@SerializedName("salCrOrDr")
	private String salCrOrDr;

	@SerializedName("salFlightDate")
	private String salFlightDate;

	@SerializedName("salFlightDest")
	private String salFlightDest;

	@SerializedName("salFlightOrigin")
	private String salFlightOrigin;

	@SerializedName("salMcc")
	private String salMcc;


	@SerializedName("salMid")
	private String salMid;

	@SerializedName("salRegion")
	private String salRegion;

	@SerializedName("salSaleType")
	private String salSaleType;

	@SerializedName("salSource")
	private String salSource;

	@SerializedName("salTid")
	private String salTid;

	@SerializedName("spenD_TYPE")
	private String spendType;


	/**
	 * Primitive float, so when totaL_AMOUNT is absent it stays 0.0f, and getTotaLAMOUNT cannot
	 * show that the key was missing.
	 */
	@SerializedName("totaL_AMOUNT")
	private float totalAmountValue;

	/**
	 * Getter and setter names follow the SerializedName strings rather than the field names. For example,
	 * getPosTDATE returns posDate and getFlighTNUMBER returns flightNumberAlt.
	 */
	public String getBOOKINGDATE() {
		return bookingDate;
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

	/**
	 * getFLIGHTNUMBER and getFlighTNUMBER differ only in letter case. Java treats them as distinct
	 * methods, and each reads the field filled by its own key.
	 */
	public String getFLIGHTNUMBER() {
		return flightNumber;
	}

	public String getFlighTNUMBER() {
		return flightNumberAlt;
	}

	public String getMCCMASTERCATEGORY() {
		return mccMasterCategory;
	}

	public String getMerchanTID() {
		return merchantId;
	}

	public String getORIGIN() {
		return origin;
	}

	public String getPNR() {
		return pnrCode;
	}

	/**
	 * getPnr and getPNR likewise differ only in case; calling the wrong one returns the other
	 * key's value, or null.
	 */
	public String getPnr() {
		return pnr;
	}

	public String getPosTDATE() {
		return posDate;
	}

	public String getSalBookingDate() {
		return salBookingDate;
	}

	public String getSalCabinClass() {
		return salCabinClass;
	}

	public String getSalCategory() {
		return salCategory;
	}

	public String getSalCrOrDr() {
		return salCrOrDr;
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

	public String getSalMcc() {
		return salMcc;
	}

	public String getSalMid() {
		return salMid;
	}

	public String getSalRegion() {
		return salRegion;
	}

	public String getSalSaleType() {
		return salSaleType;
	}

	public String getSalSource() {
		return salSource;
	}

	public String getSalTid() {
		return salTid;
	}

	public String getSpenDTYPE() {
		return spendType;
	}

	/**
	 * getTOTALAMOUNT returns the String field and getTotaLAMOUNT the float one; the return type is
	 * the quickest way to tell them apart.
	 */
	public String getTOTALAMOUNT() {
		return totalAmount;
	}

	public float getTotaLAMOUNT() {
		return totalAmountValue;
	}

	/**
	 * Setters store the argument as given, null included, with no trimming or validation.
	 */
	public void setBOOKINGDATE(String bookingDate) {
		this.bookingDate = bookingDate;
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

	public void setFlighTNUMBER(String flightNumberAlt) {
		this.flightNumberAlt = flightNumberAlt;
	}

	public void setMCCMASTERCATEGORY(String mccMasterCategory) {
		this.mccMasterCategory = mccMasterCategory;
	}

	public void setMerchanTID(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setORIGIN(String origin) {
		this.origin = origin;
	}

	public void setPNR(String pnrCode) {
		this.pnrCode = pnrCode;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public void setPosTDATE(String posDate) {
		this.posDate = posDate;
	}

	public void setSalBookingDate(String salBookingDate) {
		this.salBookingDate = salBookingDate;
	}

	public void setSalCabinClass(String salCabinClass) {
		this.salCabinClass = salCabinClass;
	}

	public void setSalCategory(String salCategory) {
		this.salCategory = salCategory;
	}

	public void setSalCrOrDr(String salCrOrDr) {
		this.salCrOrDr = salCrOrDr;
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

	public void setSalMcc(String salMcc) {
		this.salMcc = salMcc;
	}

	public void setSalMid(String salMid) {
		this.salMid = salMid;
	}

	public void setSalRegion(String salRegion) {
		this.salRegion = salRegion;
	}

	public void setSalSaleType(String salSaleType) {
		this.salSaleType = salSaleType;
	}

	public void setSalSource(String salSource) {
		this.salSource = salSource;
	}

	public void setSalTid(String salTid) {
		this.salTid = salTid;
	}

	public void setSpenDTYPE(String spendType) {
		this.spendType = spendType;
	}

	public void setTOTALAMOUNT(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotaLAMOUNT(float totalAmountValue) {
		this.totalAmountValue = totalAmountValue;
	}
}
