/*
 * Robolectric check of CountryPickerDialog on a plain host activity. The builder takes a listener,
 * and show takes the preselected country together with a DialogInterface it calls when closing.
 * The list follows the order of CountryCodes.getCountries(), so positions are found by searching
 * that array for a code. Tapping a row must hand that country to the listener, dismiss the dialog
 * and call the passed interface's dismiss.
 */
package in.solsavia.android.ui.modules.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import country.CountryPickerDialog;
import in.solsavia.android.App;
import in.solsavia.android.data.local.login.model.Country;
import util.CountryCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The country picker of the payment contact: the country picked reaches the listener, and the picker closes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class CountryPickerDialogTest {

    @Test
    public void pickingACountryTellsTheListenerAndCloses() {
        List<Country> picked = new ArrayList<>();
        // A one-element array, because the anonymous DialogInterface can change an element but
        // cannot reassign a local variable.
        boolean[] closed = {false};
        android.app.Activity context = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // picked::add makes the listener record each country it receives, so the count shows how
        // many times it was called.
        AlertDialog dialog = new CountryPickerDialog.Builder().setContext(context).setListener(picked::add).build()
                .show(context, CountryCodes.getCountry("IN"), false, new DialogInterface() {
                    @Override public void cancel() { }
                    @Override public void dismiss() { closed[0] = true; }
                });
        ListView list = dialog.getListView();
        // This is a linear search for the position of IN in the country array; the checked row is
        // expected to sit at that same index.
        int india = 0;
        while (!"IN".equals(CountryCodes.getCountries()[india].getCode())) india++;
        assertEquals(india, list.getCheckedItemPosition());
        int gb = 0;
        while (!"GB".equals(CountryCodes.getCountries()[gb].getCode())) gb++;
        // The row view comes from the list's own adapter, so the click passes through the list's
        // item-click path.
        list.performItemClick(list.getAdapter().getView(gb, null, list), gb, gb);
        // The listener call and the dismissal may be posted, so the main looper is drained before
        // checking.
        ShadowLooper.idleMainLooper();
        assertEquals(1, picked.size());
        // The chosen country is GB, whose dial code is "+44".
        assertEquals("+44", picked.get(0).getDialCode());
        assertFalse(dialog.isShowing());
        assertTrue(closed[0]);
    }
}
