/*
 * Profile part that shows the held credit as one amount-and-currency line, requested in INR, under
 * the indigoCash text key.
 */
package profile;

import in.solsavia.android.R;

/** The airline cash the signed-in person holds. */
public class IndigoCashFragment extends ProfileLinesFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_indigo_cash;
    }

    @Override
    protected String getTitle() {
        return "indigoCash";
    }

    @Override
    protected void load(UserProfileViewModel model) {
        model.loadCash();
    }
}
