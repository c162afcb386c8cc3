package in.solsavia.android.data.remote.user.model.userRegistration.response;

/**
 * Unlike its wrapper, carries no SerializedName or Expose annotations. status is a String, so callers compare
 * text rather than a flag. The reply returns both strToken and tempTokenKey.
 */
public class OtpChangePasswordResponse {

    private String message;
    private String status;
    private String strToken;
    private String tempTokenKey;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getStrToken() {
        return strToken;
    }

    public String getTempTokenKey() {
        return tempTokenKey;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    public void setTempTokenKey(String tempTokenKey) {
        this.tempTokenKey = tempTokenKey;
    }
}
