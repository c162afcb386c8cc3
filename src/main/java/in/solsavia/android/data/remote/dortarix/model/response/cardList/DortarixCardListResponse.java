/*
 * Holds a card-list JSON response as Gson maps it: the action, the customer and merchant
 * identifiers, and the saved cards as SavedCards objects. Each accessor reads or replaces a field
 * directly, with no validation or copying.
 */
package in.solsavia.android.data.remote.dortarix.model.response.cardList;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixCardListResponse {

    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("customerId")
    private String customerId;
    @Expose
    @SerializedName("merchantId")
    private String merchantId;
    @Expose
    @SerializedName("cards")
    private List<SavedCards> cards = null;

    public String getAction() {
        return action;
    }

    public List<SavedCards> getCards() {
        return cards;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Stores the given list reference itself, so later changes to that list also show through
     * getCards.
     */
    public void setCards(List<SavedCards> cards) {
        this.cards = cards;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }


}
