/*
 * Holds one passenger travel document record as plain strings plus a NameBookingDetails. It is
 * stored by Realm as a RealmObject and is also Serializable for Java serialization. Values only go
 * in and out through setters and getters: nothing is checked, parsed or derived here, so date
 * fields keep whatever text they were given.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

import java.io.Serializable;

public class PassengerTravelDocument extends RealmObject implements Serializable {

    /**
     * Public and without accessors, unlike every other field, so callers read and write it
     * directly.
     */
    public String residentCountry;

    /**
     * Java serialization of an instance with a non-null name also needs NameBookingDetails to be
     * Serializable, or writing fails with NotSerializableException.
     */
    private NameBookingDetails name;

    private String number;

    private String residence;

    private String birthCountry;

    /**
     * Dates are kept as raw strings with no format check, so comparing or parsing them is left to
     * callers.
     */
    private String expirationDate;

    private String nationality;

    private String issuedByCode;

    private String gender;

    private String documentTypeCode;

    private String dateOfBirth;

    private String issuedDate;

    private String passengerTravelDocumentKey;

    /**
     * Realm needs a public no-argument constructor to create managed instances; all fields start
     * null.
     */
    public PassengerTravelDocument() {
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getGender() {
        return gender;
    }

    public String getIssuedByCode() {
        return issuedByCode;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public NameBookingDetails getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNumber() {
        return number;
    }

    public String getPassengerTravelDocumentKey() {
        return passengerTravelDocumentKey;
    }

    public String getResidence() {
        return residence;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDocumentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIssuedByCode(String issuedByCode) {
        this.issuedByCode = issuedByCode;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public void setName(NameBookingDetails name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPassengerTravelDocumentKey(String passengerTravelDocumentKey) {
        this.passengerTravelDocumentKey = passengerTravelDocumentKey;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }
}
