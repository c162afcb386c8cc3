/*
 * Batches several journey deletions into one request; the list itself may be null.
 */
package `in`.solsavia.android.data.remote.booking.model.tripSell.request

data class DeleteJourneyRequest(var journeys:List<DeleteJourneyDataRequest>?=null)
