package contactusviewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.solsavia.android.data.local.contactUs.model.ContactData;
import in.solsavia.android.ui.base.BaseViewModel;
import util.AppConfig;
import utils.JsonUtils;

/** The contact-us content: offices, questions and the ask-a-question page (remote config "contact_us", JSON). */
public class ContactUsViewModel extends BaseViewModel {
    private ContactData contactData;

    public ContactUsViewModel(@NonNull Application application) {
        super(application);
    }

    /** The contact-us content; null when the setting is absent. */
    public static ContactData loadContactData() {
        return JsonUtils.fromJson(AppConfig.getString("contact_us"), ContactData.class);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        contactData = loadContactData();
    }

    public ContactData getContactData() {
        return contactData;
    }
}
