/*
 * Models one payment method that Gson reads from a payment-options response, together with display
 * fields: an icon resource, a title, a subtitle and a new-form-of-payment flag. Equality and
 * hashing key on paymentMethodType. The exception is an entry named "6E Rewards", which keys on
 * paymentMethod instead. As a result, a hash-based collection keeps one entry per type and keeps
 * the rewards entry separate from the rest.
 */
package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import java.io.Serializable;

import util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class DortarixPaymentMethods implements Serializable {
    @SerializedName("description")
    private String description;
    @SerializedName("dortarixBankCode")
    private String dortarixBankCode;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("paymentMethodCode")
    private String paymentMethodCode;
    @SerializedName("paymentMethodType")
    private String paymentMethodType;
    private int iconResource;
    private String title, subTitle;
    private boolean isNewFop;

    /**
     * A "6E Rewards" entry equals only another "6E Rewards" entry; other entries whose
     * paymentMethodType values match count as equal, so hashed collections keep one
     * entry per type. A null argument is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;


        // Callers must compare only against DortarixPaymentMethods instances, because the argument
        // is cast without a type check.
        DortarixPaymentMethods other = (DortarixPaymentMethods) obj;
        // Rewards mode applies if either side is "6E Rewards", which keeps the comparison
        // symmetric. For example, a rewards entry against a card entry compares paymentMethod
        // names, so they differ even when both share a paymentMethodType.
        boolean rewards = StringUtils.isEqual(getPaymentMethod(), "6E Rewards")
                || StringUtils.isEqual(other.getPaymentMethod(), "6E Rewards");
        if (rewards ? StringUtils.isEqual(getPaymentMethod(), other.getPaymentMethod())
                : StringUtils.isEqual(getPaymentMethodType(), other.getPaymentMethodType())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals so that equal entries hash alike: rewards entries hash their
        // paymentMethod and all others their paymentMethodType, and a null key field gives 31 * 1
        // = 31.
        if (StringUtils.isEqual(getPaymentMethod(), "6E Rewards"))
            return 31 * (paymentMethod != null ? paymentMethod.hashCode() : 1);
        else
            return 31 * (paymentMethodType != null ? paymentMethodType.hashCode() : 1);
    }

    public String getDescription() {
        return description;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getDortarixBankCode() {
        return dortarixBankCode;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNewFop() {
        return isNewFop;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setDortarixBankCode(String dortarixBankCode) {
        this.dortarixBankCode = dortarixBankCode;
    }

    public void setNewFop(boolean newFop) {
        isNewFop = newFop;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
