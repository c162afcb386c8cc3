/*
 * Two-level holder that lets the checkout's error JSON be parsed down to a readable description.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.response;

/** The Razorpay checkout's failure text: {"error": {"description": …}}. */
public class RazorPayError {
    /**
     * Null when the JSON has no error object, so check it before calling getDescription.
     */
    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
