/*
 * Exercises LocalizationDao without a Robolectric runner. Two saves, first a list and then a
 * single entry, share the key tripleSeat, and the reads show that the later value wins while the
 * total stays at two distinct keys.
 */
package in.solsavia.android.data.local.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import in.solsavia.android.data.remote.uiMetadata.model.LocalizationData;

import org.junit.Test;

import java.util.Arrays;

public class LocalizationDaoTest {

    private static LocalizationData entry(String key, String value) {
        LocalizationData data = new LocalizationData();
        data.setKey(key);
        data.setValue(value);
        return data;
    }

    /** UI strings merge by key in localization.realm; an unknown key reads as an empty entry. */
    @Test
    public void stringsMergeByKey() {
        LocalizationDao dao = new LocalizationDao();
        dao.saveLocalizationData(Arrays.asList(entry("tripleSeat", "Triple seat"), entry("plus", "+")));
        dao.saveLocalizationData(entry("tripleSeat", "Three seats"));

        assertEquals("Three seats", dao.getLocalizationStrings("tripleSeat").getValue());
        assertEquals(2, dao.getLocalizationStrings().size());
        // An unknown key returns an entry object rather than null; only its value is null.
        assertNull(dao.getLocalizationStrings("missing").getValue());
    }
}
