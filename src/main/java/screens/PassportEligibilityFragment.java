/*
 * Builds one row per declaration from the view model, each with a check box that shows only when
 * that declaration is marked mandatory, and reports each tick change to the view model by row
 * position. The continue button leaves the decision to the view model. When it emits event 1, the
 * passport info screen opens with the view model's extras and the activity finishes.
 */
package screens;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import eligibility.PassportEligibilityViewModel;
import in.solsavia.android.R;
import in.solsavia.android.data.remote.passportVisa.DeclarationModel;
import in.solsavia.android.databinding.FragmentPassportEligibilityBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.Navigator;

/** The declarations, a mandatory one with its check box; continue opens the passport form in place of this screen. */
public class PassportEligibilityFragment extends BaseFragment<FragmentPassportEligibilityBinding, PassportEligibilityViewModel> {

    public static PassportEligibilityFragment newInstance() {
        return new PassportEligibilityFragment();
    }

    public static String getScreenName() {
        return "PassportEligibility";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_passport_eligibility;
    }

    @Override
    protected Class<PassportEligibilityViewModel> getViewModelClass() {
        return PassportEligibilityViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayout list = view.findViewById(R.id.declaration_list);
        for (int i = 0; i < viewModel.getDeclarations().size(); i++) {
            DeclarationModel declaration = viewModel.getDeclarations().get(i);
            // The row is inflated with attachToRoot false so it takes the list's layout params,
            // and it is added explicitly at the end of the loop.
            View item = getLayoutInflater().inflate(R.layout.item_passport_eligibility, list, false);
            ((TextView) item.findViewById(R.id.title)).setText(declaration.getDeclaration());
            CheckBox check = item.findViewById(R.id.cb_declaration);
            check.setVisibility(declaration.isMandatoryVisaCheck() ? View.VISIBLE : View.GONE);
            check.setText(declaration.getMandatoryVisaCheckDeclaration());
            // The lambda cannot capture the loop variable, so the index is copied. The third
            // declaration's box reports position 2, matching its index in getDeclarations().
            int position = i;
            check.setOnCheckedChangeListener((button, checked) -> viewModel.setTicked(position, checked));
            list.addView(item);
        }
        view.findViewById(R.id.btn_eligibility_continue).setOnClickListener(v -> viewModel.onContinueClick());
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a later event cannot navigate from a dead view.
        viewModel.getTriggerEventToView().observe(getViewLifecycleOwner(), event -> {
            if (event == 1) {
                new Navigator(requireActivity()).openPassportInfo(viewModel.getExtras());
                requireActivity().finish();
            }
        });
    }
}
