package seatmodel;

/** The options shown with a seat picked on the seat map (none are read when the seat is added). */
public class SeatOptions {
}
