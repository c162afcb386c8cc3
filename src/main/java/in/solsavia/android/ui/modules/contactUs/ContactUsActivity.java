package in.solsavia.android.ui.modules.contactUs;

import in.solsavia.android.databinding.ActivityContactUsBinding;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import contactus.ContactUsFragment;
import contactusviewmodel.ContactUsViewModel;

/**
* The ContactUsActivity class
*
* To show Contact Us screen
*
*/
public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding, ContactUsViewModel> {

    /**
   * Overriding parent method {@link BaseActivity#setupView()}
   *
   * It will initialise all UI element of Activity
   *
   */
    @Override
    public void initViews() {
        // The screen name is recorded as the literal "ContactUsFragment" right after that fragment
        // is added, since it is the only fragment this activity shows.
        super.initViews();
        setContentView(R.layout.activity_contact_us);

        addFragment(new ContactUsFragment(), false, false);
        App.getInstance().setCurrentScreen("ContactUsFragment");
    }

    /**
     * returning the Contact Us Activity view model class
     * @return class ContactUsViewModel
     */
    @Override
    protected Class<ContactUsViewModel> getViewModelClass() {
        return ContactUsViewModel.class;
    }
}
