package in.solsavia.android.data.remote.booking.repo;

import android.content.Context;

import in.solsavia.android.data.remote.booking.model.mail.request.SendMailRequest;
import in.solsavia.android.network.ApiClientProvider;

import kn.w_2;

import mn.a_2;

import retrofit2.Response;

public class MailerService {

    private Context context;
    private IBookingAPI apiClient;

    public MailerService(Context context) {
        this.context = context;
        this.apiClient = ApiClientProvider.getApiClient(context).create(IBookingAPI.class);
    }

    /**
     * Replaces apiClient with a mail client on every call. The mail request therefore never goes
     * through the client created in the constructor.
     */
    public w_2<Response<SendEmailBoardingPassApiResponse>> sendEmail(SendMailRequest mailRequest) {
        this.apiClient = ApiClientProvider.getMailClient(context).create(IBookingAPI.class);
        return apiClient.sendEmail(mailRequest).A(ho.a_2.b()).s(a_2.c());
    }
}
