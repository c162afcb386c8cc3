package `in`.solsavia.android.data.remote.scratchCard

data class ScratchCardUsingSteps(
    val tittle:String,
    val description:String,
    val icon:String
)
