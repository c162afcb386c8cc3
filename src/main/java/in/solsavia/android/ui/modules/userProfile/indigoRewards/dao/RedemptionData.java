/*
 * Holds one rewards transaction as Gson reads it from JSON. Each annotated field is filled from
 * the key in its SerializedName, and each accessor reads or writes that one field with no
 * conversion or checks. Nested JSON goes one level down: saleAttrs becomes a RedemptionSaleAttrs,
 * while links and saleSKUResources stay as untyped lists. Boxed Long fields stay null when their
 * key is absent, but primitive float and double fields stay 0, so a zero amount cannot be told
 * apart from a missing one.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import util.StringResources;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One rewards transaction record. Every field except viewType carries a SerializedName string, and field and
 * getter names need not match those strings, so renaming a field leaves its string unchanged.
 */
public class RedemptionData {

	@SerializedName("createdAt")
	private Long mCreatedAt;

	/**
	 * Declared as List<Object>, so Gson fills the elements with its generic types (maps for
	 * objects, Doubles for numbers, strings, booleans, nested lists), and a caller must cast each
	 * element.
	 */
	@SerializedName("links")
	private List<Object> mLinks;

	@SerializedName("rwdCurrencyName")
	private String mRwdCurrencyName;

	/**
	 * Gson builds this nested object from the JSON object under saleAttrs. It stays null when the
	 * key is missing, so callers of getSaleAttrs must check it before reading flight or sale
	 * details.
	 */
	@SerializedName("saleAttrs")
	private RedemptionSaleAttrs mSaleAttrs;

	@SerializedName("saleSKUResources")
	private List<Object> mSaleSKUResources;

	@SerializedName("txnAmount")
	private float mTxnAmount;

	/**
	 * txnCrDbInd is held as a float, while RedemptionSaleAttrs keeps salCrOrDr as a string. They
	 * come from different keys, and nothing here relates them.
	 */
	@SerializedName("txnCrDbInd")
	private float mTxnCrDbInd;

	/**
	 * Dates arrive and stay as raw strings, here and in txnRewardExpDt; no format is parsed or
	 * checked in this class.
	 */
	@SerializedName("txnDate")
	private String mTxnDate;

	@SerializedName("txnExternalRef")
	private String mTxnExternalRef;

	@SerializedName("txnId")
	private Long mTxnId;

	@SerializedName("txnInternalRef")
	private String mTxnInternalRef;

	@SerializedName("txnLocation")
	private float mTxnLocation;

	@SerializedName("txnLoyaltyId")
	private String mTxnLoyaltyId;

	@SerializedName("txnMerchantNo")
	private Long mTxnMerchantNo;

	@SerializedName("txnProgramId")
	private Long mTxnProgramId;

	@SerializedName("txnRewardCurrencyId")
	private Long mTxnRewardCurrencyId;

	@SerializedName("txnRewardExpDt")
	private String mTxnRewardExpDt;

	/**
	 * The post and pre balances are stored as sent; nothing checks that post equals pre plus or
	 * minus txnRewardQty.
	 */
	@SerializedName("txnRewardPostBal")
	private float mTxnRewardPostBal;

	@SerializedName("txnRewardPreBal")
	private float mTxnRewardPreBal;

	/**
	 * txnRewardQty is a double while the balances are float, so any arithmetic between them widens
	 * the float to double.
	 */
	@SerializedName("txnRewardQty")
	private double mTxnRewardQty;

	@SerializedName("txnStatus")
	private Long mTxnStatus;

	@SerializedName("txnType")
	private Long mTxnType;

	/**
	 * This is the only field with no SerializedName string. It is filled only through setViewType and
	 * defaults to 0.
	 */
	private int  viewType;


	public Long getCreatedAt() {
		return mCreatedAt;
	}

	public void setCreatedAt(Long createdAt) {
		mCreatedAt = createdAt;
	}

	/**
	 * Returns the held list itself, not a copy, so changes made through it show in this record.
	 */
	public List<Object> getLinks() {
		return mLinks;
	}

	public void setLinks(List<Object> links) {
		mLinks = links;
	}

