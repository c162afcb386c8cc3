/*
 * Stores a price, time and title as a Realm object. Every public getter and setter goes through
 * the realmGet$/realmSet$ accessors, so a Realm proxy subclass can redirect them to the database,
 * while an unmanaged instance uses the plain fields. Price and title are passed through
 * StringResources.getString on read, but time is returned exactly as stored.
 */
package in.solsavia.android.data.local.topUps6e.model.travelAssistance;

import util.StringResources;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_topUps6e_model_travelAssistance_TravelAssistanceDetailModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TravelAssistanceDetailModel  extends RealmObject
    implements in_solsavia_android_data_local_topUps6e_model_travelAssistance_TravelAssistanceDetailModelRealmProxyInterface {

  private String price;

  private String time;

  private String title;

  /**
   * Only a proxy instance gets its Realm context injected; an instance built with new skips the
   * call and keeps values in its own fields.
   */
  public TravelAssistanceDetailModel() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getPrice() {
    return StringResources.getString(realmGet$price());
  }

  public void setPrice(String price) {
    realmSet$price(price);
  }

  public String getTime() {
    return realmGet$time();
  }

  public void setTime(String time) {
    realmSet$time(time);
  }

  public String getTitle() {
    return StringResources.getString(realmGet$title());
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  @Override
  public String realmGet$price() {
    return price;
  }

  @Override
  public String realmGet$time() {
    return time;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public void realmSet$price(String price) {
    this.price = price;
  }

  @Override
  public void realmSet$time(String time) {
    this.time = time;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }
}
