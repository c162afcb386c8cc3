/*
 * Exercises LoginViewModel's two-step sign-in directly. getOtp takes a mobile number or an email
 * and asks the server for a code, setting getOtpSent. validateOtp submits the code and publishes
 * either a login result or an alert event. Main and io Rx schedulers are made synchronous before
 * the server starts, so each LiveData value is already set when the next line reads it.
 */
package in.solsavia.android.ui.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.App;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import loginmodel.LoginViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign-in by OTP against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class LoginViewModelTest {
    private LoginViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
        // A new view model per test, so no LiveData value carries over.
        viewModel = new LoginViewModel(App.getInstance());
    }

    @Test
    public void aValidatedOtpSignsTheUserIn() {
        viewModel.getOtp("9876543210");
        assertTrue(viewModel.getOtpSent().getValue());
        viewModel.validateOtp(ApiServer.otpSentTo("9876543210"));
        assertTrue(App.getInstance().isLoggedIn());
        assertTrue(viewModel.getLoginResult().getValue() != null);
    }

    @Test
    public void aWrongOtpIsRefused() {
        viewModel.getOtp("user@example.com");
        // Picks a six-digit code that always differs from the one issued, so the wrong code never
        // matches by chance.
        viewModel.validateOtp(ApiServer.otpSentTo("user@example.com").equals("111111") ? "222222" : "111111");
        assertNull(viewModel.getLoginResult().getValue());
        // A refused code leaves the login result unset and raises an alert with INCORRECT_PIN.
        assertEquals(UserRequestManager.INCORRECT_PIN, viewModel.getAlertEvent().getValue().getCode());
    }

    @Test
    public void neitherMobileNorEmailGetsNoOtp() {
        // Five digits without an @ is neither a mobile number nor an email: no OTP is reported
        // sent and the alert code is -1.
        viewModel.getOtp("12345");
        assertFalse(viewModel.getOtpSent().getValue());
        assertEquals(-1, viewModel.getAlertEvent().getValue().getCode());
    }

    @Test
    public void anOtpOfOtherThanSixDigitsIsNotSent() {
        viewModel.getOtp("user@example.com");
        // A four-character code containing a letter gets the same INCORRECT_PIN alert as a wrong
        // code and no login result.
        viewModel.validateOtp("12a4");
        assertNull(viewModel.getLoginResult().getValue());
        assertEquals(UserRequestManager.INCORRECT_PIN, viewModel.getAlertEvent().getValue().getCode());
    }
}
