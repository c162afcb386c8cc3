package common;

import analytics.AnalyticsTracker;

/** Analytics of the registration, add-passenger and payment-option screens. */
public final class AnalyticsManager {

    public static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private boolean initialized;

    private AnalyticsManager() {
    }

    /** Marks the app start; later calls do nothing. */
    public synchronized void initialize() {
        if (!initialized) {
            initialized = true;
            AnalyticsTracker.trackEvent("appLaunch");
        }
    }

    public void logRegistrationClick() {
        AnalyticsTracker.trackEvent("registrationClick");
    }

    public void onAddPassengerLaunched() {
        AnalyticsTracker.trackEvent("addPassengerLaunched");
    }

    public void onAddPassengerClosed() {
        AnalyticsTracker.trackEvent("addPassengerClosed");
    }

    /** A click on the payment option at a 1-based position, with the amount payable. */
    public void logPaymentOptionClick(int position, double amount) {
        AnalyticsTracker.trackEvent("paymentOptionClick", position, amount);
    }

    /** A wallet chosen (Paytm, Mobikwik, PayZapp, Jana Cash ...), with the amount. */
    public void logWalletSelected(String wallet, double amount) {
        AnalyticsTracker.trackEvent("walletSelected", wallet, amount);
    }

    /** A payment by a method (Credit Card, Debit Card, Net Banking, a wallet ...), with the amount. */
    public void trackPayment(String method, double amount) {
        AnalyticsTracker.trackEvent("paymentMethod", method, amount);
    }

    public void trackPaymentAmount(double amount) {
        AnalyticsTracker.trackEvent("paymentAmount", amount);
    }

    public void trackRewardAmount(double amount) {
        AnalyticsTracker.trackEvent("rewardAmount", amount);
    }

    public void trackConvenienceFee(double amount) {
        AnalyticsTracker.trackEvent("convenienceFee", amount);
    }

    // Home: a tab or a drawer item opened.
    public void trackCheckIn() {
        AnalyticsTracker.trackEvent("checkIn");
    }

    public void trackMyBookings() {
        AnalyticsTracker.trackEvent("myBookings");
    }

    public void trackFlightStatus() {
        AnalyticsTracker.trackEvent("flightStatus");
    }

    public void trackHealthDeclaration() {
        AnalyticsTracker.trackEvent("healthDeclaration");
    }

    public void trackBaggageTag() {
        AnalyticsTracker.trackEvent("baggageTag");
    }

    public void trackFlightSchedule() {
        AnalyticsTracker.trackEvent("flightSchedule");
    }

    public void trackPlanB() {
        AnalyticsTracker.trackEvent("planB");
    }

    public void trackOffers() {
        AnalyticsTracker.trackEvent("offers");
    }

    public void trackAddonServices() {
        AnalyticsTracker.trackEvent("addonServices");
    }

    public void trackTiffin() {
        AnalyticsTracker.trackEvent("tiffin");
    }

    public void trackSpecialAssistance() {
        AnalyticsTracker.trackEvent("specialAssistance");
    }

    public void trackWeatherAdvisory() {
        AnalyticsTracker.trackEvent("weatherAdvisory");
    }

    public void trackConditionsOfCarriage() {
        AnalyticsTracker.trackEvent("conditionsOfCarriage");
    }

    public void trackChatSupport() {
        AnalyticsTracker.trackEvent("chatSupport");
    }
}
