/*
 * Looks up the user-input and OTP fields plus the get-OTP and verify buttons from the given root
 * view.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import in.solsavia.android.R;

public class FragmentLoginWithOtpBinding extends PlainLayoutBinding {
    public final EditText loginUserInput, loginOtpInput;
    public final Button loginGetOtpButton, loginVerifyButton;

    /**
     * Each lookup yields null if the id is absent from the inflated layout, so callers must
     * inflate the matching layout.
     */
    public FragmentLoginWithOtpBinding(DataBindingComponent component, View root) {
        super(component, root);
        loginUserInput = root.findViewById(R.id.login_user_input);
        loginOtpInput = root.findViewById(R.id.login_otp_input);
        loginGetOtpButton = root.findViewById(R.id.login_get_otp_button);
        loginVerifyButton = root.findViewById(R.id.login_verify_button);
    }
}
