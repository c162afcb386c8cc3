/*
 * Maps the JSON key CARD_TYPE onto cARDTYPE through @SerializedName; the value is null when the
 * key is absent.
 */
package in.solsavia.android.data.remote.user.model.nominee.response;

import com.google.gson.annotations.SerializedName;

public class CusAttrs {

    @SerializedName("CARD_TYPE")
    private String cARDTYPE;

    public String getCARDTYPE() {
        return cARDTYPE;
    }

    public void setCARDTYPE(String cARDTYPE) {
        this.cARDTYPE = cARDTYPE;
    }

}
