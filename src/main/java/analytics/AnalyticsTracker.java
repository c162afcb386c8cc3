package analytics;

import com.adobe.mobile.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics calls, sent to Adobe Analytics: screen views as states, everything else as
 * actions. The values a call passes go along as context data "value1", "value2" ... (as text).
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    /** Context data of the values, in order; nulls are left out. */
    public static Map<String, Object> contextData(Object... values) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i] != null) {
                data.put("value" + (i + 1), String.valueOf(values[i]));
            }
        }
        return data;
    }

    /** Sends the action with the values. */
    public static void trackEvent(String action, Object... values) {
        Analytics.trackAction(action, contextData(values));
    }

    /** An event sent with the user's analytics profile first: its values go as for trackEvent. */
    public static void trackEvent(profile.AnalyticsProfile profile, Object... values) {
        trackEvent("event", values);
    }

    public static void trackScreenView(Object... values) {
        Analytics.trackState("screenView", contextData(values));
    }

    public static void logEvent(String label) {
        trackEvent("event", label);
    }

    public static void logAction(String label) {
        trackEvent("action", label);
    }

    public static void trackClick(String label) {
        trackEvent("click", label);
    }

    public static void trackBannerClick(Object... values) {
        trackEvent("bannerClick", values);
    }

    public static void trackPaymentStatus(Object... values) {
        trackEvent("paymentStatus", values);
    }

    public static void trackBookingStatus(Object... values) {
        trackEvent("bookingStatus", values);
    }

    public static void trackPaymentPage(Object... values) {
        trackEvent("paymentPage", values);
    }

    public static void trackPayment(Object... values) {
        trackEvent("payment", values);
    }

    public static void trackPaymentClick(Object... values) {
        trackEvent("paymentClick", values);
    }

    public static void trackModifyBookingPayment(Object... values) {
        trackEvent("modifyBookingPayment", values);
    }

    public static void trackScreenExit(Object... values) {
        trackEvent("screenExit", values);
    }

    public static void trackPageError(Object... values) {
        trackEvent("pageError", values);
    }

    public static void trackNotification(Object... values) {
        trackEvent("notification", values);
    }

    public static void trackCheckIn() {
        trackEvent("checkIn");
    }

    public static void trackCancel() {
        trackEvent("paymentCancel");
    }

    public static void trackBookingSuccess(Object... values) {
        trackEvent("bookingSuccess", values);
    }

    public static void trackAddOnPurchase(Object... values) {
        trackEvent("addOnPurchase", values);
    }

    public static void trackPnr(Object... values) {
        trackEvent("pnr", values);
    }
}
