package addons;

import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.modules.topUps.AddOnPageFragment;
import util.StringResources;

/** The add-ons are on the booking: what was added. */
public class ConfirmationFragment extends AddOnPageFragment<BaseViewModel> {

    @Override
    protected void onPageReady() {
        clearRows(StringResources.getString("addOnsConfirmed"));
        for (String code : callback.getBought()) addRow(code, null);
    }
}
