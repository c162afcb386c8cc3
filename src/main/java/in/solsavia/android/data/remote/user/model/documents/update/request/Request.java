/*
 * Gson body for one travel document. It holds issue and expiry dates, number, type code,
 * nationality, birth country, holder name and a default flag, each read and written through a
 * plain getter and setter pair.
 */
package in.solsavia.android.data.remote.user.model.documents.update.request;

import in.solsavia.android.data.local.user.model.updateProfile.response.Name;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request {

    @SerializedName("birthCountry")
    @Expose
    private String birthCountry;
    @SerializedName("default")
    @Expose
    private boolean isDefault;
    @SerializedName("documentTypeCode")
    @Expose
    private String documentTypeCode;
    /**
     * Both dates are kept as raw strings, and no format is parsed or checked here, so whatever the
     * caller sets is sent as is.
     */
    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;
    @SerializedName("issuedDate")
    @Expose
    private String issuedDate;
    /**
     * The holder name reuses the Name type from the local updateProfile response model, so any
     * change to that class changes this JSON shape too.
     */
    @SerializedName("name")
    @Expose
    private Name name;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("number")
    @Expose
    private String number;

    public String getBirthCountry() {
        return birthCountry;
    }

    public boolean getDefault() {
        return isDefault;
    }

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public void setDocumentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public Name getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNumber() {
        return number;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
