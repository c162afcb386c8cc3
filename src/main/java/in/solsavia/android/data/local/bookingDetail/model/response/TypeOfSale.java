/*
 * Realm-stored type-of-sale data that carries one promotion code string, read from the JSON key
 * promotionCode.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class TypeOfSale extends RealmObject {
    @Expose
    @SerializedName("promotionCode")
    private String promotionCode;

    public String getPromotionCode() {
        return promotionCode;
    }
}
