package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import json.JsonField;

/**
 * Typed as Object, so callers must check the runtime type before using the value.
 */
public class DortarixError {
    @JsonField("errorCode")
    private String errorCode;
    @JsonField("errorDescription")
    private String errorDescription;
    @JsonField("errorField")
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
