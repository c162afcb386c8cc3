package tracking;

/** How the user signed in last ("FB" for Facebook), for the app's session. */
public final class LoginTypeTracker {
    private static final LoginTypeTracker INSTANCE = new LoginTypeTracker();
    private String loginType;

    public static LoginTypeTracker getInstance() { return INSTANCE; }

    public void setLoginType(String loginType) { this.loginType = loginType; }
}
