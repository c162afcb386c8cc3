package in.solsavia.android.data.remote.booking.model.mail.request;

/** The body of OTP/SendEmailBoardingPass, handed on as the screen builds it. */
public class SendMailRequest {
}
