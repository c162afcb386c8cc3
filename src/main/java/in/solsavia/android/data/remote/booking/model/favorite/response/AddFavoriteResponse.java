package in.solsavia.android.data.remote.booking.model.favorite.response;

/** The answer of user/AddFavoriteTravellersV2; any body counts as saved. */
public class AddFavoriteResponse {
}
