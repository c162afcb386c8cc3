/*
 * Profile part that lists favourite passengers by name, shown through the shared lines display
 * under the favouritePassengers text key.
 */
package profile;

import in.solsavia.android.R;

/** The favourite passengers saved on the server. */
public class FavoritePassengersFragment extends ProfileLinesFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_favorite_passenger_list;
    }

    @Override
    protected String getTitle() {
        return "favouritePassengers";
    }

    @Override
    protected void load(UserProfileViewModel model) {
        model.loadFavourites();
    }
}
