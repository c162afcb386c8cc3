/*
 * Models one saved card from a card-list response in a form Android can pass between components
 * through a Parcel. Next to the JSON fields it keeps local state: a CVV, selected and previous
 * positions, payment method codes and a CVV length limit. writeToParcel and the private
 * constructor form a matched pair, because the constructor reads back the values writeToParcel
 * wrote in the same order. The platform reaches that constructor only through CREATOR.
 */
package in.solsavia.android.data.remote.dortarix.model.response.cardList;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved card. Fields with a SerializedName map to response keys. The unannotated fields carry no key
 * and are set only through setters.
 */
public class SavedCards implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a SavedCards from a
     * Parcel, so renaming it or making it non-public breaks unparcelling.
     */
    public static final Parcelable.Creator<SavedCards> CREATOR = new Parcelable.Creator<SavedCards>() {
        @Override
        public SavedCards createFromParcel(Parcel in) {
            return new SavedCards(in);
        }

        // Returns an array of the requested size in which every slot is null.
        @Override
        public SavedCards[] newArray(int size) {
            return new SavedCards[size];
        }
    };
    private String paymentMethodCode;
    /**
     * cvv is not among the values writeToParcel writes, so a copy rebuilt from a Parcel always has
     * a null cvv.
     */
    private String cvv;
    /**
     * Both positions start at -1 until a setter changes them. As ints they travel through the
     * parcel as plain writeInt values and can never be null.
     */
    private int selectedPosition = -1;
    private int previousPosition = -1;
    private String jpPaymentMethod;
    /**
     * Starts at 3 until setCvvMaxLength changes it, and the current value is carried through the
     * parcel.
     */
    private int cvvMaxLength = 3;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("nameOnCard")
    private String nameOnCard;
    @Expose
    @SerializedName("expired")
    private Boolean expired;
    @Expose
    @SerializedName("cardType")
    private String cardType;
    @Expose
    @SerializedName("cardToken")
    private String cardToken;
    @Expose
    @SerializedName("cardReference")
    private String cardReference;
    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;
    @Expose
    @SerializedName("cardIssuer")
    private String cardIssuer;
    @Expose
    @SerializedName("cardIsin")
    private String cardIsin;
    @Expose
    @SerializedName("cardFingerprint")
    private String cardFingerprint;
    @Expose
    @SerializedName("cardExpYear")
    private String cardExpYear;
    @Expose
    @SerializedName("cardExpMonth")
    private String cardExpMonth;
    @Expose
    @SerializedName("cardBrand")
    private String cardBrand;


    public String getCardBrand() {
        return cardBrand;
    }

    public String getCardExpMonth() {
        return cardExpMonth;
    }

    public String getCardExpYear() {
        return cardExpYear;
    }

    public String getCardFingerprint() {
        return cardFingerprint;
    }

    public String getCardIsin() {
        return cardIsin;
    }

    public String getCardIssuer() {
        return cardIssuer;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardReference() {
        return cardReference;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCvv() {
        return cvv;
    }

    public int getCvvMaxLength() {
        return cvvMaxLength;
    }

    public Boolean getExpired() {
        return expired;
    }

    public String getJpPaymentMethod() {
        return jpPaymentMethod;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public int getPreviousPosition() {
        return previousPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public void setCardExpMonth(String cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    public void setCardExpYear(String cardExpYear) {
        this.cardExpYear = cardExpYear;
    }

    public void setCardFingerprint(String cardFingerprint) {
        this.cardFingerprint = cardFingerprint;
    }

    public void setCardIsin(String cardIsin) {
        this.cardIsin = cardIsin;
    }

    public void setCardIssuer(String cardIssuer) {
        this.cardIssuer = cardIssuer;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardReference(String cardReference) {
        this.cardReference = cardReference;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setCvvMaxLength(int cvvMaxLength) {
        this.cvvMaxLength = cvvMaxLength;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public void setJpPaymentMethod(String jpPaymentMethod) {
        this.jpPaymentMethod = jpPaymentMethod;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public void setPreviousPosition(int previousPosition) {
        this.previousPosition = previousPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns 0 because the parcel holds only strings, ints and a Boolean, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null for it, so absent JSON
        // fields survive a round trip.
        dest.writeString(nickname);
        dest.writeString(nameOnCard);
        // expired is in the parcel only on API 29 or newer, and may be null there. The
        // constructor repeats the same check so both sides skip or include it together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeValue(expired);
        }
        dest.writeString(cardType);
        dest.writeString(cardToken);
        dest.writeString(cardReference);
        dest.writeString(cardNumber);
        dest.writeString(cardIssuer);
        dest.writeString(cardIsin);
        dest.writeString(cardFingerprint);
        dest.writeString(cardExpYear);
        dest.writeString(cardExpMonth);
        dest.writeString(cardBrand);
        dest.writeString(paymentMethodCode);
        dest.writeString(jpPaymentMethod);
        // The three ints go last, and the constructor must read them in this same order. A Parcel
        // has no field names, so one shifted read puts one field's value into another.
        dest.writeInt(selectedPosition);
        dest.writeInt(previousPosition);
        dest.writeInt(cvvMaxLength);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so adding or moving a field
     * means changing both methods at the same position. For example, on API 29 and up the third
     * read is the expired Boolean and cardType is the fourth. Without that step, cardType would be
     * the third read.
     */
    private SavedCards(Parcel in) {
        nickname = in.readString();
        nameOnCard = in.readString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // readValue returns null when writeValue was given null, so expired keeps the same one
            // of its three states (true, false or null) that it had before parcelling.
            expired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }
        cardType = in.readString();
        cardToken = in.readString();
        cardReference = in.readString();
        cardNumber = in.readString();
        cardIssuer = in.readString();
        cardIsin = in.readString();
        cardFingerprint = in.readString();
        cardExpYear = in.readString();
        cardExpMonth = in.readString();
        cardBrand = in.readString();
        paymentMethodCode = in.readString();
        jpPaymentMethod = in.readString();
        selectedPosition = in.readInt();
        previousPosition = in.readInt();
        cvvMaxLength = in.readInt();
    }
}
