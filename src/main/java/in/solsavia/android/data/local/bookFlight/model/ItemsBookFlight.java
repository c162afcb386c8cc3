/*
 * Represents one row of the flight booking form. It holds a trip type, the CitySelector for the
 * leg, optional start and end dates as Joda LocalDate values, and flags for the separator,
 * add/remove button, special fare selection, click state and city swap. The constructors fill the
 * route fields and leave the rest to the setters, which store values without checks.
 */
package in.solsavia.android.data.local.bookFlight.model;

import utils.BookingConstants;

import org.joda.time.LocalDate;

public class ItemsBookFlight {
    /**
     * The Boolean-object flags can be null: addRemoveButton and specialFareSelected start as null,
     * and separater holds whatever the caller passed. Unboxing any of them to boolean while it is
     * null throws NullPointerException.
     */
    private Boolean separater;
    private Boolean addRemoveButton;
    private BookingConstants.TripType tripType;
    //city
    private CitySelector selectedCitySelector;
    private LocalDate startDate;
    private LocalDate endDate;
    private String buttonName;
    private String name;

    /**
     * Kept apart from specialFareSelected; setting the name does not mark the fare as selected.
     */
    private String specialFareName;

    private Boolean specialFareSelected;
    private Boolean itemClickedPosition;
    /**
     * A primitive, so unlike the Boolean flags it starts as false rather than null.
     */
    private boolean isSwap;

    /**
     * Delegates with null start and end dates, so the date getters return null until setStartDate
     * or setEndDate is called.
     */
    public ItemsBookFlight(BookingConstants.TripType tripType, Boolean separater, CitySelector selectedCitySelector) {
        this(tripType, separater, selectedCitySelector, null, null);
    }

    public ItemsBookFlight(BookingConstants.TripType tripType, Boolean separater, CitySelector selectedCitySelector, LocalDate startDate, LocalDate endDate) {
        this.tripType = tripType;
        this.separater = separater;
        this.selectedCitySelector = selectedCitySelector;
        this.startDate = startDate;
        this.endDate = endDate;
        // Sets the click flag to false so a newly built item never returns null from
        // getItemClickedPosition, unlike the other Boolean flags.
        itemClickedPosition = false;
    }

    public Boolean getSpecialFareSelected() {
        return specialFareSelected;
    }

    public void setSpecialFareSelected(Boolean specialFareSelected) {
        this.specialFareSelected = specialFareSelected;
    }

    public String getSpecialFareName() {
        return specialFareName;
    }

    public void setSpecialFareName(String specialFareName) {
        this.specialFareName = specialFareName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public Boolean getSeparater() {
        return separater;
    }

    public void setSeparater(Boolean separater) {
        this.separater = separater;
    }

    public BookingConstants.TripType getTripType() {
        return tripType;
    }

    public void setTripType(BookingConstants.TripType tripType) {
        this.tripType = tripType;
    }

    public CitySelector getSelectedCitySelector() {
        return selectedCitySelector;
    }

    public void setSelectedCitySelector(CitySelector selectedCitySelector) {
        this.selectedCitySelector = selectedCitySelector;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public Boolean getAddRemoveButton() {
        return addRemoveButton;
    }

    public void setAddRemoveButton(Boolean addRemoveButton) {
        this.addRemoveButton = addRemoveButton;
    }

    public Boolean getItemClickedPosition() {
        return itemClickedPosition;
    }

    public void setItemClickedPosition(Boolean itemClickedPosition) {
        this.itemClickedPosition = itemClickedPosition;
    }

    public boolean isSwap() {
        return isSwap;
    }

    public void setSwap(boolean swap) {
        isSwap = swap;
    }

}
