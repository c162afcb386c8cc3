/*
 * Checks Home's My bookings tab and per-account data through the app's own managers against the
 * API server. A test signs in through AppProcess, places bookings on the server with
 * ApiServer.holdBooking, opens the tab on a new HomeActivity and counts views whose text matches a
 * booking row. held reduces one account's data to a single string: counts of a booking row,
 * favourite traveller, GST entry, nominee and travel document, then the profile's first name. One
 * assertion then compares that string after each sign-in. After each test the session and stored
 * token are cleared.
 */
package in.solsavia.android.ui.modules.myBookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.booking.model.favorite.request.AddFavoriteRequest;
import in.solsavia.android.data.remote.booking.model.favorite.request.GetFavoriteTravellerRequest;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import in.solsavia.android.data.remote.booking.model.gst.request.GstRequest;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.user.model.documents.save.request.SaveTravelDocumentRequest;
import in.solsavia.android.data.remote.user.model.nominee.request.AddUpdateNomineeRequest;
import in.solsavia.android.data.remote.user.model.nominee.request.NomineeSet;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import in.solsavia.android.ui.modules.home.HomeActivity;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import utils.JsonUtils;

/**
 * Home's My bookings tab, signed in: the member's upcoming and completed bookings, loaded from the server, under their headings; a
 * second person signed in after the first has none of the first's bookings, lists and documents, and the first, back, all of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class MyBookingsTabTest {

    @After
    public void signOut() {
        // Clears the saved session and blanks the token after every test.
        new UserDao().clearSessionData();
        SharedPrefHandler.getInstance(App.getInstance()).putString(SharedPrefHandler.STR_TOKEN, "");
    }

    @Test
    public void aMembersUpcomingAndCompletedBookingsAreListed() throws Exception {
        AppProcess.restart();
        BookingStore.start();
        AppProcess.signIn("9822222222");
        // A session holding only a person's name is saved for Home to read.
        new UserDao().saveSessionData(JsonUtils.fromJson("{\"person\":{\"name\":{\"first\":\"Asha\",\"last\":\"Rao\"}}}", SessionResponseData.class));
        // One booking five days after today and one five days before, so each falls on a different
        // side of the upcoming and completed split.
        ApiServer.holdBooking("9822222222", "MU1234", LocalDate.now().plusDays(5).toString());
        ApiServer.holdBooking("9822222222", "MP1234", LocalDate.now().minusDays(5).toString());

        View tab = myBookingsTab();
        ArrayList<View> heading = new ArrayList<>();
        // findViewsWithText matches by substring ignoring case, so the lowercase query finds the
        // Upcoming heading.
        tab.findViewsWithText(heading, "upcoming", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("Upcoming", ((TextView) heading.get(0)).getText().toString());
        // Each row text is the booking code, two spaces, then the route; each must appear exactly
        // once, and the row text is the failure message.
        for (String pnr : new String[]{"MU1234  DEL - BOM", "MP1234  DEL - BOM"}) assertTrue(pnr, rows(tab, pnr) == 1);
    }

    /** Home's My bookings tab, as its bottom bar opens it. */
    private static View myBookingsTab() {
        // The login SDK's init provider is set up before every Home build, since Robolectric
        // starts no manifest provider.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        return myBookings(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    /** The My bookings tab of the Home given, as its bottom bar opens it. */
    public static View myBookings(HomeActivity home) {
        // Position 4 is My bookings on the bottom bar; the looper is idled before the fragment is
        // looked up by its tag.
        home.displaySelectedScreen(4);
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup or a fragment without a view throws here rather than returning a blank
        // tab.
        return home.getSupportFragmentManager().findFragmentByTag("MyBookingsFragment").requireView();
    }

    /** How many of the tab's views show the text. */
    public static int rows(View tab, String text) {
        ArrayList<View> rows = new ArrayList<>();
        // Case-insensitive substring match: each view whose text contains the query counts once.
        tab.findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        return rows.size();
    }

    /**
     * Of the first person's booking (on My bookings), favourite traveller, GST detail, nominee and travel document, how many the
     * person signed in has, as the app loads them; and the name on their profile.
     */
    private static String held() {
        BookingRequestManager bookings = BookingRequestManager.getInstance();
        // Favourites and GST details are loaded from the server before their lists are read, as
        // the app loads them.
        bookings.getFavoritePassengerFromServer(new GetFavoriteTravellerRequest()).blockingGet();
        bookings.refreshGSTFromGST().blockingGet();
        Person person = UserRequestManager.getInstance().getPersonInfo();
        // Five counts of the first account's values then the first name, space-separated; with
        // everything present this gives 1 1 1 1 1 followed by the name.
        return rows(myBookingsTab(), "MA1234  DEL - BOM") + " " + bookings.getFavPassenger().stream().filter(p -> "Ravi".equals(p.getFirstname())).count()
                + " " + bookings.getGSTInfoList().stream().filter(g -> "27AAAPL1234C1Z5".equals(g.getGstNumber())).count()
                + " " + UserRequestManager.getInstance().getNomineeList().blockingGet().getData().getData().stream().filter(n -> "Ravi".equals(n.getCunName())).count()
                + " " + person.getTravelDocuments().stream().filter(d -> "P123".equals(d.getNumber())).count() + " " + person.getName().getFirst();
    }

    @Test
    public void aSecondPersonHasNoneOfTheFirstsAndTheFirstHasAllAgain() throws Exception {
        AppProcess.restart();
        BookingStore.start();
        // The first account is signed up with its first name.
        AppProcess.signUp("9833333331", "Asha");
        ApiServer.holdBooking("9833333331", "MA1234", LocalDate.now().plusDays(5).toString());
        FavoritePassenger ravi = new FavoritePassenger();
        ravi.setFirstname("Ravi");
        AddFavoriteRequest favourite = new AddFavoriteRequest();
        favourite.setContent(Collections.singletonList(ravi));
        // Each save waits with blockingGet so the item exists on the server before held reads it.
        BookingRequestManager.getInstance().saveFavoriteToServer(favourite).blockingGet();
        GstRequest gst = new GstRequest();
        gst.setGstNumber("27AAAPL1234C1Z5");
        BookingRequestManager.getInstance().saveGSTInfoToServer(gst, false).blockingGet();
        NomineeSet nominee = new NomineeSet();
        nominee.setCunName("Ravi");
        AddUpdateNomineeRequest nominees = new AddUpdateNomineeRequest();
        nominees.setNomineeSet(Collections.singletonList(nominee));
        UserRequestManager.getInstance().addUpdateNomineeDetail(nominees).blockingGet();
        UserRequestManager.getInstance().addTravelDoc(JsonUtils.fromJson("{\"request\":{\"number\":\"P123\",\"documentTypeCode\":\"P\"}}",
                SaveTravelDocumentRequest.class)).blockingGet();
        // The first account sees one of each item and its own name.
        assertEquals("1 1 1 1 1 Asha", held());

        UserRequestManager.getInstance().clearAllDataOnLogout();
        AppProcess.signUp("9833333332", "Bina");
        // After logout, a second account on the same device counts zero of every item and shows
        // its own name.
        assertEquals("0 0 0 0 0 Bina", held());

        UserRequestManager.getInstance().clearAllDataOnLogout();
        AppProcess.signIn("9833333331");
        // Signing the first account back in brings all five items back from the server, so the
        // data was kept per account across the logouts.
        assertEquals("1 1 1 1 1 Asha", held());
    }
}
