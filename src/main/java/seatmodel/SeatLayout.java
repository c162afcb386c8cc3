package seatmodel;

import java.util.List;

/** A row of the seat map and its seats. */
public class SeatLayout {
    private Details details;

    public Details getDetails() { return details; }

    /** The row: its status (0 open, 2 open with a fee), whether it is enabled, and its seats. */
    public static class Details {
        private int status;
        private boolean enabled;
        private List<SeatItem> items;

        public int getStatus() { return status; }

        public boolean isEnabled() { return enabled; }

        public List<SeatItem> getItems() { return items; }
    }
}
