package splitpnr;

import in.solsavia.android.R;

/** The split of a booking shown as a tab of its own screen: the same passenger pick as SplitPNRFragment. */
public class SplitPNRTabViewFragment extends SplitPNRFragment {
    public static final String TAG = "SplitPNRTabViewFragment";

    @Override
    protected int getLayout() {
        return R.layout.fragment_splitpnr_tabview;
    }
}
