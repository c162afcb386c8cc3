/*
 * Holds one payment option that Gson parses from JSON and Realm stores: a code, a description, a
 * nested cards list and a remote flag. Equality and hashing rest on the payOpt code alone. So two
 * entries with the same code but different descriptions or cards count as equal, for example in a
 * set or a list lookup.
 */
package in.solsavia.android.data.local.resources.model.paymentOptions.response;

import util.StringUtils;

import io.realm.RealmObject;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pay Options data.
 */
public class PayOption extends RealmObject {

    @Expose
    @SerializedName("payOpt")
    private String payOpt;
    @Expose
    @SerializedName("payOptDesc")
    private String payOptDesc;
    @Expose
    @SerializedName("cardsList")
    private CardsList cardsList;
    /**
     * Gson reads the JSON key sdkOn into this field, which has a different name. As a primitive
     * boolean it stays false when the key is absent.
     */
    @Expose
    @SerializedName("sdkOn")
    private boolean availableOnCcAvanueFromRemote;

    public boolean isAvailableOnCcAvanueFromRemote() {
        return availableOnCcAvanueFromRemote;
    }

    public void setAvailableOnCcAvanueFromRemote(boolean availableOnCcAvanueFromRemote) {
        this.availableOnCcAvanueFromRemote = availableOnCcAvanueFromRemote;
    }

    public CardsList getCardsList() {
        return cardsList;
    }

    public void setCardsList(CardsList cardsList) {
        this.cardsList = cardsList;
    }

    public String getPayOptDesc() {
        return payOptDesc;
    }

    public void setPayOptDesc(String payOptDesc) {
        this.payOptDesc = payOptDesc;
    }

    public String getPayOpt() {
        return payOpt;
    }

    public void setPayOpt(String payOpt) {
        this.payOpt = payOpt;
    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // The getClass comparison means an object of any other class, a subclass included, is
        // never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }


        PayOption payOption = (PayOption) o;

        // Only payOpt is compared, through StringUtils.isEqual, and the other three fields are
        // ignored.
        if (!StringUtils.isEqual(payOpt, payOption.payOpt)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so options that are equal get equal
        // hashes.
        return Objects.hash(payOpt);
    }
}
