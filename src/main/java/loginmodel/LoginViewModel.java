package loginmodel;

import android.app.Application;
import android.os.Bundle;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import resource.AlertResult;
import in.solsavia.android.App;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;

/**
 * Sign-in by one-time password: a 10-digit mobile number or an e-mail address gets an OTP, a 6-digit OTP is validated
 * and starts the session. The result: LOGGED_IN for a user with a profile, REGISTER for a new one.
 */
public class LoginViewModel extends BaseViewModel {
    public static final int LOGGED_IN = 1;
    public static final int REGISTER = 2;
    private final MutableLiveData<Boolean> otpSent = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> loginResult = new MutableLiveData<>();
    private String user;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public MutableLiveData<Boolean> getOtpSent() {
        return otpSent;
    }

    public MutableLiveData<Integer> getLoginResult() {
        return loginResult;
    }

    private static boolean isMobile(String value) {
        return value.matches("[0-9]{10}");
    }

    /** Asks for an OTP for a mobile number or e-mail address; anything else is an error alert. */
    public void getOtp(String value) {
        String entered = value.trim();
        if (!isMobile(entered) && !Patterns.EMAIL_ADDRESS.matcher(entered).matches()) {
            getAlertEvent().setValue(new AlertResult(StringResources.getString("invalidMobileOrEmail"), -1));
            return;
        }
        user = entered;
        UserRequestManager users = UserRequestManager.getInstance();
        if (isMobile(entered)) {
            execute(true, true, users.getOtpFromServer(entered, "Login", ""), r -> otpSent.setValue(true), null);
        } else {
            execute(true, true, users.getOtpViaEmail("", entered, "Login"), r -> otpSent.setValue(true), null);
        }
    }

    /** Validates a 6-digit OTP for the number or address the OTP went to; a wrong one is an error alert. */
    public void validateOtp(String otp) {
        if (user == null || !otp.trim().matches("[0-9]{6}")) {
            getAlertEvent().setValue(new AlertResult(StringResources.getString("incorrectOtp"), UserRequestManager.INCORRECT_PIN));
            return;
        }
        UserRequestManager users = UserRequestManager.getInstance();
        execute(true, true, users.validateOtp(user, otp.trim(), "Login", false), response -> {
            if (!response.isSuccess()) {
                getAlertEvent().setValue(response.getAlert());
            } else if (users.getPersonInfo() == null) {
                loginResult.setValue(REGISTER);
            } else {
                App.getInstance().getFinishLoginEvent().setValue(true);
                loginResult.setValue(LOGGED_IN);
            }
        }, null);
    }
}
