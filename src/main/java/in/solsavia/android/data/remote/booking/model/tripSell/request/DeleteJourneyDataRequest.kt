/*
 * One journey deletion: key, refund type and cancel details, each defaulting to null.
 */
package `in`.solsavia.android.data.remote.booking.model.tripSell.request

public data class DeleteJourneyDataRequest
(
     var journeyKey:String?=null,
     var refundType:String?=null,
     var cancelJourney: CancelJourneyRequest? =null
)
