package com.quadavan.activitymanager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Stored activity types (ActType) are read back with values()[n]: the numbers the SDK relies on. */
public class BKActivityTypesTest {

    @Test
    public void storedNumbersReadBackAsTheirTypes() {
        assertEquals(BKActivityTypes.ACTIVITY_IN_APP_MESSAGE, BKActivityTypes.values()[8]);
        assertEquals(BKActivityTypes.ACTIVITY_BADGES, BKActivityTypes.values()[9]);
        assertEquals(BKActivityTypes.ACTIVITY_SURVEY, BKActivityTypes.parse(BKActivityTypes.ACTIVITY_SURVEY.getValue()));
    }

    @Test
    public void unknownNumberIsAnyActivity() {
        assertEquals(BKActivityTypes.ACTIVITY_ANY, BKActivityTypes.parse(42));
        assertEquals("ACTIVITY_ANY", BKActivityTypes.toString(-1));
    }
}
