package resource;

/**
 * A state a view model posts for its screen; for now only the error state: its message, the alert
 * behind it (if any) and how to show it (BookingConstants.DisplayType, 0 for the screen's default).
 */
public final class StateResult {

    private final boolean error;
    private final String message;
    private AlertResult alert;
    private int displayType;

    private StateResult(boolean error, String message) {
        this.error = error;
        this.message = message;
    }

    public static StateResult error(String message) {
        return new StateResult(true, message);
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public AlertResult getAlert() {
        return alert;
    }

    public void setAlert(AlertResult alert) {
        this.alert = alert;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }
}
