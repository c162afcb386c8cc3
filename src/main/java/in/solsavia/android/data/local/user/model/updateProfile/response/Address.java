/*
 * Postal address record that Gson fills from JSON, Realm persists and Parcelable carries between
 * Android components. Every public getter, setter, toString and parcel method reaches the fields
 * only through the realmGet$/realmSet$ accessors. A Realm proxy subclass can override these
 * accessors to read and write the database; on an unmanaged instance they touch the fields
 * directly. The parcel write and the Parcel constructor must handle the ten fields in the same
 * order, since parcels are read by position.
 */
package in.solsavia.android.data.local.user.model.updateProfile.response;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_user_model_updateProfile_response_AddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address extends RealmObject implements Parcelable,
    in_solsavia_android_data_local_user_model_updateProfile_response_AddressRealmProxyInterface {

  @SerializedName("personAddressKey")
  @Expose
  private String personAddressKey;
  @SerializedName("addressTypeCode")
  @Expose
  private String addressTypeCode;
  /**
   * The JSON key default is a Java keyword, so the field takes a leading underscore while
   * SerializedName keeps the wire name. The boxed Boolean keeps an absent value as null.
   */
  @SerializedName("default")
  @Expose
  private Boolean _default;
  @SerializedName("lineOne")
  @Expose
  private String lineOne;
  @SerializedName("lineTwo")
  @Expose
  private String lineTwo;
  @SerializedName("lineThree")
  @Expose
  private String lineThree;
  @SerializedName("countryCode")
  @Expose
  private String countryCode;
  @SerializedName("provinceState")
  @Expose
  private String provinceState;
  @SerializedName("city")
  @Expose
  private String city;
  @SerializedName("postalCode")
  @Expose
  private String postalCode;

  /**
   * @return The personAddressKey
   */
  public String getPersonAddressKey() {
    // Reads through the accessor rather than the field so that a managed proxy can supply the
    // persisted value; every getter and setter below follows the same pattern.
    return realmGet$personAddressKey();
  }

  /**
   * @param personAddressKey The personAddressKey
   */
  public void setPersonAddressKey(String personAddressKey) {
    realmSet$personAddressKey(personAddressKey);
  }

  /**
   * @return The addressTypeCode
   */
  public String getAddressTypeCode() {
    return realmGet$addressTypeCode();
  }

  /**
   * @param addressTypeCode The addressTypeCode
   */
  public void setAddressTypeCode(String addressTypeCode) {
    realmSet$addressTypeCode(addressTypeCode);
  }

  /**
   * @return The _default
   */
  public Boolean getDefault() {
    return realmGet$_default();
  }

  /**
   * @param _default The default
   */
  public void setDefault(Boolean _default) {
    realmSet$_default(_default);
  }

  /**
   * @return The lineOne
   */
  public String getLineOne() {
    return realmGet$lineOne();
  }

  /**
   * @param lineOne The lineOne
   */
  public void setLineOne(String lineOne) {
    realmSet$lineOne(lineOne);
  }

  /**
   * @return The lineTwo
   */
  public String getLineTwo() {
    return realmGet$lineTwo();
  }

  /**
   * @param lineTwo The lineTwo
   */
  public void setLineTwo(String lineTwo) {
    realmSet$lineTwo(lineTwo);
  }

  /**
   * @return The lineThree
   */
  public String getLineThree() {
    return realmGet$lineThree();
  }

  /**
   * @param lineThree The lineThree
   */
  public void setLineThree(String lineThree) {
    realmSet$lineThree(lineThree);
  }

  /**
   * @return The countryCode
   */
  public String getCountryCode() {
    return realmGet$countryCode();
  }

  /**
   * @param countryCode The countryCode
   */
  public void setCountryCode(String countryCode) {
    realmSet$countryCode(countryCode);
  }

  /**
   * @return The provinceState
   */
  public String getProvinceState() {
    return realmGet$provinceState();
  }

  /**
   * @param provinceState The provinceState
   */
  public void setProvinceState(String provinceState) {
    realmSet$provinceState(provinceState);
  }

  /**
   * @return The city
   */
  public String getCity() {
    return realmGet$city();
  }

  /**
   * @param city The city
   */
  public void setCity(String city) {
    realmSet$city(city);
  }

  /**
   * @return The postalCode
   */
  public String getPostalCode() {
    return realmGet$postalCode();
  }

  /**
   * @param postalCode The postalCode
   */
  public void setPostalCode(String postalCode) {
    realmSet$postalCode(postalCode);
  }

  @Override
  public String toString() {
    // Only personAddressKey and addressTypeCode are quoted in the output. Null fields print as the
    // text null, for example city=null.
    return "UserAddress{" + "personAddressKey='" + realmGet$personAddressKey() + '\'' + ", addressTypeCode='" + realmGet$addressTypeCode() + '\'' + ", _default=" + realmGet$_default() + ", lineOne=" + realmGet$lineOne() + ", lineTwo=" + realmGet$lineTwo() + ", lineThree=" + realmGet$lineThree() + ", countryCode=" + realmGet$countryCode() + ", provinceState=" + realmGet$provinceState() + ", city=" + realmGet$city() + ", postalCode=" + realmGet$postalCode() + '}';
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is personAddressKey, addressTypeCode, _default, lineOne, lineTwo, lineThree,
    // countryCode, provinceState, city, postalCode, and the Parcel constructor reads in that same
    // order. Inserting or moving a field on only one side shifts every later value.
    dest.writeString(realmGet$personAddressKey());
    dest.writeString(realmGet$addressTypeCode());
    // writeValue is used for the Boolean because it writes a type tag, so readValue can restore
    // null, true or false.
    dest.writeValue(realmGet$_default());
    dest.writeString(realmGet$lineOne());
    dest.writeString(realmGet$lineTwo());
    dest.writeString(realmGet$lineThree());
    dest.writeString(realmGet$countryCode());
    dest.writeString(realmGet$provinceState());
    dest.writeString(realmGet$city());
    dest.writeString(realmGet$postalCode());
  }

  /**
   * A plain new instance is unmanaged and skips the injection; only a proxy instance gets linked
   * to its Realm context.
   */
  public Address() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Injects the Realm context first, as the no-argument constructor does, then fills the fields
   * through the setters in write order.
   */
  protected Address(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$personAddressKey(in.readString());
    realmSet$addressTypeCode(in.readString());
    // The cast matches the writeValue call in writeToParcel, so a null written there comes back as
    // null.
    realmSet$_default((Boolean) in.readValue(Boolean.class.getClassLoader()));
    realmSet$lineOne(in.readString());
    realmSet$lineTwo(in.readString());
    realmSet$lineThree(in.readString());
    realmSet$countryCode(in.readString());
    realmSet$provinceState(in.readString());
    realmSet$city(in.readString());
    realmSet$postalCode(in.readString());
  }

  /**
   * Android looks up this static field named CREATOR to rebuild Address objects from a parcel;
   * createFromParcel delegates to the Parcel constructor.
   */
  public static final Creator<Address> CREATOR = new Creator<Address>() {
    @Override
    public Address createFromParcel(Parcel source) {
      return new Address(source);
    }

    @Override
    public Address[] newArray(int size) {
      // Returns an array of nulls of the requested length for the framework to fill.
      return new Address[size];
    }
  };

  /**
   * These accessors implement the Realm proxy interface. They are the only code in the class that
   * touches the fields directly, and all the public methods above route through them.
   */
  @Override
  public Boolean realmGet$_default() {
    return _default;
  }

  @Override
  public String realmGet$addressTypeCode() {
    return addressTypeCode;
  }

  @Override
  public String realmGet$city() {
    return city;
  }

  @Override
  public String realmGet$countryCode() {
    return countryCode;
  }

  @Override
  public String realmGet$lineOne() {
    return lineOne;
  }

  @Override
  public String realmGet$lineThree() {
    return lineThree;
  }

  @Override
  public String realmGet$lineTwo() {
    return lineTwo;
  }

  @Override
  public String realmGet$personAddressKey() {
    return personAddressKey;
  }

  @Override
  public String realmGet$postalCode() {
    return postalCode;
  }

  @Override
  public String realmGet$provinceState() {
    return provinceState;
  }

  /**
   * Setters store the reference as given, with no validation or trimming.
   */
  @Override
  public void realmSet$_default(Boolean _default) {
    this._default = _default;
  }

  @Override
  public void realmSet$addressTypeCode(String addressTypeCode) {
    this.addressTypeCode = addressTypeCode;
  }

  @Override
  public void realmSet$city(String city) {
    this.city = city;
  }

  @Override
  public void realmSet$countryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  @Override
  public void realmSet$lineOne(String lineOne) {
    this.lineOne = lineOne;
  }

  @Override
  public void realmSet$lineThree(String lineThree) {
    this.lineThree = lineThree;
  }

  @Override
  public void realmSet$lineTwo(String lineTwo) {
    this.lineTwo = lineTwo;
  }

  @Override
  public void realmSet$personAddressKey(String personAddressKey) {
    this.personAddressKey = personAddressKey;
  }

  @Override
  public void realmSet$postalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  @Override
  public void realmSet$provinceState(String provinceState) {
    this.provinceState = provinceState;
  }
}
