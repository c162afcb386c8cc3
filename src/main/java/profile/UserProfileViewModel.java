package profile;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.SingleLiveEvent;
import in.solsavia.android.App;
import in.solsavia.android.data.local.addPassenger.model.UserDetails;
import in.solsavia.android.data.local.booking.FavoriteDao;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;
import in.solsavia.android.data.local.session.model.TravelDocument;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.remote.booking.model.favorite.request.GetFavoriteTravellerRequest;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import in.solsavia.android.data.remote.booking.model.gst.response.GSTData;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.payments.model.availableCredit.response.Data;
import in.solsavia.android.data.remote.payments.model.availableCredit.response.PaymentCustomerCreditsv2;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;

/**
 * The profile screen and its parts: the signed-in person, their favourite passengers, GST details, travel documents,
 * airline cash and offers (each a list of lines), and the contact update. Close event 1 goes back, 4 closes the app's screens once the profile
 * changed.
 */
public class UserProfileViewModel extends BaseViewModel {
    private final SingleLiveEvent<Integer> closeEvent = new SingleLiveEvent<>();
    private final MutableLiveData<List<String>> lines = new MutableLiveData<>();
    private boolean toolbarVisible = true, indigoCashVisible;

    public UserProfileViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public SingleLiveEvent<Integer> getCloseEvent() {
        return closeEvent;
    }

    public MutableLiveData<List<String>> getLines() {
        return lines;
    }

    public void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
    }

    public void setIndigoCashVisible(boolean visible) {
        indigoCashVisible = visible;
    }

    /** The profile changed: the person is read again. */
    public void onActivityRefresh() {
        loadProfile();
    }

    private static Person person() {
        return UserRequestManager.getInstance().getPersonInfo();
    }

    /** The person's name, e-mail and phone; nothing for a guest. */
    public void loadProfile() {
        Person person = person();
        lines.setValue(person == null ? Collections.emptyList() : java.util.Arrays.asList(person.getName() == null ? ""
                : person.getName().getFirst() + " " + person.getName().getLast(), person.getEmail(), person.getPhoneNumber()));
    }

    /** The favourite passengers saved on the server, by name. */
    public void loadFavourites() {
        execute(true, true, BookingRequestManager.getInstance().getFavoritePassengerFromServer(new GetFavoriteTravellerRequest()), ok -> {
            List<String> names = new ArrayList<>();
            for (FavoritePassenger passenger : new FavoriteDao().getFavPassenger()) names.add(passenger.getName());
            lines.setValue(names);
        }, null);
    }

    /** The GST details saved on the server: name and number. */
    public void loadGstDetails() {
        execute(true, true, BookingRequestManager.getInstance().refreshGSTFromGST(), ok -> {
            List<String> gsts = new ArrayList<>();
            for (GSTData gst : BookingRequestManager.getInstance().getGSTInfoList()) gsts.add(gst.getGstName() + " " + gst.getGstNumber());
            lines.setValue(gsts);
        }, null);
    }

    /** The person's travel documents: type, number and expiry. */
    public void loadDocuments() {
        Person person = person();
        List<String> documents = new ArrayList<>();
        if (person != null && person.getTravelDocuments() != null) for (TravelDocument document : person.getTravelDocuments())
            documents.add(document.getDocumentTypeCode() + " " + document.getNumber() + " " + document.getExpirationDate());
        lines.setValue(documents);
    }

    /** The airline cash the person holds: amount and currency. */
    public void loadCash() {
        execute(true, true, PaymentsRequestManager.getInstance().indigoCashAvailableCredit("INR"), response -> {
            Data data = response.getData() == null ? null : response.getData().getData();
            PaymentCustomerCreditsv2 credit = data == null ? null : data.getPaymentCustomerCreditsv2() != null ? data.getPaymentCustomerCreditsv2()
                    : data.getAvailableCredits() == null ? null : data.getAvailableCredits().getPaymentCustomerCreditsv2();
            lines.setValue(credit == null ? Collections.emptyList() : Collections.singletonList(credit.getAmount() + " " + credit.getCurrencyCode()));
        }, null);
    }

    /** The offers of the promotional banner box: its title. */
    public void loadOffers(String boxName) {
        BannerData offer = App.getInstance().getBanner(boxName);
        lines.setValue(offer.getIsActive() ? Collections.singletonList(offer.getAction_title()) : Collections.emptyList());
    }

    /** The contact update: an e-mail the passenger form refuses gets its message; else the person's e-mail and phone are saved, then the screen goes back. */
    public void updateContact(String email, String phone) {
        Person person = person();
        if (person == null) return;
        UserDetails form = new UserDetails();
        form.setEmailId(email);
        if (form.showEmailError(5)) {
            showError(form.getEmailMessage(5, getApplication()));
            return;
        }
        person.setEmail(email);
        person.setPhoneNumber(phone);
        execute(true, true, UserRequestManager.getInstance().updateProfile(person), ok -> closeEvent.setValue(1), null);
    }
}
