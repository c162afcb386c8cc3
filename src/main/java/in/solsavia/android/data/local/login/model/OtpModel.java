/*
 * Carries the mobile number and the OTP string for the OTP screen, together with a public
 * data-binding field that holds the timer text.
 */
package in.solsavia.android.data.local.login.model;

import androidx.databinding.ObservableField;

public class OtpModel {

    /**
     * Neither constructor assigns this field, so it stays null until a caller sets an
     * ObservableField on it.
     */
    public ObservableField<String> mOptTimer;
    private String mMobileNo;
    private String mOptStr;

    /**
     * The no-argument constructor leaves the number and the OTP string null until their setters
     * are called.
     */
    public OtpModel(){}

    public OtpModel(String mMobileNo, String mOptStr){
        this.mMobileNo = mMobileNo;
        this.mOptStr = mOptStr;
    }

    public String getmMobileNo() {
        return mMobileNo;
    }

    public String getmOptStr() {
        return mOptStr;
    }

    public void setmMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }

    public void setmOptStr(String mOptStr) {
        this.mOptStr = mOptStr;
    }
}
