/*
 * Holds the error block Gson parses from a payment-options response; it has no setters, so its
 * values are read-only once parsed.
 */
package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import com.google.gson.annotations.SerializedName;

public class DortarixError {
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorDescription")
    private String errorDescription;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a string, number, map or
     * list.
     */
    @SerializedName("errorField")
    private Object errorField;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public Object getErrorField() {
        return errorField;
    }

}
