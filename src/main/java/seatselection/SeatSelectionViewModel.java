package seatselection;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import common.SingleLiveEvent;
import dialogs.AlertDialogFragment;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.editBooking.changeFlight.ChangeFlightMsgModel;
import in.solsavia.android.data.local.seatSelection.model.seat.response.BySegmentSeatResponse;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatCompartment;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionDecks;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionInfo;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionUnit;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionsResponse;
import in.solsavia.android.data.remote.booking.model.seats.request.RequestItem;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;

/**
 * The seat map of the booking's first segment: a tapped free seat goes to the passenger whose turn it is; confirm
 * saves the seats and goes on to the add-ons (trigger 103), skip (102) and exit (108) ask first. The seat map and the
 * summary bar read getUiData().
 */
public class SeatSelectionViewModel extends BaseViewModel implements AlertDialogFragment.SeatActions {

    /** What the summary bar shows: who picks now and the seats taken. */
    public static class UiData {
        public final ObservableField<String> summary = new ObservableField<>("");
        public final ObservableBoolean hasSelection = new ObservableBoolean();
    }

    private final UiData uiData = new UiData();
    private Bundle bundle = new Bundle();
    private int mapWidth, mapHeight;
    private boolean bannerClosed;
    private final List<Passenger> passengers = new ArrayList<>();
    private final Map<String, SeatSelectionUnit> selected = new LinkedHashMap<>();
    private final MutableLiveData<List<SeatSelectionUnit>> seats = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> snackbarVisibility = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionOpened = new MutableLiveData<>(false);
    private final SingleLiveEvent<ChangeFlightMsgModel> changeFlightMessage = new SingleLiveEvent<>();

    public SeatSelectionViewModel(Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle extras) {
        if (extras != null) bundle = extras;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public UiData getUiData() {
        return uiData;
    }

    public void setSeatMapSize(int width, int height) {
        mapWidth = width;
        mapHeight = height;
    }

    /** Height (px) the seat map may take: the screen less the bars around it. */
    public int getMapHeight() {
        return mapHeight;
    }

    public int getMapWidth() {
        return mapWidth;
    }

    public void setBannerClosed(boolean closed) {
        bannerClosed = closed;
    }

    public MutableLiveData<List<SeatSelectionUnit>> getSeats() {
        return seats;
    }

    public MutableLiveData<Boolean> getSnackbarVisibility() {
        return snackbarVisibility;
    }

    public SingleLiveEvent<ChangeFlightMsgModel> getChangeFlightMessage() {
        return changeFlightMessage;
    }

    public MutableLiveData<Boolean> getActionOpened() {
        return actionOpened;
    }

    /** The booking's passengers and the seat map; its arrival is the bar's first visibility event, which the screen only counts. */
    public void loadSeatMap() {
        passengers.clear();
        Booking booking = BookingRequestManager.getInstance().getPreBookingDetails();
        if (booking != null && booking.getPassengers() != null) passengers.addAll(booking.getPassengers());
        execute(true, true, BookingRequestManager.getInstance().getSeatMap(), response -> {
            seats.setValue(units(response));
            updateSummary();
            snackbarVisibility.setValue(true);
        }, null);
    }

    public void refreshSeatMap() {
        selected.clear();
        loadSeatMap();
    }

    /** The units of the first segment's map, deck by deck and compartment by compartment. */
    static List<SeatSelectionUnit> units(SeatSelectionsResponse response) {
        List<SeatSelectionUnit> units = new ArrayList<>();
        if (response == null || response.getData() == null || response.getData().isEmpty()) return units;
        BySegmentSeatResponse segment = response.getData().get(0);
        if (segment.getData() == null) return units;
        for (SeatSelectionInfo info : segment.getData()) {
            if (info.getSeatSelectionMap() == null || info.getSeatSelectionMap().getDecks() == null) continue;
            for (SeatSelectionDecks deck : info.getSeatSelectionMap().getDecks()) {
                if (deck.getSeatSelectionDecksInfo() == null || deck.getSeatSelectionDecksInfo().getSeatCompartments() == null) continue;
                for (SeatCompartment compartment : deck.getSeatSelectionDecksInfo().getSeatCompartments()) {
                    if (compartment.getValue() != null && compartment.getValue().getUnits() != null) units.addAll(compartment.getValue().getUnits());
                }
            }
        }
        return units;
    }

    /** The passenger whose turn it is: the first without a seat, else the last one. */
    private Passenger currentPassenger() {
        for (Passenger p : passengers) if (!selected.containsKey(p.getKey())) return p;
        return passengers.isEmpty() ? null : passengers.get(passengers.size() - 1);
    }

    /** A free seat goes to the passenger whose turn it is (replacing that passenger's seat); the same seat tapped again is let go. */
    public void onSeatClick(SeatSelectionUnit unit) {
        if (unit.getPassengerKey() != null) return;
        for (Map.Entry<String, SeatSelectionUnit> e : selected.entrySet()) {
            if (e.getValue() == unit) {
                selected.remove(e.getKey());
                unit.setUserSelected(false);
                updateSummary();
                return;
            }
        }
        Passenger passenger = currentPassenger();
        if (passenger == null) return;
        SeatSelectionUnit before = selected.put(passenger.getKey(), unit);
        if (before != null) before.setUserSelected(false);
        unit.setUserSelected(true);
        updateSummary();
        snackbarVisibility.setValue(true); // a seat is chosen: the bar with confirm shows
    }

    public Map<String, SeatSelectionUnit> getSelected() {
        return selected;
    }

    private void updateSummary() {
        StringBuilder text = new StringBuilder();
        for (Passenger p : passengers) {
            SeatSelectionUnit unit = selected.get(p.getKey());
            text.append(p.getFirstName()).append(": ").append(unit == null ? "-" : unit.getDesignator()).append("  ");
        }
        uiData.summary.set(text.toString().trim());
        uiData.hasSelection.set(!selected.isEmpty());
    }

    /** Confirm: the chosen seats are saved, then the add-ons; without a seat it asks whether to skip. */
    public void onConfirmClick() {
        if (selected.isEmpty()) {
            triggerEventToView(102);
            return;
        }
        List<RequestItem> items = new ArrayList<>();
        for (Map.Entry<String, SeatSelectionUnit> e : selected.entrySet()) {
            items.add(new RequestItem(e.getValue().getUnitKey(), null, e.getKey()));
        }
        execute(true, true, BookingRequestManager.getInstance().submitSeatSelction(items), result -> triggerEventToView(103), null);
    }

    /** Skip confirmed: on without seats. */
    @Override
    public void skipSeats() {
        triggerEventToView(103);
    }

    /** Back from the map: asks whether to leave when seats are chosen, else leaves. */
    public void onBackClick() {
        triggerEventToView(selected.isEmpty() ? 103 : 108);
    }

    /** Leave the seats (exit confirmed). */
    @Override
    public void navigateBack() {
        triggerEventToView(103);
    }
}
