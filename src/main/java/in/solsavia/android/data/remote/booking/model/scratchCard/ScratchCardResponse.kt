/*
 * Immutable response envelope; its data and error fields are typed Unit, so they carry no content.
 */
package `in`.solsavia.android.data.remote.booking.model.scratchCard

data class ScratchCardResponse(val status:Boolean,
                               val statusCode:Int,
                               val message:String,
                               val data:Unit,
                               val error:Unit)
