package faqviewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import contactusviewmodel.ContactUsViewModel;
import in.solsavia.android.data.local.contactUs.model.ContactData;
import in.solsavia.android.data.local.contactUs.model.FaqModel;
import in.solsavia.android.ui.base.BaseViewModel;

/** The questions of the contact-us content; a tapped one opens or closes its answer. */
public class FaqViewModel extends BaseViewModel {
    private List<FaqModel> faqs = new ArrayList<>();

    public FaqViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        ContactData data = ContactUsViewModel.loadContactData();
        if (data != null && data.getFaq() != null) faqs = data.getFaq();
    }

    public List<FaqModel> getFaqs() {
        return faqs;
    }

    /** Opens the answer of the question at position, or closes it when open. */
    public void onFaqClick(int position) {
        FaqModel faq = faqs.get(position);
        faq.setItemClicked(!faq.isItemClicked());
    }
}
