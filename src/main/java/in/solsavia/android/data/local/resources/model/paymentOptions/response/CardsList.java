/*
 * Wraps the list of Card objects found under the JSON key "card" so the list can be stored as one
 * Realm object. getCard and setCard pass through realmGet$ and realmSet$ so a managed proxy can
 * serve the stored list. The field stays null until Gson or setCard fills it.
 */
package in.solsavia.android.data.local.resources.model.paymentOptions.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_resources_model_paymentOptions_response_CardsListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardsList extends RealmObject
        implements in_solsavia_android_data_local_resources_model_paymentOptions_response_CardsListRealmProxyInterface {

    @SerializedName("card")
    @Expose
    private RealmList<Card> card;

    public CardsList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Card> getCard() {
        return realmGet$card();
    }

    public void setCard(RealmList<Card> card) {
        realmSet$card(card);
    }

    /**
     * The raw type is declared by the proxy interface; getCard returns it as RealmList<Card> with
     * no check on its elements.
     */
    @Override
    public RealmList realmGet$card() {
        return card;
    }

    @Override
    public void realmSet$card(RealmList card) {
        this.card = card;
    }


}
