package in.solsavia.android.ui.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dialogs.AlertDialogFragment;
import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.R;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.modules.login.LandingActivity;
import java.time.Duration;
import navigation.NavAdapter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import utils.JsonUtils;

/** Home opens on the tab a deep link named (the splash's "landingScreen"); its tabs and drawer show texts; the drawer's Log out signs out. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class HomeActivityTest {

    @After
    public void signOut() {
        UserRequestManager.getInstance().clearAllDataOnLogout();
    }

    @Test
    public void opensTheTabTheLinkNamed() {
        // Robolectric starts no provider the manifest declares; a device starts this one (the login SDK's init) first.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        Intent open = new Intent().putExtra("landingScreen", "flight_status");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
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
        for (int i = 0; i < tabs.size(); i++) titles.append(tabs.getItem(i).getTitle()).append(';');
        assertEquals("Home;Book;Check-in;Flight status;My bookings;", titles.toString());
        // No remote config serves the drawer: the bundled hamburger_menu.json lists its items.
        NavAdapter drawer = (NavAdapter) ((RecyclerView) home.findViewById(R.id.recycler_navigation)).getAdapter();
        assertTrue(drawer.getItems().stream().anyMatch(item -> "Book flight".equals(item.getmMenuName())));
    }

    /** A Home just opened. */
    private static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    @Test
    public void logOutSignsThePersonOut() throws Exception {
        AppProcess.restart();
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        SharedPrefHandler.getInstance(App.getInstance()).putString(SharedPrefHandler.STR_TOKEN, "member");
        new UserDao().saveSessionData(JsonUtils.fromJson("{\"person\":{\"name\":{\"first\":\"Asha\",\"last\":\"Rao\"}}}", SessionResponseData.class));
        HomeActivity home = open();
        RecyclerView drawer = home.findViewById(R.id.recycler_navigation);
        NavAdapter items = (NavAdapter) drawer.getAdapter();
        assertEquals("Asha Rao", items.getItems().get(0).getmUserName());
        int logOut = 0;
        while (!"Log out".equals(items.getItems().get(logOut).getmMenuName())) logOut++;
        drawer.scrollToPosition(logOut);
        shadowOf(Looper.getMainLooper()).idle();
        drawer.findViewHolderForAdapterPosition(logOut).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.TAG)).getDialog();
        assertEquals("Yes", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        shadowOf(home).clearNextStartedActivities();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LandingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserRequestManager.getInstance().isLogined());
        assertNull(UserRequestManager.getInstance().getPersonInfo());
        // The next launch: Home as a guest.
        AppProcess.restart();
        NavAdapter next = (NavAdapter) ((RecyclerView) open().findViewById(R.id.recycler_navigation)).getAdapter();
        assertEquals("Hello, guest", next.getItems().get(0).getmWelcomeMessage());
        assertFalse(next.getItems().stream().anyMatch(item -> "Log out".equals(item.getmMenuName())));
    }
}
