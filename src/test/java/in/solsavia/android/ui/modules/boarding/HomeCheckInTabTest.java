package in.solsavia.android.ui.modules.boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import checkin.CheckInFragment;
import in.solsavia.android.App;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.ui.modules.boarding.checkInDetail.DangerousGoodsActivity;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import in.solsavia.android.ui.modules.home.HomeActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;
import viewmodel.HomeViewModel;

/** Home's Check-in tab: a check-in link opens the tab on its booking, whose check-in asks for the dangerous goods first. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class HomeCheckInTabTest {

    @Test
    public void aLinkedBookingIsCheckedInFromTheTab() throws Exception {
        BookingStore.start();
        BookingStore.stored("HC1234");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationDetail link = new NotificationDetail();
        link.setURL("travelapp://checkin/HC1234");
        new ViewModelProvider(home).get(HomeViewModel.class).setNotificationDetail(link);

        home.displaySelectedScreen(2);
        shadowOf(Looper.getMainLooper()).idle();
        CheckInFragment tab = (CheckInFragment) home.getSupportFragmentManager().findFragmentByTag(CheckInFragment.TAG);
        assertTrue(tab.isVisible());
        assertEquals("HC1234", tab.getViewModel().getPnr().getValue());
        ArrayList<View> button = new ArrayList<>();
        tab.requireView().findViewsWithText(button, StringResources.getString("checkInWithDash"), View.FIND_VIEWS_WITH_TEXT);
        shadowOf(home).clearNextStartedActivities();
        button.get(0).performClick();

        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(DangerousGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("HC1234", goods.getStringExtra("booking_pnr"));
    }
}
