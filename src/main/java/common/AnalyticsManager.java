package common;

import analytics.Analytics2;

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
            Analytics2.trackEvent("appLaunch");
        }
    }

    public void logRegistrationClick() {
        Analytics2.trackEvent("registrationClick");
    }

    public void onAddPassengerLaunched() {
        Analytics2.trackEvent("addPassengerLaunched");
    }

    public void onAddPassengerClosed() {
        Analytics2.trackEvent("addPassengerClosed");
    }

    /** A click on the payment option at a 1-based position, with the amount payable. */
    public void logPaymentOptionClick(int position, double amount) {
        Analytics2.trackEvent("paymentOptionClick", position, amount);
    }

    /** A wallet chosen (Paytm, Mobikwik, PayZapp, Jana Cash ...), with the amount. */
    public void logWalletSelected(String wallet, double amount) {
        Analytics2.trackEvent("walletSelected", wallet, amount);
    }

    /** A payment by a method (Credit Card, Debit Card, Net Banking, a wallet ...), with the amount. */
    public void trackPayment(String method, double amount) {
        Analytics2.trackEvent("paymentMethod", method, amount);
    }

    public void trackPaymentAmount(double amount) {
        Analytics2.trackEvent("paymentAmount", amount);
    }

    public void trackRewardAmount(double amount) {
        Analytics2.trackEvent("rewardAmount", amount);
    }

    public void trackConvenienceFee(double amount) {
        Analytics2.trackEvent("convenienceFee", amount);
    }

    // Home: a tab or a drawer item opened.
    public void trackCheckIn() {
        Analytics2.trackEvent("checkIn");
    }

    public void trackMyBookings() {
        Analytics2.trackEvent("myBookings");
    }

    public void trackFlightStatus() {
        Analytics2.trackEvent("flightStatus");
    }

    public void trackHealthDeclaration() {
        Analytics2.trackEvent("healthDeclaration");
    }

    public void trackBaggageTag() {
        Analytics2.trackEvent("baggageTag");
    }

    public void trackFlightSchedule() {
        Analytics2.trackEvent("flightSchedule");
    }

    public void trackPlanB() {
        Analytics2.trackEvent("planB");
    }

    public void trackOffers() {
        Analytics2.trackEvent("offers");
    }

    public void trackAddonServices() {
        Analytics2.trackEvent("addonServices");
    }

    public void trackTiffin() {
        Analytics2.trackEvent("tiffin");
    }

    public void trackSpecialAssistance() {
        Analytics2.trackEvent("specialAssistance");
    }

    public void trackWeatherAdvisory() {
        Analytics2.trackEvent("weatherAdvisory");
    }

    public void trackConditionsOfCarriage() {
        Analytics2.trackEvent("conditionsOfCarriage");
    }

    public void trackChatSupport() {
        Analytics2.trackEvent("chatSupport");
    }
}
