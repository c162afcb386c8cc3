/*
 * Second registration step. Its inputs are built at runtime by PersonalDetailsFragment.addFields
 * from the names listed here, and each input is bound to the same-named public field of the
 * activity-shared registration model. The inputs appear in the form in the order the names are
 * listed.
 */
package registrationfragments;

import android.os.Bundle;
import android.view.View;

import in.solsavia.android.R;
import in.solsavia.android.databinding.RewardOtherDetailsFragmentBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.BaseViewModel;

/** Registration step 2: present and permanent address, work, nationality, PAN, the name on the card and where to send it. */
public class OtherDetailsFragment extends BaseFragment<RewardOtherDetailsFragmentBinding, BaseViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.reward_other_details_fragment;
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each name must match a public String field of RewardRegistrationModel exactly as
        // written, or addFields throws IllegalArgumentException carrying that name.
        PersonalDetailsFragment.addFields(this, binding.form, "presentAddress", "residenceType", "presentState", "presentCity",
                "presentPinCode", "presentCountry", "permanentAddress", "permanentResidenceType", "permanentState", "permanentCity",
                "permanentPinCode", "permanentCountry", "officeOccupationDetails", "officeAnualItr", "officeComapnyName",
                "officeDesination", "officeEmailId", "officePermanentAddress", "officeState", "officeCity", "officePinCode",
                "officeCountry", "nationality", "panCardNumber", "nameOfCard", "preferedAddress");
    }
}
