package profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseFragment;
import util.StringResources;

/** A part of the profile shown as a title and one line an item; load asks the view model for the items. */
public abstract class ProfileLinesFragment extends BaseFragment<ViewDataBinding, UserProfileViewModel> {

    @Override
    protected Class<UserProfileViewModel> getViewModelClass() {
        return UserProfileViewModel.class;
    }

    /** The title (a text key). */
    protected abstract String getTitle();

    protected abstract void load(UserProfileViewModel model);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(StringResources.getString(getTitle()));
        TextView text = view.findViewById(R.id.text);
        viewModel.getLines().observe(getViewLifecycleOwner(), items -> text.setText(TextUtils.join("\n", items)));
        load(viewModel);
    }
}
