/*
 * Runs BaseViewModel.execute on a minimal subclass and checks both outcomes. A failed Single
 * reaches the error callback and the alert event as an AlertResult whose code is the exception's
 * api id, and loading returns to false. A successful Single reaches the success callback with no
 * alert posted. The callbacks arrive off the test thread, so each test polls an AtomicReference
 * while idling the main looper.
 */
package in.solsavia.android.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import resource.AlertResult;
import in.solsavia.android.network.exceptions.IndigoException;
import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A view model's call: its result on the main thread, a failure as an alert carrying the call's api id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseViewModelTest {

    /**
     * The smallest concrete view model: it supplies only the first-create hook, and leaves it
     * empty.
     */
    static class ScreenViewModel extends BaseViewModel {
        ScreenViewModel() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onFirsTimeUiCreate(Bundle bundle) {
        }
    }

    /**
     * Polls at most 200 times at 10 ms each, about two seconds in all, idling the main looper
     * every round so that posted callbacks run. On timeout it returns quietly and leaves the
     * assertions to fail on null.
     */
    private static void await(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFailedCallBecomesAnAlertWithItsApiId() throws Exception {
        ScreenViewModel vm = new ScreenViewModel();
        AtomicReference<AlertResult> error = new AtomicReference<>();
        // The 33 given to the exception is the value the alert's code must show.
        vm.execute(true, true, Single.<String>error(new IndigoException("Service down", 500, 33)), ok -> { }, error::set);
        await(error);
        assertEquals(33, error.get().getCode());
        // The same AlertResult is handed to the callback and posted as the alert event.
        assertEquals(error.get(), vm.getAlertEvent().getValue());
        // Loading is set back to false after the failure.
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }

    @Test
    public void aQuietCallHandsItsResultOnWithoutAnAlert() throws Exception {
        ScreenViewModel vm = new ScreenViewModel();
        AtomicReference<String> result = new AtomicReference<>();
        // The overload with a leading 7 and both flags false; null as the error callback is never
        // reached, since the Single succeeds.
        vm.execute(7, false, false, Single.just("booked"), result::set, null);
        await(result);
        assertEquals("booked", result.get());
        // No alert is posted on success.
        assertNull(vm.getAlertEvent().getValue());
    }
}
