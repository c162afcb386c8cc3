package utils

import `in`.solsavia.android.ui.base.ViewEventListener
import java.lang.ref.WeakReference

/** Holds the screen that takes view events from outside it: the scratch card list registers itself on start. */
class ScratchCardListSetup private constructor() {
    private var listener: WeakReference<ViewEventListener>? = null

    fun currentListener(): ViewEventListener? = listener?.get()

    fun getViewEventListener(): ViewEventListener? = currentListener()

    companion object {
        @JvmStatic
        val instance = ScratchCardListSetup()

        @JvmStatic
        fun setup(listener: ViewEventListener) {
            instance.listener = WeakReference(listener)
        }
    }
}
