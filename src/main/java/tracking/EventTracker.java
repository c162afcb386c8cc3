package tracking;

import com.adobe.mobile.Analytics;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;

/**
 * Logs the payment journey's events (name plus the values the step has: booking reference,
 * payment method, order id, message, status ...), with the user profile and the common parameters
 * set on it added to each.
 */
public final class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    private final Map<String, Object> common = new HashMap<>();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** Parameters added to every later event (e.g. the app's firebase parameter model). */
    public synchronized void setFirebaseParams(Object params) {
        common.put("params", String.valueOf(params));
    }

    public synchronized void setUserProfile(Object profile) {
        common.put("userProfile", String.valueOf(profile));
    }

    public synchronized void logEvent(String name, Object... values) {
        Map<String, Object> data = AnalyticsTracker.contextData(values);
        data.putAll(common);
        Analytics.trackAction(name, data);
    }

    public void logClick(Object... values) {
        logEvent("click", values);
    }

    public void logPaymentEvent(Object... values) {
        logEvent("payment_event", values);
    }

    public void trackPaymentAmount(Object... values) {
        logEvent("payment_amount", values);
    }

    public void trackPaymentStep(Object... values) {
        logEvent("payment_step", values);
    }

    public void trackCheckoutStep(Object... values) {
        logEvent("checkout_step", values);
    }

    public void trackPaymentSelected(Object... values) {
        logEvent("payment_selected", values);
    }

    public void trackPaymentSubmitted(Object... values) {
        logEvent("payment_submitted", values);
    }
}
