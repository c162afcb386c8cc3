/*
 * Shows a banner box's title as a profile line and opens the box's action URL in a web view when
 * the text is tapped. The box name and the title key come from the arguments, with defaults.
 */
package profile;

import android.os.Bundle;
import android.view.View;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.Navigator;

/** The offers: the promotional banner of the box "mBoxName" under the header "e_offer_header"; tapping it opens its link. */
public class OffersFragment extends ProfileLinesFragment {

    private String box() {
        // Falls back to offersMbox both with no arguments and with the key missing, so load and
        // the tap always read the same box.
        return getArguments() == null ? "offersMbox" : getArguments().getString("mBoxName", "offersMbox");
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_promotion;
    }

    @Override
    protected String getTitle() {
        return getArguments() == null ? "offers" : getArguments().getString("e_offer_header", "offers");
    }

    @Override
    protected void load(UserProfileViewModel model) {
        model.loadOffers(box());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.text).setOnClickListener(v -> new Navigator(requireActivity()).openWebView(App.getInstance().getBanner(box()).getActionUrl()));
    }
}
