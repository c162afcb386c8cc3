package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import kb.a_2;
import kb.c_2;

/**
 * Three keys appear twice in different case, and each spelling has its own field:
 * "FLIGHT_NUMBER"/"flighT_NUMBER", "PNR"/"pnr", "TOTAL_AMOUNT"/"totaL_AMOUNT". Nothing here copies
 * one into the other, so a reader has to check both.
 */
public class RedemptionSaleAttrs {

	@a_2
	@c_2("BOOKING_DATE")
	private String bookingDate;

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
	@c_2("MCC_MASTER_CATEGORY")
	private String mccMasterCategory;


	@a_2
	@c_2("ORIGIN")
	private String origin;

	@a_2
	@c_2("PNR")
	private String pnrCode;


	@a_2
	@c_2("TOTAL_AMOUNT")
	private String totalAmount;


	/**
	 * From here down the fields carry no a_2, unlike the upper-case ones above.
	 */
	@c_2("flighT_NUMBER")
	private String flightNumberAlt;

	@c_2("pnr")
	private String pnr;

	@c_2("merchanT_ID")
	private String merchantId;

	@c_2("posT_DATE")
	private String posDate;

	/**
	 * The sal-prefixed fields are separate from BOOKING_DATE, ORIGIN, DEST and the rest above.
	 * Nothing here falls back from one set to the other.
	 */
	@c_2("salBookingDate")
	private String salBookingDate;


	@c_2("salCabinClass")
	private String salCabinClass;

	@c_2("salCategory")
	private String salCategory;

	@c_2("salCrOrDr")
	private String salCrOrDr;

	@c_2("salFlightDate")
	private String salFlightDate;

	@c_2("salFlightDest")
	private String salFlightDest;

	@c_2("salFlightOrigin")
	private String salFlightOrigin;

	@c_2("salMcc")
	private String salMcc;


	@c_2("salMid")
	private String salMid;

	@c_2("salRegion")
	private String salRegion;

	@c_2("salSaleType")
	private String salSaleType;

	@c_2("salSource")
	private String salSource;

	@c_2("salTid")
	private String salTid;

	@c_2("spenD_TYPE")
	private String spendType;


	/**
	 * This one is a float, unlike the String totalAmount above. When unset it reads as 0.
	 */
	@c_2("totaL_AMOUNT")
	private float totalAmountValue;

	/**
	 * Getter and setter names follow the c_2 strings rather than the field names. For example,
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

	/**
	 * getPNR and getPnr return different fields, and either can be null while the other is set.
	 */
	public String getPNR() {
		return pnrCode;
	}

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
	 * getTOTALAMOUNT returns the String field, and getTotaLAMOUNT returns the float one.
	 */
	public String getTOTALAMOUNT() {
		return totalAmount;
	}

	public float getTotaLAMOUNT() {
		return totalAmountValue;
	}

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