	/**
	 * Ignores every field of the record: the title is whatever StringResources.getString returns
	 * for the key redeemedAtIndigo. With no backing field, Gson neither reads nor writes it.
	 */
	public String getRewardTitle(){


		return StringResources.getString("redeemedAtIndigo");
	}

	public String getRwdCurrencyName() {
		return mRwdCurrencyName;
	}

	public void setRwdCurrencyName(String rwdCurrencyName) {
		mRwdCurrencyName = rwdCurrencyName;
	}

	public RedemptionSaleAttrs getSaleAttrs() {
		return mSaleAttrs;
	}

	public void setSaleAttrs(RedemptionSaleAttrs saleAttrs) {
		mSaleAttrs = saleAttrs;
	}

	public List<Object> getSaleSKUResources() {
		return mSaleSKUResources;
	}

	public void setSaleSKUResources(List<Object> saleSKUResources) {
		mSaleSKUResources = saleSKUResources;
	}

	public float getTxnAmount() {
		return mTxnAmount;
	}

	public void setTxnAmount(float txnAmount) {
		mTxnAmount = txnAmount;
	}

	public float getTxnCrDbInd() {
		return mTxnCrDbInd;
	}

	public void setTxnCrDbInd(float txnCrDbInd) {
		mTxnCrDbInd = txnCrDbInd;
	}

	public String getTxnDate() {
		return mTxnDate;
	}

	public void setTxnDate(String txnDate) {
		mTxnDate = txnDate;
	}

	public String getTxnExternalRef() {
		return mTxnExternalRef;
	}

	public void setTxnExternalRef(String txnExternalRef) {
		mTxnExternalRef = txnExternalRef;
	}

	public Long getTxnId() {
		return mTxnId;
	}

	public void setTxnId(Long txnId) {
		mTxnId = txnId;
	}

	public String getTxnInternalRef() {
		return mTxnInternalRef;
	}

	public void setTxnInternalRef(String txnInternalRef) {
		mTxnInternalRef = txnInternalRef;
	}

	public float getTxnLocation() {
		return mTxnLocation;
	}

	public void setTxnLocation(float txnLocation) {
		mTxnLocation = txnLocation;
	}

	public String getTxnLoyaltyId() {
		return mTxnLoyaltyId;
	}

	public void setTxnLoyaltyId(String txnLoyaltyId) {
		mTxnLoyaltyId = txnLoyaltyId;
	}

	public Long getTxnMerchantNo() {
		return mTxnMerchantNo;
	}

	public void setTxnMerchantNo(Long txnMerchantNo) {
		mTxnMerchantNo = txnMerchantNo;
	}

	public Long getTxnProgramId() {
		return mTxnProgramId;
	}

	public void setTxnProgramId(Long txnProgramId) {
		mTxnProgramId = txnProgramId;
	}

	public Long getTxnRewardCurrencyId() {
		return mTxnRewardCurrencyId;
	}

	public void setTxnRewardCurrencyId(Long txnRewardCurrencyId) {
		mTxnRewardCurrencyId = txnRewardCurrencyId;
	}

	public String getTxnRewardExpDt() {
		return mTxnRewardExpDt;
	}

	public void setTxnRewardExpDt(String txnRewardExpDt) {
		mTxnRewardExpDt = txnRewardExpDt;
	}

	public float getTxnRewardPostBal() {
		return mTxnRewardPostBal;
	}

	public void setTxnRewardPostBal(float txnRewardPostBal) {
		mTxnRewardPostBal = txnRewardPostBal;
	}

	public float getTxnRewardPreBal() {
		return mTxnRewardPreBal;
	}

	public void setTxnRewardPreBal(float txnRewardPreBal) {
		mTxnRewardPreBal = txnRewardPreBal;
	}

	public double getTxnRewardQty() {
		return mTxnRewardQty;
	}

	public void setTxnRewardQty(double txnRewardQty) {
		mTxnRewardQty = txnRewardQty;
	}

	public Long getTxnStatus() {
		return mTxnStatus;
	}

	public void setTxnStatus(Long txnStatus) {
		mTxnStatus = txnStatus;
	}

	public Long getTxnType() {
		return mTxnType;
	}

	public void setTxnType(Long txnType) {
		mTxnType = txnType;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
