/*
 * Hosts the booking detail screen and turns choices from the booking actions sheet into
 * navigation. The content fragment is opened through the navigator in initViews, and the booking
 * is read from the view model's booking route at the moment an action is chosen. Cancel booking
 * and cancel flight share a gate: a missing route, a view-model restriction, or a booking made by
 * a different agent stops the flow. Otherwise the user goes to OTP verification if logged out, or
 * to refund options or cancellation if logged in. Other actions open contact update, undo
 * check-in, change flight or split PNR.
 */
package in.solsavia.android.ui.modules.bookingDetail;

import util.AppConfig;

import util.CheckInUtils;
import utils.CollectionUtils;
import utils.JsonUtils;
import util.StringResources;
import util.StringUtils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import dialogs.AlertDialogFragment;

import bookingscreen.BookingFragment;

import in.solsavia.android.databinding.ActivityBookingDetailsBinding;

import bookingdetail.BookingDetailViewModel;

import bookingdetail.BookingActionsSheet;

import resource.AlertResult;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.refundPayment.RefundTypeResponse;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Contact;
import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.firebaseremoteconfig.MessangingAlert;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;


public class BookingDetailsActivity extends BaseActivity<ActivityBookingDetailsBinding, BookingDetailViewModel>
        implements BookingActionsSheet.Listener {

    private BookingFragment contentFragment;

    /**
     * Shows an alert when the booking was created by another agent.
     *
     * @return true if the alert was shown
     */
    private boolean checkAgentCancellation(final IndigoUserBookingRoute bookingRoute, String heading) {
        // No alert is shown when no agent id is stored, or when the booking's creating agent id
        // equals the stored one. For example, a stored "42" with created id 42 returns false,
        // while created id 17 shows the alert and returns true. A stored id that is not a number
        // makes Integer.parseInt throw NumberFormatException.
        if (StringUtils.isEmpty(UserRequestManager.getInstance().getAgentId())
                || bookingRoute.getBooking().getInfo().getCreatedAgentId()
                == Integer.parseInt(UserRequestManager.getInstance().getAgentId())) {
            return false;
        }

        // The positive button opens the web itinerary with the PNR and encoded email appended, and
        // the negative button only dismisses. Either way the caller has already received true, so
        // its action stops here.
        AlertDialogFragment.show(this, heading, StringResources.getString("messageOnAgentBookingCancellation"), StringResources.getString("ctaYesCancelAlert"), StringResources.getString("ctaNoCancelAlert"), new AlertDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveClick() {
                String webItineraryUrl = AppConfig.getString("webItineraryUrl");
                String bookingRoutePnr = "?pnr=" + bookingRoute.getBooking().getRecordLocator();
                // Uri.encode escapes characters such as + and @ in the email, so they arrive
                // intact as a query value.
                String email = "&email=" + Uri.encode(bookingRoute.getBooking().getUserEmail());
                webItineraryUrl += bookingRoutePnr + email;
                navigator.openWebView(webItineraryUrl);
            }

            @Override
            public void onNegativeClick() {
            }
        }, true);
        return true;
    }

    /**
     * Acts only on a positive status. The configured change-booking URL gets "pnr=" appended
     * directly, so that URL must already end in a query separator. A target of "extr_web" opens
     * the result in the external browser, and any other target opens it in the in-app web view.
     */
    private void openChangeBookingUrl(MessangingAlert messangingAlert, Booking booking, boolean status, AlertResult result) {
        if (status) {
            String UrlWithoutDeeplink = messangingAlert.getAlertsMessaging().getChangeBookingMbox().getUrl() + "pnr=" +
                    booking.getRecordLocator() + "&email=" + Uri.encode(booking.getUserEmail());
            if (StringUtils.isEqual(messangingAlert.getAlertsMessaging().getChangeBookingMbox().getTarget(), "extr_web")) {
                openInBrowser(this, UrlWithoutDeeplink);
            } else
                navigator.openWebView(UrlWithoutDeeplink);
        }
    }

    /**
     * Returns silently when the messaging alert or any nested change-booking part is missing.
     * Otherwise it shows the configured message and leaves the decision to open the URL to the
     * alert's listener.
     */
    public void showChangeBookingAlert(Booking booking) {
        MessangingAlert messangingAlert = CheckInUtils.getMessagingAlert();
        if (messangingAlert == null || messangingAlert.getAlertsMessaging() == null ||
                messangingAlert.getAlertsMessaging().getChangeBookingMbox() == null)
            return;
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setListener((status, result) ->
                openChangeBookingUrl(messangingAlert, booking, status, result));
        alertDialogFragment.showAlert(this, messangingAlert.getAlertsMessaging().getChangeBookingMbox()
                .getMsg(), 556, false);
    }


    /**
     * Sets the layout here and keeps the fragment the navigator returns, so the change-flight
     * action can later reach its action handler.
     */
    @Override
    public void initViews()
    {
        super.initViews();
        setContentView(R.layout.activity_booking_details);
        contentFragment =
                navigator.openBookingDetails(getIntent().getExtras());
    }

    @Override
    protected Class<BookingDetailViewModel> getViewModelClass() {
        return BookingDetailViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the booking fragment's view model when that fragment occupies
        // frame_parent_fragment; any other fragment gets the default stack handling. The current
        // screen name becomes "Thank You" in both cases.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment);
        App.getInstance().setCurrentScreen("Thank You");
        if (fragment instanceof BookingFragment) {
            ((BookingFragment) fragment).getViewModel().handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The first parameter carries the chosen action's label and is matched against localized
     * strings, so each branch fires only when the sheet sends exactly that StringResources value.
     * An unmatched label does nothing.
     */
    @Override
    public void onActionSelected(String cancelBooking, String pnr) {
        Bundle bundle = new Bundle();
        IndigoUserBookingRoute indigoUserBookingRoute = viewModel.getBookingRoute().getValue();
        // booking stays null and journey stays empty while the route or its booking is not loaded.
        // The later branches check booking for null before reading it.
        Booking booking = null;
        List journey = new ArrayList<>();
        if (indigoUserBookingRoute != null && indigoUserBookingRoute.getBooking() != null) {
            booking = indigoUserBookingRoute.getBooking();
            journey.addAll(booking.getJourneys());
        }

        if (TextUtils.equals(cancelBooking, StringResources.getString("cancelBooking"))) {
            IndigoUserBookingRoute bookingRoute = viewModel.getBookingRoute().getValue();
            if (bookingRoute == null) {
                return;
            } else if (viewModel.isCancelBookingRestricted(bookingRoute)) {

                return;
            } else if (checkAgentCancellation(bookingRoute, StringResources.getString("cancelBooking"))) {
                return;
            } else {
                // True only for a logged-in user whose stored agent id equals the booking's
                // creating agent id; a logged-out user always gets false.
                bundle.putBoolean("e_booking_created_by_same_user", UserRequestManager.getInstance().isLogined() &&
                        !StringUtils.isEmpty(UserRequestManager.getInstance().getAgentId()) && bookingRoute.getBooking().getInfo().getCreatedAgentId() == Integer.parseInt(UserRequestManager.getInstance().getAgentId()));
                // Cancel booking sends every journey of the booking serialized as JSON, plus the
                // LTC fare flag below; cancel flight sets neither key.
                bundle.putString("selected_journey_list", JsonUtils.toJson(journey));
                bundle.putString("booking_pnr", pnr);
                bundle.putBoolean("from_cancel_flight", false);

                if (booking != null) {
                    bundle.putBoolean("e_any_re_payment", booking.isAnyREPayment());
                    bundle.putString("email", booking.getUserEmail());
                    bundle.putString("last_name", booking.getLastName());
                    bundle.putBoolean("e_ltc_fare_journey",
                            Prime6ERules.getInstance(booking).isLTCFareJourney());
                }

                // Logged-out users must pass OTP verification first, using the booking's home
                // mobile number when a booking is known. The return also skips the analytics
                // event.
                if (!UserRequestManager.getInstance().isLogined()) {
                    navigator.openOtpVerification(bundle, booking == null ? null : booking.getHomeMobileNo());
                    return;
                } else {
                    RefundTypeResponse refundTypeResponse = StringResources.getRefundTypeResponse();
                    // Refund options open only when the refund type configuration exists and is
                    // marked visible. Otherwise cancellation opens directly with an empty refund
                    // choice.
                    if (refundTypeResponse != null && refundTypeResponse.getIsVisible()) {
                        navigator.openRefundOptions(bundle);
                    } else {
                        bundle.putString("e_selected_option_for_refund", "");
                        navigator.openCancellation(bundle);
                    }
                }
                AnalyticsTracker.trackEvent("modify booking" + StringResources.getString("cancelBooking"));
            }
        } else if (TextUtils.equals(cancelBooking, StringResources.getString("cancelFlight"))) {
            IndigoUserBookingRoute bookingRoute = viewModel.getBookingRoute().getValue();
            if (bookingRoute == null) {
                return;
            } else if (viewModel.isCancelFlightRestricted(bookingRoute, true)) {
                return;
            } else if (checkAgentCancellation(bookingRoute, StringResources.getString("cancelFlight"))) {
                return;
            }

            bundle.putBoolean("e_booking_created_by_same_user", UserRequestManager.getInstance().isLogined() &&
                    !StringUtils.isEmpty(UserRequestManager.getInstance().getAgentId()) && bookingRoute.getBooking().getInfo().getCreatedAgentId() == Integer.parseInt(UserRequestManager.getInstance().getAgentId()));
            // This flag is the main difference from the cancel booking branch, which puts false
            // here.
            bundle.putBoolean("from_cancel_flight", true);
            bundle.putString("booking_pnr", pnr);

            if (booking != null) {
                bundle.putBoolean("e_any_re_payment", booking.isAnyREPayment());
                bundle.putString("email", booking.getUserEmail());
                bundle.putString("last_name", booking.getLastName());
            }

            if (!UserRequestManager.getInstance().isLogined()) {
                navigator.openOtpVerification(bundle, booking == null ? null : booking.getHomeMobileNo());
                return;
            } else {
                RefundTypeResponse refundTypeResponse = StringResources.getRefundTypeResponse();
                if (refundTypeResponse != null && refundTypeResponse.getIsVisible()) {
                    navigator.openRefundOptions(bundle);
                } else {
                    bundle.putString("e_selected_option_for_refund", "");
                    navigator.openCancellation(bundle);
                }
            }
            AnalyticsTracker.trackEvent("modify booking" + StringResources.getString("cancelFlight"));
        } else if (TextUtils.equals(cancelBooking, StringResources.getString("updateContactDetails"))) {
            // Flex pay bookings cannot update contacts, so a snackbar explains this and nothing is
            // opened.
            if (viewModel.isFlexPayBooking()) {
                showSnackBar(StringResources.getString("flexPayErrorMsgUpdateContact"), findViewById(R.id.frame_parent_fragment));
                return;
            }
            bundle = new Bundle();

            // Only the first contact's value is passed on. With no booking or no contacts, the
            // update screen opens with an empty bundle.
            if (booking != null) {
                Contact contact = CollectionUtils.getOrNull(booking.getContacts(), 0);
                if (contact != null)
                bundle.putParcelable("contact", contact.getValue());
            }
            navigator.openUpdateContact(bundle);
            AnalyticsTracker.trackEvent("modify booking" + StringResources.getString("updateContactDetails"));
        } else if (TextUtils.equals(cancelBooking, StringResources.getString("undoCheckIn"))) {
            // Undo check-in needs a loaded route with at least one check-in journey and at least
            // one checked-in passenger. The whole route is serialized as JSON for the next screen.
            if (indigoUserBookingRoute != null && !CollectionUtils.isEmpty(indigoUserBookingRoute.getIndigoCheckinJourneys()) && indigoUserBookingRoute.hasAnyOneCheckedIn()) {

                bundle.putString("booking_pnr", pnr);
                bundle.putString("last_name", indigoUserBookingRoute.getBooking().getLastName());
                bundle.putString("e_checkin_journeys", JsonUtils.toJson(indigoUserBookingRoute));
                bundle.putString("email", indigoUserBookingRoute.getBooking().getUserEmail());
                bundle.putString("e_checkin_journeys", JsonUtils.toJson(indigoUserBookingRoute));
                navigator.openUndoCheckIn(bundle);
            } else {
                showSnackBar(StringResources.getString("noUserCheckedin"), findViewById(R.id.frame_parent_fragment));
            }
            // This event is sent whether or not the undo check-in screen could be opened.
            AnalyticsTracker.trackEvent("Post Payment:" + StringResources.getString("undoCheckIn"));
        } else if (TextUtils.equals(cancelBooking, StringResources.getString("changeFlight"))) {
            // Change flight is delegated to the content fragment's action handler and is skipped
            // while either one is null.
            if (contentFragment != null && contentFragment.getActionHandler() != null)
                contentFragment.getActionHandler().onChangeFlight();
        } else if (TextUtils.equals(cancelBooking, StringResources.getString("splitPnr"))) {
            bundle.putString("booking_pnr", pnr);
            navigator.openSplitPnr(bundle);
        }
    }

    @Override
    public void onAlertResult(AlertResult result) {
        // A result with code -100 is ignored; a null result or any other code triggers the same
        // handling as the back button.
        if (result != null && result.getCode() == -100) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onContactUpdate(ContactValue value, boolean showOtp) {
        // Contact edits are applied through the view model, with showOtp passed on unchanged.
        viewModel.updateContact(value, showOtp);
    }
}
