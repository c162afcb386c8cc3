/*
 * Shows BoardingPassListActivity's list of checked-in journeys from the stored bookings, and
 * checks that tapping one starts BoardingPassActivity with that journey's key. The booking is
 * fetched from ApiServer through MyBookingRequestManager, given a check-in journey by hand, and
 * saved. The list then reads it from storage when it opens.
 */
package in.solsavia.android.ui.modules.boarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import in.solsavia.android.App;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.modules.boarding.boardingPass.BoardingPassActivity;
import in.solsavia.android.ui.modules.boarding.boardingPass.BoardingPassListActivity;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import io.realm.RealmList;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import utils.JsonUtils;

/** The boarding passes (Home's menu): each checked-in journey of the stored bookings, opening its pass. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class BoardingPassListActivityTest {

    @Test
    public void aCheckedInJourneyOpensItsPass() throws Exception {
        BookingStore.start();
        // The server holds the booking under this PNR before it is fetched.
        ApiServer.holdBooking("BL1234", "2026-12-20");
        // getData is called twice because the response wraps a body that has its own data field
        // holding the route.
        IndigoUserBookingRoute route = MyBookingRequestManager.getInstance().getMyBookingFromServer("BL1234", "Rao", "")
                .blockingGet().getData().getData().getIndigoUserBookingRoute();
        // Sets the check-in journeys through the generated Realm setter: one journey with P0
        // marked CheckedIn, which gives the list something to show.
        route.realmSet$indigoCheckinJourneys(new RealmList<>(JsonUtils.fromJson("{\"journeyKey\":\"DEL~BOM~2026-12-20\","
                + "\"liftStatusList\":[{\"key\":\"P0\",\"value\":[{\"status\":\"CheckedIn\"}]}]}", IndigoCheckinJourneys.class)));
        // The route is saved after the change, so the list reads the check-in journey back from
        // storage.
        MyBookingRequestManager.getInstance().saveMyBookingDetails(route);

        BoardingPassListActivity screen = Robolectric.buildActivity(BoardingPassListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> journeys = new ArrayList<>();
        // The row is found by its text: the PNR, then the origin and destination.
        screen.getWindow().getDecorView().findViewsWithText(journeys, "BL1234 DEL - BOM", View.FIND_VIEWS_WITH_TEXT);
        journeys.get(0).performClick();

        // The started intent is read from the activity's shadow, and its journey_key must be the
        // key from the check-in entry.
        Intent pass = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoardingPassActivity.class.getName(), pass.getComponent().getClassName());
        assertEquals("DEL~BOM~2026-12-20", pass.getStringExtra("journey_key"));
    }
}
