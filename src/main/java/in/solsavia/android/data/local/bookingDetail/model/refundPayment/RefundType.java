/*
 * Gson-bound description of one refund option: each JSON key maps through @SerializedName to a
 * field with a plain getter and setter, and one extra flag, isChecked, lives only in memory.
 * Nothing here validates the values or links them to each other.
 */
package in.solsavia.android.data.local.bookingDetail.model.refundPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundType {

    @SerializedName("actionLabel")
    @Expose
    private String actionLabel;
    @SerializedName("actionUrl")
    @Expose
    private String actionUrl;
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("title")
    @Expose
    private String title;




    /**
     * Boxed, so it is null when the key is absent; unboxing that null into a boolean throws
     * NullPointerException.
     */
    @SerializedName("isVisible")
    @Expose
    private Boolean isVisible;


    /**
     * Primitive, unlike the boxed flags, so a missing key leaves it false, and absence cannot be
     * told apart from false.
     */
    @SerializedName("isApplicableOnOwnBooking")
    @Expose
    private boolean isApplicableOnOwnBooking;

    /**
     * Boxed like isVisible, so getIsAutoReversal can return null.
     */
    @SerializedName("isAutoReversal")
    @Expose
    private Boolean isAutoReversal;

    private boolean isChecked;

    /**
     * Kept as received; nothing in this class checks it against any member type.
     */
    @SerializedName("forMemberType")
    @Expose
    private String forMemberType;


    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    public boolean isApplicableOnOwnBooking() {
        return isApplicableOnOwnBooking;
    }

    public void setApplicableOnOwnBooking(boolean applicableOnOwnBooking) {
        isApplicableOnOwnBooking = applicableOnOwnBooking;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }



    public Boolean getIsAutoReversal() {
        return isAutoReversal;
    }

    public void setIsAutoReversal(Boolean isAutoReversal) {
        this.isAutoReversal = isAutoReversal;
    }



    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getForMemberType() {
        return forMemberType;
    }

    public void setForMemberType(String forMemberType) {
        this.forMemberType = forMemberType;
    }
}
