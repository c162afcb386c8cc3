package in.solsavia.android.data.remote.user.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ie.ApiResponse;
import in.solsavia.android.App;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing in by OTP through the user request manager, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class UserRequestManagerTest {

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
    }

    @Test
    public void otpIsSentOnceAGuestSessionIsOpen() {
        SharedPrefHandler prefs = SharedPrefHandler.getInstance(App.getAppContext());

        assertEquals("Sent", UserRequestManager.getInstance().getOtpFromServer("9999999999", "Login", "").blockingGet().getData().getoTPStatus());

        assertFalse(prefs.getString(SharedPrefHandler.SESSION_TOKEN).isEmpty());
    }

    @Test
    public void validatedOtpSignsTheUserIn() {
        ApiResponse<Integer> result = UserRequestManager.getInstance().validateOtp("9999999999", "123456", "Login", false).blockingGet();

        assertTrue(result.isSuccess());
        assertTrue(UserRequestManager.getInstance().isLogined());
        assertEquals("9999999999", SharedPrefHandler.getInstance(App.getAppContext()).getString(SharedPrefHandler.SESSION_USERNAME));
    }
}
