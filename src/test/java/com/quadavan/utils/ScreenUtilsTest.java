/*
 * Checks the screen type reported for Robolectric's default device and for a device configured
 * with the large size qualifier.
 */
package com.quadavan.utils;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trivia graph's layout switch: type 2 on large screens, 1 on phones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class ScreenUtilsTest {
    @Test
    public void phoneIsType1() {
        assertEquals(1, ScreenUtils.getScreenType(RuntimeEnvironment.getApplication()));
    }

    /**
     * The large qualifier changes the screen size class for this test only.
     */
    @Test
    @Config(qualifiers = "large")
    public void largeScreenIsType2() {
        assertEquals(2, ScreenUtils.getScreenType(RuntimeEnvironment.getApplication()));
    }
}
