/*
 * Wraps the seat items to sell in one required, non-null list.
 */
package `in`.solsavia.android.data.remote.booking.model.seats.request

data class SeatSellRequest(var seatSell : List<RequestItem>)
