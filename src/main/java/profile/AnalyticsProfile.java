package profile;

import in.solsavia.android.data.local.fireBaseAnalytics.UserParams;

/** The user's analytics profile: the user parameters sent with events. */
public class AnalyticsProfile {
    private UserParams userParams;

    public UserParams getUserParams() {
        return userParams;
    }

    public void setUserParams(UserParams userParams) {
        this.userParams = userParams;
    }
}
