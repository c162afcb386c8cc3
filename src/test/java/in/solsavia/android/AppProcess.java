package in.solsavia.android;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.data.persistent.SharedPrefHandler;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application per test in one JVM, but static fields live on: this drops those that keep an
 * earlier test's Application, as a new process would.
 */
public final class AppProcess {
    private AppProcess() {
    }

    public static void restart() throws Exception {
        // androidx's shared view-model factory keeps the first Application it is given, and every screen's view
        // model made through it gets that one (its getApplication().startActivity goes to an old Application).
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        // The app's preferences keep the first Context's file: an earlier test's sign-in token (STR_TOKEN) stays.
        clear(SharedPrefHandler.class, "sInstance");
    }

    /** Signs in by OTP as the app does: an OTP asked for the number, then the one sent there validated. */
    public static void signIn(String number) {
        in.solsavia.android.data.remote.user.repo.UserRequestManager users = in.solsavia.android.data.remote.user.repo.UserRequestManager.getInstance();
        users.getOtpFromServer(number, "Login", "").blockingGet();
        users.validateOtp(number, in.solsavia.android.server.ApiServer.otpSentTo(number), "Login", false).blockingGet();
    }

    /** Registers the number as a new user does: its OTP validated for registration, then the form's name, e-mail and birth date sent; signed in. */
    public static void signUp(String number, String firstName) {
        in.solsavia.android.data.remote.user.repo.UserRequestManager users = in.solsavia.android.data.remote.user.repo.UserRequestManager.getInstance();
        users.getOtpFromServer(number, "Registration", "").blockingGet();
        users.validateOtp(number, in.solsavia.android.server.ApiServer.otpSentTo(number), "Registration", false).blockingGet();
        users.doRegistration(users.createBodyForRegistration(number, firstName, "Rao", firstName.toLowerCase() + "@mail.in", "1990-01-31", "",
                SharedPrefHandler.getInstance(App.getInstance()).getString(SharedPrefHandler.STR_TOKEN)), number, "false", "", "").blockingGet();
    }

    /** Signs in by OTP and applies for the loyalty card as the card application sends it (loyalty/register): a loyalty member. */
    public static void signInMember(String number) {
        signIn(number);
        in.solsavia.android.data.remote.sixEReward.repo.RewardRegistrationRequestManger.getInstance()
                .postPersonalDetails(new in.solsavia.android.data.local.rewards.rewardRegistrationModel.RewardRegistrationModel()).blockingGet();
    }

    /** A trip sold, then committed for the person signed in with the number: a saver fare they flew, its points theirs. */
    public static void signInAfterAFlight(String number) throws Exception {
        in.solsavia.android.ui.modules.home.viewModel.BookingPath.start();
        in.solsavia.android.ui.modules.home.viewModel.BookingPath.sold();
        signIn(number);
        in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager.getInstance().commitBooking(false).blockingGet();
        io.reactivex.plugins.RxJavaPlugins.reset();
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
    }

    /** A trip sold, then paid by the person signed in with the number: the points given and the rest in airline cash. */
    public static void signInAndRedeem(String number, int points) throws Exception {
        in.solsavia.android.ui.modules.home.viewModel.BookingPath.start();
        in.solsavia.android.ui.modules.home.viewModel.BookingPath.sold();
        signIn(number);
        in.solsavia.android.server.ApiServer.holdCash(1_000_000);
        in.solsavia.android.server.ApiServer.authorizePayments(true);
        try {
            in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager.getInstance()
                    .completeIndigoCashPaymentProcess(4400, "INR", true, points, java.util.Collections.emptyList(), false).blockingGet();
        } finally {
            in.solsavia.android.server.ApiServer.authorizePayments(false);
            in.solsavia.android.server.ApiServer.holdCash(0);
        }
        io.reactivex.plugins.RxJavaPlugins.reset();
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
