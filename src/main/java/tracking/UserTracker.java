package tracking;

import analytics.AnalyticsTracker;

/** The user's analytics properties: how they signed in and who they are. */
public final class UserTracker {
    private static final UserTracker INSTANCE = new UserTracker();
    private String loginMethod = "";

    public static UserTracker getInstance() {
        return INSTANCE;
    }

    /** "OTP" or "FB". */
    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    /** Sends the user's properties, with the login method. */
    public void setUserProperties(String userId, String loginStatus, String userType, String memberType) {
        AnalyticsTracker.trackEvent("userProperties", userId, loginStatus, userType, memberType, loginMethod);
    }
}
