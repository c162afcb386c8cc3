/*
 * Fills two inputs with the signed-in person's e-mail and phone when a person is stored. On save
 * it hands the trimmed values to the activity-scoped profile view model, which checks the e-mail
 * and sends the update.
 */
package profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import in.solsavia.android.R;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.databinding.FragmentEditProfileBinding;
import in.solsavia.android.ui.base.BaseFragment;

/** The contact update: the signed-in person's e-mail and phone; save sends them, and the profile goes back. */
public class EditProfileFragment extends BaseFragment<FragmentEditProfileBinding, UserProfileViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    protected Class<UserProfileViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText email = view.findViewById(R.id.profile_email), phone = view.findViewById(R.id.profile_phone);
        Person person = UserRequestManager.getInstance().getPersonInfo();
        // With no stored person the fields stay empty, and updateContact then returns without
        // saving.
        if (person != null) {
            email.setText(person.getEmail());
            phone.setText(person.getPhoneNumber());
        }
        // The screen's view model: its close event takes the screen back once saved.
        UserProfileViewModel profile = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(UserProfileViewModel.class);
        // Values are trimmed first, so surrounding spaces never reach the e-mail check or the
        // server.
        view.findViewById(R.id.profile_save).setOnClickListener(v -> profile.updateContact(email.getText().toString().trim(), phone.getText().toString().trim()));
    }
}
