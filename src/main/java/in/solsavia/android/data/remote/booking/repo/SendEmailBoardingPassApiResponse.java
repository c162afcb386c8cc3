package in.solsavia.android.data.remote.booking.repo;

import com.google.gson.annotations.SerializedName;

/** The answer of OTP/SendEmailBoardingPass: a number, negative when the mail was not sent. */
public class SendEmailBoardingPassApiResponse {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
