package `in`.solsavia.android.data.remote.scratchCard

/**
 * Only the step list has a default, which is empty.
 */
data class ScratchCardInfo(
    val about_card_tittle:String,
    val about_card_description:String,
    val using_card_tittle:String,
    val using_card_steps:List<ScratchCardUsingSteps> = ArrayList()
)
