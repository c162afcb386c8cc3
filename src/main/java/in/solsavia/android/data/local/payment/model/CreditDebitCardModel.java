package in.solsavia.android.data.local.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditDebitCardModel {
    @Expose
    @SerializedName("cardNoWithoutSpace")
    private String cardNoWithoutSpace;
    @Expose
    @SerializedName("cardOwnerName")
    private String cardOwnerName;
    @Expose
    @SerializedName("cvv")
    private String cvv;
    @Expose
    @SerializedName("expiryDate")
    private String expiryDate;

    public String getCardNoWithoutSpace() {
        return cardNoWithoutSpace;
    }

    public String getCardOwnerName() {
        return cardOwnerName;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
