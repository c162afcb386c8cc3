/*
 * Mutable holder for one form inside a passenger row. It carries a type code that says which kind
 * of form it is, its own UserDetails for the entered fields, and a discount code and flags for
 * infant, GST and wheelchair. It also holds the contact country and the lists of wheelchair offers
 * and saved favourites to pick from. It has only getters and setters and no logic of its own.
 */
package passenger;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.data.local.addPassenger.model.UserDetails;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import wheelchair.WheelchairAvailability;

/**
 * One form of a row: its type (0 adult, 1 infant, 2 child, 3 contact, 4 GST, 6 medical, 7 LTC, 8 vax), the fields
 * (UserDetails), the wheelchair offers a journey, saved favourites to pick from, and the contact's country.
 */
public class PassengerInfo {
    /**
     * Created with the object and final, so callers fill in the one instance getUserDetails
     * returns instead of replacing it.
     */
    private final UserDetails userDetails = new UserDetails();
    /**
     * Defaults to 0, so an entry whose type is never set counts as an adult;
     * PassengerItem.getInfantInfo looks for 1.
     */
    private int type;
    private String discountCode;
    private boolean hasInfant;
    private boolean gstAvailable;
    private boolean wheelChairSelected;
    /**
     * Null until set.
     */
    private Country country;
    /**
     * Both lists start empty, not null, but their setters store whatever reference is passed, null
     * included.
     */
    private List<WheelchairAvailability> wheelchairAvailability = new ArrayList<>();
    private List<FavoritePassenger> favouriteList = new ArrayList<>();

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public boolean isHasInfant() {
        return hasInfant;
    }

    public void setHasInfant(boolean hasInfant) {
        this.hasInfant = hasInfant;
    }

    public boolean isGstAvailable() {
        return gstAvailable;
    }

    public void setGstAvailable(boolean gstAvailable) {
        this.gstAvailable = gstAvailable;
    }

    public boolean isWheelChairSelected() {
        return wheelChairSelected;
    }

    public void setWheelChairSelected(boolean wheelChairSelected) {
        this.wheelChairSelected = wheelChairSelected;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public List<WheelchairAvailability> getWheelchairAvailability() {
        return wheelchairAvailability;
    }

    public void setWheelchairAvailability(List<WheelchairAvailability> wheelchairAvailability) {
        this.wheelchairAvailability = wheelchairAvailability;
    }

    public List<FavoritePassenger> getFavouriteList() {
        return favouriteList;
    }

    public void setFavouriteList(List<FavoritePassenger> favouriteList) {
        this.favouriteList = favouriteList;
    }
}
