package in.solsavia.android.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Opens the app's screens from an activity, each with the extras that screen reads. */
public class Navigator {
    private static final String SCREENS = "in.solsavia.android.ui.modules.";
    static final String HOME = SCREENS + "home.HomeActivity";
    static final String LOGIN = SCREENS + "login.LoginActivity";
    static final String LANDING = SCREENS + "login.LandingActivity";
    static final String WEB = SCREENS + "weburl.WebActivity";

    private final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    private Intent intent(String screen, Bundle extras, boolean clearTask) {
        Intent intent = new Intent().setClassName(activity, screen);
        if (extras != null) intent.putExtras(extras);
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private void open(String screen, Bundle extras, boolean clearTask) {
        activity.startActivity(intent(screen, extras, clearTask));
        if (clearTask) activity.finish();
    }

    /** Home; data goes on as the "e_data" bundle (deep-link target, push payload). */
    public void launchHome(boolean clearTask, Bundle data) {
        Bundle extras = new Bundle();
        if (data != null) extras.putBundle("e_data", data);
        open(HOME, extras, clearTask);
    }

    public void launchLogin() {
        open(LOGIN, null, false);
    }

    public void launchOnboarding(boolean clearTask) {
        open(LANDING, null, clearTask);
    }

    /** Signs the person out (UserRequestManager.clearAllDataOnLogout), then back to the start, with the login screen's choices; the finished sign-in no longer closes them. */
    public void logout() {
        in.solsavia.android.data.remote.user.repo.UserRequestManager.getInstance().clearAllDataOnLogout();
        in.solsavia.android.App.getInstance().getFinishLoginEvent().setValue(false);
        open(LANDING, null, true);
    }

    public void openWebView(String url) {
        Bundle extras = new Bundle();
        extras.putString("weburl", url);
        open(WEB, extras, false);
    }

    public void openWebView(Bundle extras) {
        open(WEB, extras, false);
    }

    public void openWebView(Bundle extras, int requestCode) {
        activity.startActivityForResult(intent(WEB, extras, false), requestCode);
    }

    /** The gateway's web form ("html_string"); PaymentWebActivity returns its encResp and orderNo. */
    public void openPaymentWeb(Bundle extras, int requestCode) {
        activity.startActivityForResult(intent(SCREENS + "payment.PaymentWebActivity", extras, false), requestCode);
    }

    public void openContactUs() {
        open(SCREENS + "contactUs.ContactUsActivity", null, false);
    }

    /** One scratch card, the "e_data" extra. */
    public void openScratchCard(Bundle extras) {
        open(SCREENS + "scratchCard.activity.ScratchCardActivity", extras, false);
    }

    private Bundle pendingRedirect;

    /** The web page (openWebView's extras) to go on to once the user has logged in; null: none. */
    public void setPendingRedirect(Bundle redirect) {
        pendingRedirect = redirect;
    }

    /** After the login screen: a logged-in user goes on to the pending redirect, if any. */
    public void handleLoginResult(boolean loggedIn, Bundle data) {
        if (loggedIn && pendingRedirect != null) {
            Bundle redirect = pendingRedirect;
            pendingRedirect = null;
            openWebView(redirect);
        }
    }

    public void openFaq() {
        open(SCREENS + "faq.FaqActivity", null, false);
    }

    /** The user's scratch cards ("e_data": the cards). */
    public void openScratchCards(Bundle extras) {
        open(SCREENS + "scratchCard.activity.ScratchCardListActivity", extras, false);
    }

    /** The passport and visa declarations of the passengers ("e_data"), before their passport form. */
    public void openPassportEligibility(Bundle extras) {
        open(SCREENS + "passportEligibility.PassportEligibilityActivity", extras, false);
    }

    /** The passport form of the passengers ("e_data": their UserDetails). */
    public void openPassportInfo(Bundle extras) {
        open(SCREENS + "passportInfo.PassportInfoActivity", extras, false);
    }

    /** The pass of a journey ("pnr", "journey_key"); without them, the list of the passes. */
    public void openBoardingPass(Bundle extras) {
        open(SCREENS + (extras == null ? "boarding.boardingPass.BoardingPassListActivity" : "boarding.boardingPass.BoardingPassActivity"), extras, false);
    }

    /** The list of the passes (a BoardingPassFragment given no journey) in the list screen's frame. */
    public void openBoardingPassList(Bundle extras) {
        showFragment(SCREENS + "boarding.boardingPass.BoardingPassFragment", extras);
    }

    /** The search results list, built from the results screen's extras, in its frame. */
    public void openSearchResult(Bundle extras) {
        FragmentActivity host = (FragmentActivity) activity;
        Fragment fragment = host.getSupportFragmentManager().getFragmentFactory()
                .instantiate(host.getClassLoader(), SCREENS + "searchResult.SearchFlightResultFragment");
        fragment.setArguments(extras);
        host.getSupportFragmentManager().beginTransaction().replace(in.solsavia.android.R.id.frame_parent_fragment, fragment).commitNow();
    }

    /** Closes the screen, with RESULT_OK (ok) or RESULT_CANCELED and data. */
    public void closeActivity(boolean ok, Intent data) {
        activity.setResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        activity.finish();
    }

    public void openRegistration() {
        open(SCREENS + "registration.UserRegistrationActivity", null, false);
    }

    /** The rewards home, for a result under requestCode. */
    public void openRewards(Bundle extras, int requestCode) {
        activity.startActivityForResult(intent(SCREENS + "sixERewards.RewardHomeActivity", extras, false), requestCode);
    }

    /** The app's languages (English, Hindi): the one picked becomes the app's and its strings are read again. */
    public void openLanguageSettings() {
        String[] codes = {"en", "hi"};
        new android.app.AlertDialog.Builder(activity).setItems(new String[]{"English", "\u0939\u093f\u0928\u094d\u0926\u0940"}, (dialog, which) -> {
            in.solsavia.android.App.getInstance().setLanguageCode(codes[which]);
            in.solsavia.android.data.persistent.SharedPrefHandler.getInstance(activity).saveLanguageKey("languageCode", codes[which]);
            util.StringResources.reload();
        }).show();
    }

    /** The stored pushes; tab selects the list shown first. */
    public void openNotifications(int tab) {
        Bundle extras = new Bundle();
        extras.putInt("tab", tab);
        open(SCREENS + "notification.NotificationActivity", extras, false);
    }

    public void goBack() {
        activity.onBackPressed();
    }

    public void finishWithResult(int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }

    /** The fragment of that class in the screen's frame, under its simple name, with extras as its arguments. */
    private Fragment showFragment(String className, Bundle extras) {
        FragmentActivity host = (FragmentActivity) activity;
        Fragment fragment = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), className);
        fragment.setArguments(extras);
        host.getSupportFragmentManager().beginTransaction().replace(in.solsavia.android.R.id.frame_parent_fragment, fragment,
                fragment.getClass().getSimpleName()).commitNow();
        return fragment;
    }

    /** The booking details (bookingscreen.BookingFragment) in the frame, with the screen's extras. */
    @SuppressWarnings("unchecked")
    public <F extends Fragment> F openBookingDetails(Bundle extras) {
        return (F) showFragment("bookingscreen.BookingFragment", extras);
    }

    /** The booking's screen (confirmation after a payment: "record_locator", "email", "last_name"); clearTask starts it afresh. */
    public void openBookingDetails(Bundle extras, boolean clearTask) {
        open(SCREENS + "bookingDetail.BookingDetailsActivity", extras, clearTask);
    }

    /** Check-in after a payment made in it ("e_data": the passenger, "journey_key"). */
    public void openCheckInFlow(Bundle extras) {
        open(SCREENS + "boarding.checkInDetail.CheckInActivity", extras, false);
    }

    /** What the booking's waive-off promo takes off (its message), over the screen. */
    public void openWaiveOffPromoDetails(in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute route, String title, int openFrom) {
        new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(title)
                .setMessage(route == null ? "" : route.getMessage()).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Find a booking by PNR; clearTask starts it afresh. */
    public void openEditBooking(boolean clearTask) {
        open(SCREENS + "editBooking.EditBookingActivity", null, clearTask);
    }

    public void showFindBookingDialog() {
        openEditBooking(false);
    }

    /** Cancels the flights picked ("from_cancel_flight") or the whole booking. */
    public void openCancellation(Bundle extras) {
        open(SCREENS + (extras.getBoolean("from_cancel_flight") ? "editBooking.cancelFlight.CancelFlightActivity"
                : "editBooking.cancelBooking.CancelBookingActivity"), extras, false);
    }

    /** The refund options of remote config "refund_type"; the one picked goes on as "e_selected_option_for_refund". */
    public void openRefundOptions(Bundle extras) {
        java.util.List<in.solsavia.android.data.local.bookingDetail.model.refundPayment.RefundType> types =
                util.StringResources.getRefundTypeResponse().getRefundTypes();
        String[] titles = new String[types == null ? 0 : types.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = types.get(i).getTitle();
        new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(util.StringResources.getRefundTypeResponse().getSubtitle())
                .setItems(titles, (dialog, which) -> {
                    extras.putString("e_selected_option_for_refund", types.get(which).getType());
                    openCancellation(extras);
                }).show();
    }

    /** A guest proves the booking is theirs by the OTP login on its mobile number, then acts again. */
    public void openOtpVerification(Bundle extras, String mobileNumber) {
        extras.putString("mobile_number", mobileNumber);
        open(LOGIN, extras, false);
    }

    /** The contact update form of the booking (bookingdetail.UpdateContactSheet). */
    public void openUpdateContact(Bundle extras) {
        FragmentActivity host = (FragmentActivity) activity;
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) host.getSupportFragmentManager()
                .getFragmentFactory().instantiate(host.getClassLoader(), "bookingdetail.UpdateContactSheet");
        sheet.setArguments(extras);
        sheet.show(host.getSupportFragmentManager(), "UpdateContactSheet");
    }

    /** The check-in of the booking, where the check-in of its checked-in journeys ("e_checkin_journeys") is undone. */
    public void openUndoCheckIn(Bundle extras) {
        open(SCREENS + "boarding.checkInDetail.CheckInActivity", extras, false);
    }

    /** Splitting passengers off the booking "booking_pnr": as tabs when the app's setting splitPNRtype is 1. */
    public void openSplitPnr(Bundle extras) {
        open(SCREENS + "editBooking.splitpnr." + (util.AppConfig.getConfig().getSplitPNRtype() == 1 ? "SplitPNRTabViewActivity" : "SplitPNRActivity"),
                extras, false);
    }

    /** A passenger of the booking is checked in: it can't be cancelled. */
    public void showCheckedInError() {
        new androidx.appcompat.app.AlertDialog.Builder(activity).setMessage(util.StringResources.getString("cancelCheckedInError"))
                .setCancelable(false).setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish()).show();
    }

    /** The review of the flights picked for cancelling (cancelflight.ReviewFlightFragment), kept on the back stack. */
    public void openReviewFlight(Bundle extras) {
        FragmentActivity host = (FragmentActivity) activity;
        Fragment fragment = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), "cancelflight.ReviewFlightFragment");
        fragment.setArguments(extras);
        host.getSupportFragmentManager().beginTransaction().replace(in.solsavia.android.R.id.frame_parent_fragment, fragment,
                "ReviewFlightFragment").addToBackStack("ReviewFlightFragment").commit();
    }

    /** On from the cancel-flight information to picking the flights (cancelflight.CancelFlightFragment). */
    public void continueCancellation(Bundle extras) {
        showFragment("cancelflight.CancelFlightFragment", extras);
    }

    public Fragment findFragmentByTag(String tag) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The fragment of that class in the frame, on the back stack (its screen closes on the last one's back). */
    private void pushFragment(String className, Bundle extras) {
        FragmentActivity host = (FragmentActivity) activity;
        Fragment fragment = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), className);
        fragment.setArguments(extras);
        String tag = fragment.getClass().getSimpleName();
        host.getSupportFragmentManager().beginTransaction().replace(in.solsavia.android.R.id.frame_parent_fragment, fragment, tag)
                .addToBackStack(tag).commit();
    }

    /** A part ("summary", "details", "offer", "help", "benefit") of the rewards programme (rewardhome.RewardDetailFragment). */
    private void openRewardSection(String section, Bundle extras) {
        extras.putString("section", section);
        pushFragment("rewardhome.RewardDetailFragment", extras);
    }

    public void openRewardSummary(Bundle extras) {
        openRewardSection("summary", extras);
    }

    /** The points earned and redeemed (IndigoRewardsFragment). */
    public void openRewardHistory(Bundle extras) {
        pushFragment(SCREENS + "userProfile.indigoRewards.IndigoRewardsFragment", extras);
    }

    public void openRewardDetails(Bundle extras) {
        openRewardSection("details", extras);
    }

    public void openRewardOfferDetails(Bundle extras) {
        openRewardSection("offer", extras);
    }

    public void openRewardHelp(Bundle extras) {
        openRewardSection("help", extras);
    }

    public void openRewardBenefit(Bundle extras) {
        openRewardSection("benefit", extras);
    }

    /** A rewards screen (RewardHomeChildActivity) of data's "type" (BookingConstants.NavigationType.REWARD_*). */
    public void openRewardChild(Bundle data) {
        Bundle extras = new Bundle();
        extras.putBundle("e_data", data);
        open(SCREENS + "sixERewards.RewardHomeChildActivity", extras, false);
    }

    public void openRewardBenefits() {
        open(SCREENS + "userProfile.rewardsBenefits.RewardBenefitActivity", null, false);
    }

    /** The card application (three steps); it answers 5 once sent. */
    public void openRewardRegistration(int requestCode) {
        activity.startActivityForResult(intent(SCREENS + "sixERewards.rewardRegistration.RewardRegistrationActivity", null, false), requestCode);
    }

    /** Registration step 2. */
    public void showOtherDetails(Bundle extras) {
        pushFragment("registrationfragments.OtherDetailsFragment", extras);
    }

    /** Registration step 3: the application's result. */
    public void showRegistrationResult(Bundle extras) {
        pushFragment("registrationfragments.ResultFragment", extras);
    }

    /** The V2 payment screen's pages (paymentV2.PaymentPageFragment): "page" is options, card, upi, netbanking, wallet or fnpl. */
    private static final String PAYMENT_PAGE = SCREENS + "paymentV2.PaymentPageFragment";

    /** The V2 payment screen's first page, its methods, from the screen's extras. */
    public void handleIntentExtras(Bundle extras) {
        showFragment(PAYMENT_PAGE, extras == null ? new Bundle() : extras);
    }

    private void openPaymentPage(String page, Bundle extras) {
        extras.putString("page", page);
        pushFragment(PAYMENT_PAGE, extras);
    }

    public void navigateToCardPayment(Bundle extras) {
        openPaymentPage("card", extras);
    }

    public void navigateToUpiPayment(Bundle extras) {
        openPaymentPage("upi", extras);
    }

    public void navigateToNetBanking(Bundle extras) {
        openPaymentPage("netbanking", extras);
    }

    public void navigateToWalletPayment(Bundle extras) {
        openPaymentPage("wallet", extras);
    }

    public void navigateToFlyNowPayLater(Bundle extras) {
        openPaymentPage("fnpl", extras);
    }

    /** Leaving the payment methods: back where the payment was opened from. */
    public void navigateFromPaymentOptions(Object paymentOptions) {
        goBack();
    }

    /** The booking's review, with the price summary of the payment; the extras of the screen it is opened from (booking_pnr) go on. */
    public void openReview(Object priceSummary) {
        open(SCREENS + "editBooking.reviewBooking.ReviewBookingActivity", activity.getIntent().getExtras(), false);
    }
}
