/*
 * Builds and shows a two-button confirmation with AppCompat's builder and routes each button to
 * the matching listener method. show() returns the dialog already displayed, so callers can keep
 * it and dismiss it later.
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Plain dialogs of the app's screens. */
object DialogUtils {
    interface ConfirmListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    /**
     * JvmStatic lets Java callers write DialogUtils.showConfirmDialog without going through
     * INSTANCE.
     */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, title: String?, message: String?, positive: String?, negative: String?,
                          listener: ConfirmListener, cancelable: Boolean): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> listener.onPositiveClick() }
            .setNegativeButton(negative) { _, _ -> listener.onNegativeClick() }.show()
}
