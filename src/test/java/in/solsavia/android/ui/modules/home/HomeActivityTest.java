package in.solsavia.android.ui.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.solsavia.android.App;
import in.solsavia.android.R;
import java.time.Duration;
import navigation.NavAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home opens on the tab a deep link named (the splash's "landingScreen"); its tabs and drawer show texts. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class HomeActivityTest {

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
}
