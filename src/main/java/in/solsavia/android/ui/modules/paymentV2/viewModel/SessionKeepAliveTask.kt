/*
 * A timer task that sends one keep-alive request per run until the shared counter reaches the
 * limit. It then cancels and purges the view model's polling timer. With a limit of 3, runs one to
 * three send requests and the fourth stops the timer.
 */
package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import `in`.solsavia.android.data.remote.user.repo.UserRequestManager
import java.util.TimerTask

class SessionKeepAliveTask internal constructor(
    private val counter: IntArray,
    private val limit: Int,
    private val viewModel: PaymentOptionsViewModelV2
) : TimerTask() {
    override fun run() {
        // Stop the timer once the request limit is reached
        if (counter[0] >= limit) {
            viewModel.getPollingTimer()?.cancel()
            viewModel.getPollingTimer()?.purge()
        } else {
            counter[0]++
            UserRequestManager.getInstance().keepAliveUserSession().subscribe({ }, { })
        }
    }
}
