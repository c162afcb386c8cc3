package seatmodel;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;

/** A seat of a seat-map row: whether it can be picked, and the wheelchair SSR offered with it. */
public class SeatItem {
    private boolean selectable;
    private GetSSRPassengersAvailability availability;

    public boolean isSelectable() { return selectable; }

    public GetSSRPassengersAvailability getAvailability() { return availability; }
}
