/*
 * Records one payment returned after a credit is posted: ids, status strings, dates, flags and a
 * nested Amounts object, all filled by Gson. The only logic is isPaymentSuccessFull, which reads
 * just the code field and treats "CF" in any letter case as success. Every field is a boxed or
 * Object type, so each getter may return null, and Boolean or Integer values need a null check
 * before unboxing.
 */
package in.solsavia.android.data.remote.payments.model.postCredit.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("accountId")
    @Expose
    private Integer accountId;
    @SerializedName("addedToState")
    @Expose
    private Boolean addedToState;
    @SerializedName("amounts")
    @Expose
    private Amounts amounts;
    /**
     * Object-typed, like authorizationCode, modifiedDate and transactionCode. Gson stores any JSON
     * shape here (a String, Double, map, list or null), so callers check the runtime type before
     * casting.
     */
    @SerializedName("approvalDate")
    @Expose
    private Object approvalDate;
    @SerializedName("authorizationCode")
    @Expose
    private Object authorizationCode;
    @SerializedName("authorizationStatus")
    @Expose
    private String authorizationStatus;
    @SerializedName("channelType")
    @Expose
    private String channelType;
    /**
     * The only field isPaymentSuccessFull reads; status and authorizationStatus play no part in
     * that check.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("createdAgentId")
    @Expose
    private Integer createdAgentId;
    /**
     * createdDate and fundedDate stay as the raw JSON strings, with no date parsing or time zone
     * handling here.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("deposit")
    @Expose
    private Boolean deposit;
    @SerializedName("fundedDate")
    @Expose
    private String fundedDate;
    @SerializedName("modifiedAgentId")
    @Expose
    private Integer modifiedAgentId;
    @SerializedName("modifiedDate")
    @Expose
    private Object modifiedDate;
    @SerializedName("paymentKey")
    @Expose
    private String paymentKey;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("transactionCode")
    @Expose
    private Object transactionCode;
    @SerializedName("transferred")
    @Expose
    private Boolean transferred;
    @SerializedName("type")
    @Expose
    private String type;

    public Integer getAccountId() {
        return accountId;
    }

    public Boolean getAddedToState() {
        return addedToState;
    }

    public Amounts getAmounts() {
        return amounts;
    }

    public Object getApprovalDate() {
        return approvalDate;
    }

    public Object getAuthorizationCode() {
        return authorizationCode;
    }

    public String getAuthorizationStatus() {
        return authorizationStatus;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getCode() {
        return code;
    }

    public Integer getCreatedAgentId() {
        return createdAgentId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Boolean getDeposit() {
        return deposit;
    }

    public String getFundedDate() {
        return fundedDate;
    }

    public Integer getModifiedAgentId() {
        return modifiedAgentId;
    }

    public Object getModifiedDate() {
        return modifiedDate;
    }

    public String getPaymentKey() {
        return paymentKey;
    }

    public String getStatus() {
        return status;
    }

    public Object getTransactionCode() {
        return transactionCode;
    }

    public Boolean getTransferred() {
        return transferred;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns true only when code equals CF ignoring case, so "cf" and "Cf" also pass. A null,
     * empty or other code such as "CX" returns false.
     */
    public boolean isPaymentSuccessFull() {
        // TextUtils.isEmpty covers null as well as the empty string, so equalsIgnoreCase is never
        // called on null.
        if (!TextUtils.isEmpty(code)) {
            // Nothing is trimmed, so a code with padding such as " CF" counts as a failure.
            return code.equalsIgnoreCase("CF");
        }
        return  false;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAddedToState(Boolean addedToState) {
        this.addedToState = addedToState;
    }

    public void setAmounts(Amounts amounts) {
        this.amounts = amounts;
    }

    public void setApprovalDate(Object approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setAuthorizationCode(Object authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setAuthorizationStatus(String authorizationStatus) {
        this.authorizationStatus = authorizationStatus;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * The success check is computed on each call, not cached, so a new code changes the next
     * result of isPaymentSuccessFull.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAgentId(Integer createdAgentId) {
        this.createdAgentId = createdAgentId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeposit(Boolean deposit) {
        this.deposit = deposit;
    }

    public void setFundedDate(String fundedDate) {
        this.fundedDate = fundedDate;
    }

    public void setModifiedAgentId(Integer modifiedAgentId) {
        this.modifiedAgentId = modifiedAgentId;
    }

    public void setModifiedDate(Object modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPaymentKey(String paymentKey) {
        this.paymentKey = paymentKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionCode(Object transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setTransferred(Boolean transferred) {
        this.transferred = transferred;
    }

    public void setType(String type) {
        this.type = type;
    }
}
