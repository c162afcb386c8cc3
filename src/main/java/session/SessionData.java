package session;

/** The analytics state of the app session: who the user is and when the current screen and the flight booking began. */
public class SessionData {
    private String userId;
    private String memberType;
    private String loginStatus;
    private long screenStartTime;
    private long bookFlightStartTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public long getScreenStartTime() {
        return screenStartTime;
    }

    public void setScreenStartTime(long time) {
        screenStartTime = time;
    }

    public long getBookFlightStartTime() {
        return bookFlightStartTime;
    }

    public void setBookFlightStartTime(long time) {
        bookFlightStartTime = time;
    }
}
