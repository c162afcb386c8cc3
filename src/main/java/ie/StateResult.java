package ie;

/** A state a view model posts for its screen; for now only the error state, with its message. */
public final class StateResult {

    private final boolean error;
    private final String message;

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
}
