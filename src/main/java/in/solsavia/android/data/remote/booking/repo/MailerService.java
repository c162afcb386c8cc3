/*
 * Posts a boarding-pass email request through IBookingAPI.sendEmail and returns a Single that runs
 * on the IO scheduler and emits on the Android main thread.
 */
package in.solsavia.android.data.remote.booking.repo;

import android.content.Context;

import in.solsavia.android.data.remote.booking.model.mail.request.SendMailRequest;
import in.solsavia.android.network.ApiClientProvider;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;

public class MailerService {

    private Context context;
    private IBookingAPI apiClient;

    public MailerService(Context context) {
        this.context = context;
        this.apiClient = ApiClientProvider.getClient(context).create(IBookingAPI.class);
    }

    /**
     * Each call gets the client again from ApiClientProvider and stores it in the field before
     * sending.
     */
    public Single<Response<SendEmailBoardingPassApiResponse>> sendEmail(SendMailRequest mailRequest) {
        this.apiClient = ApiClientProvider.getClient(context).create(IBookingAPI.class);
        return apiClient.sendEmail(mailRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
