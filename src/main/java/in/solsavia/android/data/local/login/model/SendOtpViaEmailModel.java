/*
 * Holds an email address entered for sending an OTP and checks whether that address has a valid
 * form.
 */
package in.solsavia.android.data.local.login.model;

import android.text.TextUtils;
import android.util.Patterns;

public class SendOtpViaEmailModel {
	
	private String mEmailId;
	
	public SendOtpViaEmailModel(){}
	
	public SendOtpViaEmailModel(String mEmailId){
		this.mEmailId = mEmailId;
	}

	public String getmEmailId() {
		return mEmailId;
	}

	/**
	 * Returns false for a null or empty address before the pattern match runs. Otherwise the whole
	 * string must match Patterns.EMAIL_ADDRESS.
	 */
	public boolean isValidEmail() {
		return (!TextUtils.isEmpty(getmEmailId()) && Patterns.EMAIL_ADDRESS
				.matcher(getmEmailId()).matches());
	}
	public void setmEmailId(String mEmailId) {
		this.mEmailId = mEmailId;
	}
}
