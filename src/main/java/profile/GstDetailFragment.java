/*
 * Profile part that lists GST entries as name and number lines under the myGstDetails text key.
 */
package profile;

import in.solsavia.android.R;

/** The GST details saved on the server. */
public class GstDetailFragment extends ProfileLinesFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_gst_detail_list;
    }

    @Override
    protected String getTitle() {
        return "myGstDetails";
    }

    @Override
    protected void load(UserProfileViewModel model) {
        model.loadGstDetails();
    }
}
