/*
 * First registration step, and home of addFields, which both this step and OtherDetailsFragment
 * use to build their forms. addFields gets the activity-scoped RewardRegistrationViewModel, so
 * every step edits one shared model. It creates one single-line input per name, seeded with the
 * current value of that model field. After each change the input writes its trimmed text back into
 * the field through reflection, so the model is current when submit validates it.
 */
package registrationfragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import in.solsavia.android.R;
import in.solsavia.android.data.local.rewards.rewardRegistrationModel.RewardRegistrationModel;
import in.solsavia.android.databinding.RewardPersonalDetailsFragmentBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.BaseViewModel;
import registrationviewmodels.RewardRegistrationViewModel;
import util.StringResources;

/** Registration step 1: the applicant's name, birth date, e-mail and home (state, city, PIN). */
public class PersonalDetailsFragment extends BaseFragment<RewardPersonalDetailsFragmentBinding, BaseViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.reward_personal_details_fragment;
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addFields(this, binding.form, "firstName", "lastName", "dateofBirth", "emailId", "state", "city", "pinCode");
    }

    /** An input (tagged with its name, hinted with its text) for each named field of the screen's form; typing fills the field. */
    static void addFields(Fragment step, LinearLayout form, String... names) {
        // The model is scoped to the activity, not the fragment, so its values persist across
        // steps and are what the view model validates and posts.
        RewardRegistrationModel model = new ViewModelProvider(step.requireActivity()).get(RewardRegistrationViewModel.class).getRegistrationDetails();
        for (String name : names) {
            try {
                // getField finds only public fields; a wrong name throws NoSuchFieldException,
                // which is rethrown below with the name attached.
                Field field = RewardRegistrationModel.class.getField(name);
                EditText input = new EditText(form.getContext());
                input.setTag(name);
                input.setHint(StringResources.getString(name));
                input.setSingleLine();
                // The field is cast to String. The value is seeded before the watcher is attached,
                // so this initial value is not written back into the model.
                input.setText((String) field.get(model));
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // The text is trimmed on every change, so the model holds no leading
                            // or trailing spaces even while the input still shows them.
                            field.set(model, s.toString().trim());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
                form.addView(input);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(name, e);
            }
        }
    }
}
