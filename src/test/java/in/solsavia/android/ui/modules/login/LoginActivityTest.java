/*
 * Runs OTP sign-in through real screens. signIn types a mobile number or email on LoginActivity,
 * requests an OTP, reads the code the API server issued for that user through ApiServer.otpSentTo,
 * verifies it and returns the intent started next. A new user reaches UserRegistrationActivity,
 * which register fills and submits to reach Home; a registered user goes straight to Home. Each
 * test instance draws a random mobile number, and every test signs out afterwards.
 */
package in.solsavia.android.ui.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.R;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.home.HomeActivity;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.registration.UserRegistrationActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Sign-in by OTP on the login screen: a new user registers, a registered one is signed in; Home greets them by name. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class LoginActivityTest {
    /**
     * Ten digits: 97 then 8 digits from 10000000 to 99999998; e.g. a random 0.5 gives 10000000 +
     * 44999999 = 54999999, so 9754999999. JUnit makes a new instance per test, so each test gets
     * its own number.
     */
    private final String number = "97" + (10000000 + (int) (Math.random() * 89999999));

    /**
     * Rx is made synchronous and the server started, then the process restarted and the login
     * SDK's init provider set up, since Robolectric starts no manifest provider.
     */
    @Before
    public void start() throws Exception {
        BookingPath.start();
        AppProcess.restart();
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
    }

    @After
    public void logOut() {
        // Clears the signed-in user so the next test starts signed out.
        UserRequestManager.getInstance().clearAllDataOnLogout();
    }

    /** Enters the number or address on the login screen (opened by open; null: the app's start), then the OTP sent there: the screen opened next. */
    public static Intent signIn(Intent open, String user) {
        // With a null intent Robolectric builds the screen from a default intent, as at the app's
        // start.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        ((EditText) login.findViewById(R.id.login_user_input)).setText(user);
        // Requesting the OTP makes the server hold a code for this user, which otpSentTo reads
        // back on the next line.
        login.findViewById(R.id.login_get_otp_button).performClick();
        ((EditText) login.findViewById(R.id.login_otp_input)).setText(ApiServer.otpSentTo(user));
        login.findViewById(R.id.login_verify_button).performClick();
        // Runs the verify result on the main thread so the next screen is started before it is
        // read.
        ShadowLooper.idleMainLooper();
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Depth-first search: true when this view or any descendant TextView contains the text; the
     * loop condition ends at once for views that are not groups.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static HomeActivity home(Intent open) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        // The main looper is idled five times so chained work started by Home has run before its
        // views are read.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper();
        return home;
    }

    /** A new user (Meera Iyer, born 1990-01-31) fills in the registration form the OTP opened and submits it: the Home opened next. */
    public static HomeActivity register(Intent registration, String number) {
        // Fails early if the OTP led elsewhere, such as to Home for a known number.
        assertEquals(UserRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        UserRegistrationActivity form = Robolectric.buildActivity(UserRegistrationActivity.class, registration).setup().get();
        ((EditText) form.findViewById(R.id.edit_reg_firstname)).setText("Meera");
        ((EditText) form.findViewById(R.id.edit_reg_lastname)).setText("Iyer");
        ((EditText) form.findViewById(R.id.edit_reg_email)).setText("meera" + number + "@mail.in");
        ((EditText) form.findViewById(R.id.edit_reg_dob)).setText("1990-01-31");
        form.findViewById(R.id.button_reg_submit).performClick();
        ShadowLooper.idleMainLooper();
        // The screen started after submit is read from the application's record, not the form's,
        // then built as Home.
        return home(shadowOf(App.getInstance()).getNextStartedActivity());
    }

    @Test
    public void aNewUserRegistersAfterTheOtpAndHomeGreetsThem() {
        // The fresh number has no account, so the OTP leads to registration.
        HomeActivity home = register(signIn(null, number), number);
        assertTrue(shows(home.getWindow().getDecorView(), "Meera"));
        // The date of birth typed on the form is stored in the profile unchanged.
        assertEquals("1990-01-31", UserRequestManager.getInstance().getPersonInfo().getDetails().getDateOfBirth());
    }

    @Test
    public void aRegisteredUserSignsInByEmailAndHomeGreetsThem() {
        String email = "asha" + number + "@mail.in";
        // The account is registered through UserRequestManager with the token signIn stored, then
        // signed out, so the UI sign-in below meets a registered user.
        AppProcess.signIn(number);
        UserRequestManager users = UserRequestManager.getInstance();
        String token = SharedPrefHandler.getInstance(App.getInstance()).getString(SharedPrefHandler.STR_TOKEN);
        users.doRegistration(users.createBodyForRegistration(number, "Asha", "Rao", email, "1991-02-01", "", token), number, "false", "", "").blockingGet();
        users.clearAllDataOnLogout();

        // Signing in by the registered email rather than the number still leads straight to Home.
        Intent open = signIn(null, email);
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(shows(home(open).getWindow().getDecorView(), "Asha"));
    }
}
