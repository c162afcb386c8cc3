/*
 * Profile details record that Gson fills from JSON and Realm persists: gender, birth date,
 * nationality, resident country, passenger type, preferred culture and currency codes, and a
 * national ID number. All values are plain strings stored as received; nothing here parses dates,
 * checks codes or validates the ID. Public getters, setters and toString go only through the
 * realmGet$/realmSet$ accessors. A Realm proxy subclass can therefore redirect them to the
 * database, while an unmanaged instance uses the fields. Unlike the address record, this record is
 * not Parcelable.
 */
package in.solsavia.android.data.local.user.model.updateProfile.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_user_model_updateProfile_response_DetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Details extends RealmObject
    implements in_solsavia_android_data_local_user_model_updateProfile_response_DetailsRealmProxyInterface {

  @SerializedName("gender")
  @Expose
  private String gender;
  /**
   * Kept as the raw JSON string, so any handling of the date format falls to callers.
   */
  @SerializedName("dateOfBirth")
  @Expose
  private String dateOfBirth;
  @SerializedName("nationality")
  @Expose
  private String nationality;
  @SerializedName("residentCountry")
  @Expose
  private String residentCountry;
  @SerializedName("passengerType")
  @Expose
  private String passengerType;
  @SerializedName("preferredCultureCode")
  @Expose
  private String preferredCultureCode;
  @SerializedName("preferredCurrencyCode")
  @Expose
  private String preferredCurrencyCode;
  @SerializedName("nationalIdNumber")
  @Expose
  private String nationalIdNumber;

  /**
   * Only a proxy instance has its Realm context injected; an instance built with new skips this
   * and keeps values in its own fields.
   */
  public Details() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getGender() {
    // Getters and setters pass straight through to the accessors with no conversion, so a null
    // field reads back as null.
    return realmGet$gender();
  }

  public String getDateOfBirth() {
    return realmGet$dateOfBirth();
  }

  public void setDateOfBirth(final String dateOfBirth) {
    realmSet$dateOfBirth(dateOfBirth);
  }

  public void setGender(final String gender) {
    realmSet$gender(gender);
  }

  public String getNationality() {
    return realmGet$nationality();
  }

  public void setNationality(String nationality) {
    realmSet$nationality(nationality);
  }

  public String getResidentCountry() {
    return realmGet$residentCountry();
  }

  public void setResidentCountry(String residentCountry) {
    realmSet$residentCountry(residentCountry);
  }

  public String getPassengerType() {
    return realmGet$passengerType();
  }

  /**
   * final on the parameter only stops reassignment inside the method; it has no effect on callers.
   */
  public void setPassengerType(final String passengerType) {
    realmSet$passengerType(passengerType);
  }

  public String getPreferredCultureCode() {
    return realmGet$preferredCultureCode();
  }

  public void setPreferredCultureCode(String preferredCultureCode) {
    realmSet$preferredCultureCode(preferredCultureCode);
  }

  public String getPreferredCurrencyCode() {
    return realmGet$preferredCurrencyCode();
  }

  public void setPreferredCurrencyCode(String preferredCurrencyCode) {
    realmSet$preferredCurrencyCode(preferredCurrencyCode);
  }

  public String getNationalIdNumber() {
    return realmGet$nationalIdNumber();
  }

  public void setNationalIdNumber(String nationalIdNumber) {
    realmSet$nationalIdNumber(nationalIdNumber);
  }

  @Override
  public String toString() {
    // Only dateOfBirth is quoted, and every other value is printed bare. Null fields print as
    // null, for example gender=null. The output includes every field, nationalIdNumber among them.
    return "PostBookingDetails{" + "gender=" + realmGet$gender() + ", dateOfBirth='" + realmGet$dateOfBirth() + '\'' + ", nationality=" + realmGet$nationality() + ", residentCountry=" + realmGet$residentCountry() + ", passengerType=" + realmGet$passengerType() + ", preferredCultureCode=" + realmGet$preferredCultureCode() + ", preferredCurrencyCode=" + realmGet$preferredCurrencyCode() + ", nationalIdNumber=" + realmGet$nationalIdNumber() + '}';
  }

  /**
   * The realmGet$ and realmSet$ methods implement the Realm proxy interface and are the only code
   * here that touches the fields directly.
   */
  @Override
  public String realmGet$dateOfBirth() {
    return dateOfBirth;
  }

  @Override
  public String realmGet$gender() {
    return gender;
  }

  @Override
  public String realmGet$nationalIdNumber() {
    return nationalIdNumber;
  }

  @Override
  public String realmGet$nationality() {
    return nationality;
  }

  @Override
  public String realmGet$passengerType() {
    return passengerType;
  }

  @Override
  public String realmGet$preferredCultureCode() {
    return preferredCultureCode;
  }

  @Override
  public String realmGet$preferredCurrencyCode() {
    return preferredCurrencyCode;
  }

  @Override
  public String realmGet$residentCountry() {
    return residentCountry;
  }

  /**
   * Setters store the value as given, so an empty string and null are kept distinct.
   */
  @Override
  public void realmSet$dateOfBirth(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  @Override
  public void realmSet$gender(String gender) {
    this.gender = gender;
  }

  @Override
  public void realmSet$nationalIdNumber(String nationalIdNumber) {
    this.nationalIdNumber = nationalIdNumber;
  }

  @Override
  public void realmSet$nationality(String nationality) {
    this.nationality = nationality;
  }

  @Override
  public void realmSet$passengerType(String passengerType) {
    this.passengerType = passengerType;
  }

  @Override
  public void realmSet$preferredCultureCode(String preferredCultureCode) {
    this.preferredCultureCode = preferredCultureCode;
  }

  @Override
  public void realmSet$preferredCurrencyCode(String preferredCurrencyCode) {
    this.preferredCurrencyCode = preferredCurrencyCode;
  }

  @Override
  public void realmSet$residentCountry(String residentCountry) {
    this.residentCountry = residentCountry;
  }
}
