/*
 * Profile part that lists stored travel documents as type, number and expiry lines under the
 * yourDocuments text key; it reads local person data, with no server call.
 */
package profile;

import in.solsavia.android.R;

/** The signed-in person's travel documents. */
public class UpdateDocumentFragment extends ProfileLinesFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_update_document;
    }

    @Override
    protected String getTitle() {
        return "yourDocuments";
    }

    @Override
    protected void load(UserProfileViewModel model) {
        model.loadDocuments();
    }
}
