/*
 * Checks that ids in the app's R class and in two library R classes resolve to the same names in
 * the packaged resource table, in both directions.
 */
package in.solsavia.android;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hand-written R classes keep their numbers: the packaged resource table must agree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceTableTest {

    @Test
    public void handWrittenIdsResolveToTheirNamesInThePackagedTable() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Names have the form "package:type/name". The library id on the next line also resolves
        // under the app's package.
        assertEquals("in.solsavia.android:id/ALT", res.getResourceName(R.id.ALT));
        assertEquals("in.solsavia.android:id/BAR_X_TEXT", res.getResourceName(com.quadavan.R.id.BAR_X_TEXT));
        // The reverse lookup, by name to id, must give the library's constant.
        assertEquals(com.miterix.R.id.classic, res.getIdentifier("classic", "id", "in.solsavia.android"));
    }
}
