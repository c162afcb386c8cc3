/*
 * Sends a passenger's contact details to the GraphQL endpoint as an editContact mutation.
 * addContactService reads the address, email, name and home phone from a ContactValue and passes
 * each value through escape into a hand-built query string. It wraps that string in a
 * QueryContainerBuilder and posts it with the guest session token stored in shared preferences.
 * The returned Single runs on the IO scheduler and emits on the Android main thread.
 */
package in.solsavia.android.data.remote.booking.repo;

import android.content.Context;

import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.UserAddress;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.booking.model.addContact.response.ContactResponse;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;

public class AddContactService {

    private Context context;
    private IBookingAPI apiClient;

    public AddContactService(Context context) {
        this.context = context;
        this.apiClient = ApiClientProvider.getClient(context).create(IBookingAPI.class);
    }

    public Single<Response<GraphContainer<ContactResponse>>> addContactService(ContactValue contact) {

        // The contact, its address and its name must be non-null, because escape only guards the
        // leaf values; a null UserAddress or name throws NullPointerException while the string is
        // built.
        UserAddress address=contact.getUserAddress();

        // Values are placed inside the query text instead of being passed as GraphQL variables, so
        // each one goes through escape; country, contact type, culture, distribution, notification
        // and phone type are fixed here.
        String query="mutation editContact { " +
                "indigoBookingContactRoute(request:{ address :" +
                "{ city:\"\"" +
                ",countryCode: \"IN\" , " +
                "lineOne: \"" + escape(address.getLineOne()) + "\" , lineTwo: \"" + escape(address.getLineTwo()) + "\" , lineThree: \"" + escape(address.getLineThree()) + "\" , " +
                "postalCode: \"" + escape(address.getPostalCode()) + "\"} , " +
                "contactTypeCode: \"P\" , " +
                "cultureCode: \"en-US\" ," +
                " customerNumber: \"\" , " +
                "distributionOption:EMAIL , " +
                "emailAddress: \"" + escape(contact.getEmailAddress()) + "\" ," +
                "notificationPreference:  None," +
                " name :{ first: \"" + escape(contact.getName().getFirst()) + "\" , last: \"" + escape(contact.getName().getLast()) + "\" , title: \"" + escape(contact.getName().getTitle()) + "\"}" +
                " , phoneNumbers :" +
                "{ number: \"" + escape(contact.getHomePhoneNumber()) + "\" , " +
                "type:Home} })}";

        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setOperationName("editContact")
                .setVariable("")
                .setQuery(query);

        // Sent unchanged as the Authorization header of addContact.
        String sessionToken = SharedPrefHandler.getInstance(context).getString("sessionTokenGuest");

        return apiClient.addContact(sessionToken, queryContainerBuilder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    // Escapes characters that would end or break a GraphQL string literal
    private static String escape(Object value) {
        if (value == null) {
            return "";
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again: input a\b"c becomes a\\b\"c.
        return value.toString().replace("\\", "\\\\").replace("\"", "\\\"");
    }

}
