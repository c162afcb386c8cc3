package in.solsavia.android.data.remote.payments.model.getValidateOtp.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of the hold, cancel and booking-credit OTP calls: the booking, the mobile number and the OTP typed. */
public class GetValidateOtpRequest {
    @SerializedName("recordLocator") @Expose private String recordLocator;
    @SerializedName("strMobileNo") @Expose private String strMobileNo;
    @SerializedName("strOTPText") @Expose private String strOTPText;
    public String getRecordLocator() { return recordLocator; }
    public String getStrMobileNo() { return strMobileNo; }
    public String getStrOTPText() { return strOTPText; }
    public GetValidateOtpRequest(String recordLocator, String strMobileNo, String strOTPText) {
        this.recordLocator = recordLocator; this.strMobileNo = strMobileNo; this.strOTPText = strOTPText;
    }
}
