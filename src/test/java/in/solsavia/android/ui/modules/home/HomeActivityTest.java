/*
 * Covers Home's launch behaviour and the sign-in lifecycle around it. The launch tests build Home
 * with or without extras and read the bottom navigation, the drawer adapter and the intents
 * started. The sign-out tests chain private helpers, each taking the screen from the step before
 * and returning the next one. signedUp signs a new person up on a fresh launch, logOut confirms
 * Log out, and landing and asGuest follow the started intents. rewards opens the rewards screen
 * from the drawer. The @After clears the session and the rewards config.
 */
package in.solsavia.android.ui.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dialogs.AlertDialogFragment;
import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.NavigationReactPackage;
import in.solsavia.android.R;
import in.solsavia.android.data.local.home.navigationDrawer.NavItemModel;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.login.LandingActivity;
import in.solsavia.android.ui.modules.myBookings.MyBookingsTabTest;
import in.solsavia.android.ui.modules.login.LoginActivityTest;
import in.solsavia.android.ui.modules.payment.PaymentActivity;
import in.solsavia.android.ui.modules.sixERewards.RewardHomeActivity;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import navigation.NavAdapter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;
import utils.JsonUtils;

/**
 * Home opens on the tab a deep link named (the splash's "landingScreen"); its tabs and drawer show texts; the drawer's Log out signs
 * the person out, leaves the landing open and none of their bookings or points behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class HomeActivityTest {
    /**
     * A session JSON fragment with one card whose status is Approved. It is spliced into saved
     * session data for both people in the points test.
     */
    private static final String APPROVED_CARD = "\"ciProfile\":{\"card\":[{\"status\":\"Approved\"}]}";
    /**
     * A 10-digit number starting with 97. The addend runs from 10000000 to 99999998, which is
     * always eight digits, so repeated runs are unlikely to reuse a number.
     */
    private final String number = "97" + (10000000 + (int) (Math.random() * 89999999));

    @After
    public void signOut() {
        // Clears the signed-in user and their data after every test, including a failed one.
        UserRequestManager.getInstance().clearAllDataOnLogout();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("rewards", ""));
    }

    @Test
    public void opensTheTabTheLinkNamed() {
        // Robolectric starts no provider the manifest declares; a device starts this one (the login SDK's init) first.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        // Names the status tab through the landingScreen extra.
        Intent open = new Intent().putExtra("landingScreen", "flight_status");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        // Advances the looper by two seconds so Home's delayed posts run before the selected tab
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.status, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void tabsAndDrawerShowTexts() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getMenu();
        StringBuilder titles = new StringBuilder();
        // Every title is followed by a semicolon, so one comparison checks the tabs' order and
        // their count.
        for (int i = 0; i < tabs.size(); i++) titles.append(tabs.getItem(i).getTitle()).append(';');
        assertEquals("Home;Book;Check-in;Flight status;My bookings;", titles.toString());
        // No remote config serves the drawer: the bundled hamburger_menu.json lists its items.
        NavAdapter drawer = (NavAdapter) ((RecyclerView) home.findViewById(R.id.recycler_navigation)).getAdapter();
        // Only membership is checked here, not the item's position.
        assertTrue(drawer.getItems().stream().anyMatch(item -> "Book flight".equals(item.getmMenuName())));
    }

    /** A Home just opened. */
    private static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    /** Two push links in turn: each opens its page once. */
    @Test
    public void eachPushLinkOpensItsPageOnce() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = open();
        // Counts only started activities whose class name ends in WebActivity. Any other start is
        // drained and ignored.
        int pages = 0;
        for (String page : new String[]{"baggage", "offers"}) {
            Bundle data = new Bundle();
            data.putString("ex_deep_linked_url", "https://www.example.com/" + page + ".html");
            // onNewIntent is called on the running Home with the link under ex_deep_linked_url
            // inside the e_data bundle.
            home.onNewIntent(new Intent().putExtra("e_data", data));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Drains every started intent after each link, so a page opened twice would push the
            // count above two.
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("WebActivity")) pages++;
        }
        assertEquals(2, pages);
    }

    /** A new person signs up from the drawer's "Log in / Sign up": their number, the OTP sent there, the registration; the Home that greets them. */
    private static HomeActivity signUp(HomeActivity home, String number) {
        ((RecyclerView) home.findViewById(R.id.recycler_navigation)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // For a guest, drawer position 0 starts the login. That intent goes through
        // LoginActivityTest's sign-in and registration helpers, which return the greeting Home.
        return LoginActivityTest.register(LoginActivityTest.signIn(shadowOf(home).getNextStartedActivity(), number), number);
    }

    private static NavItemModel greeting(HomeActivity home) {
        // The drawer's item 0 serves as the greeting header and holds the user name or the welcome
        // message.
        return ((NavAdapter) ((RecyclerView) home.findViewById(R.id.recycler_navigation)).getAdapter()).getItems().get(0);
    }

    /** Taps the drawer's item of that name. */
    private static void tap(HomeActivity home, String name) {
        RecyclerView drawer = home.findViewById(R.id.recycler_navigation);
        NavAdapter items = (NavAdapter) drawer.getAdapter();
        int at = 0;
        while (!name.equals(items.getItems().get(at).getmMenuName())) at++;
        // RecyclerView binds only the rows it lays out, so the test scrolls and idles before
        // asking for the view holder. Otherwise that holder could be null.
        drawer.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        drawer.findViewHolderForAdapterPosition(at).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawer's Log out, then "Yes": the landing it opens. */
    private static LandingActivity logOut(HomeActivity home) {
        tap(home, "Log out");
        // The confirmation is a DialogFragment found by AlertDialogFragment.TAG, and its dialog is
        // an AppCompat AlertDialog.
        AlertDialog ask = (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.TAG)).getDialog();
        assertEquals("Yes", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Drops earlier starts so that landing() reads the intent the confirm starts.
        shadowOf(home).clearNextStartedActivities();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return landing(home);
    }

    /** The landing Home started, opened. */
    private static LandingActivity landing(HomeActivity home) {
        Intent landing = shadowOf(home).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        LandingActivity screen = Robolectric.buildActivity(LandingActivity.class, landing).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The landing's "Continue as guest": the Home it opens. */
    private static HomeActivity asGuest(LandingActivity landing) {
        landing.findViewById(R.id.guest_button).performClick();
        // Home is built from the intent the guest button started, then given two seconds of looper
        // time.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    /** The rewards the drawer opens. */
    private static RewardHomeActivity rewards(HomeActivity home) {
        tap(home, StringResources.getString("sixERewards"));
        // The rewards screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        RewardHomeActivity rewards = Robolectric.buildActivity(RewardHomeActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return rewards;
    }

    /** The points in the header of the rewards the drawer opens (an approved card's). */
    private static String rewardsPoints(HomeActivity home) {
        return ((TextView) rewards(home).findViewById(R.id.rewards_points)).getText().toString();
    }

    /** A new launch's Home, on which the person signs up through the screens. */
    private HomeActivity signedUp() throws Exception {
        // BookingPath and a process restart come before Home is opened, so the sign-up starts from
        // a fresh launch.
        BookingPath.start();
        AppProcess.restart();
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = signUp(open(), number);
        return home;
    }

    @Test
    public void logOutSignsThePersonOutAndTheLandingStaysOpen() throws Exception {
        HomeActivity home = signedUp();
        // The greeting carries the name the registration helper enters.
        assertEquals("Meera Iyer", greeting(home).getmUserName());

        // The landing that logout starts must not be finishing.
        assertFalse(logOut(home).isFinishing());
        assertFalse(UserRequestManager.getInstance().isLogined());
        assertNull(UserRequestManager.getInstance().getPersonInfo());
        // The next launch: Home as a guest.
        AppProcess.restart();
        NavAdapter next = (NavAdapter) ((RecyclerView) open().findViewById(R.id.recycler_navigation)).getAdapter();
        assertEquals("Hello, guest", next.getItems().get(0).getmWelcomeMessage());
        // A guest's drawer has no Log out item.
        assertFalse(next.getItems().stream().anyMatch(item -> "Log out".equals(item.getmMenuName())));
    }

    @Test
    public void logOutFromTheReactNativeScreensOnTheirThreadReachesTheLanding() throws Exception {
        ReactApplicationContext react = new ReactApplicationContext(App.getInstance());   // follows the screen in front
        HomeActivity home = signedUp();
        shadowOf(home).clearNextStartedActivities();
        // The navigation module's logout runs on a plain thread, off the main looper. join waits
        // for it before the looper is idled.
        Thread module = new Thread(((NavigationReactPackage.NavigationModule) new NavigationReactPackage().createNativeModules(react).get(0))::logout);
        module.start();
        module.join();
        // Runs whatever logout posted to the main thread, so landing() finds the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(landing(home).isFinishing());
        assertFalse(UserRequestManager.getInstance().isLogined());
    }

    @Test
    public void aGuestAfterTheLogOutOpensTheRewardsProgramme() throws Exception {
        // A rewards config with a title. After logout, the guest should see that title and the
        // apply button.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("rewards", "{\"rewardsInfo\":{\"title\":\"Fly and earn\"}}"));
        RewardHomeActivity rewards = rewards(asGuest(logOut(signedUp())));
        assertEquals("Fly and earn", ((TextView) rewards.findViewById(R.id.title)).getText().toString());
        assertEquals("Apply now", ((TextView) rewards.findViewById(R.id.btn_apply_card)).getText().toString());
    }

    @Test
    public void aGuestAfterTheLogOutSeesNoneOfThePersonsBookings() throws Exception {
        HomeActivity home = signedUp();
        // G followed by the number's last five digits, so the PNR varies along with the number.
        String pnr = "G" + number.substring(5);
        // A booking held against the person's number, dated five days from today.
        ApiServer.holdBooking(number, pnr, LocalDate.now().plusDays(5).toString());
        // rows counts the list rows showing the PNR. More than zero proves the booking was listed
        // before logout.
        assertTrue(MyBookingsTabTest.rows(MyBookingsTabTest.myBookings(home), pnr) > 0);

        HomeActivity guest = asGuest(logOut(home));
        assertEquals("Hello, guest", greeting(guest).getmWelcomeMessage());
        // The same lookup from the guest's Home must find no row.
        assertEquals(0, MyBookingsTabTest.rows(MyBookingsTabTest.myBookings(guest), pnr));
    }

    @Test
    public void theNextPersonSeesNoneOfTheFirstPersonsPoints() throws Exception {
        AppProcess.restart();
        // Swaps the 97 prefix for 96 and keeps the other eight digits, so this number always
        // differs from the one signed up next.
        AppProcess.signInAfterAFlight("96" + number.substring(2));   // the first person flew: their points
        BookingPath.start();
        BookingPath.sold();
        // The first person's session, with an approved card and an INR account, saved straight
        // through UserDao.
        new UserDao().saveSessionData(JsonUtils.fromJson("{\"person\":{\"name\":{\"first\":\"Asha\",\"last\":\"Rao\"}},"
                + APPROVED_CARD + ",\"personAccount\":{\"currencyCode\":\"INR\"}}", SessionResponseData.class));
        Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("ex_open_from", 1001)).setup();   // their payment loads their points
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity first = open();
        // The first person's points appear in the rewards header.
        assertEquals("4500", rewardsPoints(first));

        HomeActivity next = signUp(asGuest(logOut(first)), number);
        assertEquals("Meera Iyer", greeting(next).getmUserName());
        // Gives the next person the same approved card fragment, so only the points can differ
        // between the two headers.
        new UserDao().saveSessionData(JsonUtils.fromJson("{" + APPROVED_CARD + "}", SessionResponseData.class));   // their card approved
        // Zero: none of the first person's 4500 points carried over.
        assertEquals("0", rewardsPoints(next));
    }
}
