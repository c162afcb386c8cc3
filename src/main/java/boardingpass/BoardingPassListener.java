package boardingpass;

import in.solsavia.android.data.remote.booking.model.mail.request.SendMailRequest;

/** What the boarding pass screens hear from their passes. */
public final class BoardingPassListener {
    private BoardingPassListener() {
    }

    /** The host of a pass: mails it. */
    public interface Callback {
        void sendMail(SendMailRequest sendMailRequest);
    }
}
