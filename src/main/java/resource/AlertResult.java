package resource;

/**
 * An alert for the user: the message to show and the code of the request or event it belongs to
 * (the api id of a failed call, or a code a screen picks, e.g. 888). -1 means no code.
 */
public class AlertResult {

    /** Shown when a call fails without a message of its own. */
    public static final String DEFAULT_MESSAGE = "Something went wrong. Please try again later.";

    private final String message;
    private final int code;

    public AlertResult() {
        this(DEFAULT_MESSAGE, -1);
    }

    public AlertResult(String message, int code) {
        this.message = message == null || message.isEmpty() ? DEFAULT_MESSAGE : message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "AlertResult{" + code + ": " + message + '}';
    }
}
