/*
 * Email entry holding a key, a type, an address and a default flag, filled by Gson from JSON and
 * persisted by Realm. Public getters, setters and toString reach the fields only through the
 * realmGet$/realmSet$ accessors. A Realm proxy subclass can therefore redirect them to the
 * database, while an unmanaged instance uses the fields directly.
 */
package in.solsavia.android.data.local.user.model.updateProfile.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_user_model_updateProfile_response_EmailAddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailAddress extends RealmObject
    implements in_solsavia_android_data_local_user_model_updateProfile_response_EmailAddressRealmProxyInterface {

  @SerializedName("personEmailKey")
  @Expose
  private String personEmailKey;
  @SerializedName("type")
  @Expose
  private String type;
  @SerializedName("email")
  @Expose
  private String email;
  /**
   * The JSON key default is a Java keyword, hence the underscore. As a boxed Boolean it stays null
   * when the key is absent, so unboxing the result of getDefault() needs a null check.
   */
  @SerializedName("default")
  @Expose
  private Boolean _default;

  /**
   * Only a proxy instance gets its Realm context injected; an instance built with new skips the
   * call.
   */
  public EmailAddress() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * @return The personEmailKey
   */
  public String getPersonEmailKey() {
    return realmGet$personEmailKey();
  }

  /**
   * @param personEmailKey The personEmailKey
   */
  public void setPersonEmailKey(String personEmailKey) {
    realmSet$personEmailKey(personEmailKey);
  }

  /**
   * @return The type
   */
  public String getType() {
    return realmGet$type();
  }

  /**
   * @param type The type
   */
  public void setType(String type) {
    realmSet$type(type);
  }

  /**
   * @return The email
   */
  public String getEmail() {
    return realmGet$email();
  }

  /**
   * @param email The email
   */
  public void setEmail(String email) {
    realmSet$email(email);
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

  @Override
  public String toString() {
    // personEmailKey, type and email are quoted while _default is printed bare, so a missing flag
    // shows as _default=null.
    return "EmailAddress{" + "personEmailKey='" + realmGet$personEmailKey() + '\'' + ", type='" + realmGet$type() + '\'' + ", email='" + realmGet$email() + '\'' + ", _default=" + realmGet$_default() + '}';
  }

  /**
   * These accessors implement the Realm proxy interface and are the only methods here that read or
   * write the fields directly.
   */
  @Override
  public Boolean realmGet$_default() {
    return _default;
  }

  @Override
  public String realmGet$email() {
    return email;
  }

  @Override
  public String realmGet$personEmailKey() {
    return personEmailKey;
  }

  @Override
  public String realmGet$type() {
    return type;
  }

  @Override
  public void realmSet$_default(Boolean _default) {
    this._default = _default;
  }

  @Override
  public void realmSet$email(String email) {
    this.email = email;
  }

  @Override
  public void realmSet$personEmailKey(String personEmailKey) {
    this.personEmailKey = personEmailKey;
  }

  @Override
  public void realmSet$type(String type) {
    this.type = type;
  }
}
