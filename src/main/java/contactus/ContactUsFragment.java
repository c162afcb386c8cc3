/*
 * Shows the registered office's address, number and e-mail from the view model's contact data, and
 * wires two buttons: one calls the navigator's FAQ screen, the other opens a web view at the
 * data's question base URL. The data is read once, when the view is created.
 */
package contactus;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import contactusviewmodel.ContactUsViewModel;
import in.solsavia.android.R;
import in.solsavia.android.data.local.contactUs.model.ContactData;
import in.solsavia.android.data.local.contactUs.model.RegisterdOffice;
import in.solsavia.android.databinding.FragmentContactUsBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.Navigator;

/** The registered office's address, number and e-mail; on to the questions (FAQ) or the ask-a-question page. */
public class ContactUsFragment extends BaseFragment<FragmentContactUsBinding, ContactUsViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.fragment_contact_us;
    }

    @Override
    protected Class<ContactUsViewModel> getViewModelClass() {
        return ContactUsViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ContactData data = viewModel.getContactData();
        RegisterdOffice office = data == null ? null : data.getRegisterdOffice();
        // With no data or no office, the three text views keep what the layout gives them.
        if (office != null) {
            ((TextView) view.findViewById(R.id.tv_office_address)).setText(office.getAddress());
            ((TextView) view.findViewById(R.id.tv_office_number)).setText(office.getContactNumber());
            ((TextView) view.findViewById(R.id.tv_office_email)).setText(office.getEmailId());
        }
        // One Navigator, bound to the host activity, serves both buttons.
        Navigator navigator = new Navigator(requireActivity());
        view.findViewById(R.id.btn_see_all_faq).setOnClickListener(v -> navigator.openFaq());
        view.findViewById(R.id.btn_ask_question).setOnClickListener(v -> {
            // Without contact data this tap does nothing; the FAQ button has no such check.
            if (data != null) navigator.openWebView(data.getQuestionBaseUrl());
        });
    }
}
