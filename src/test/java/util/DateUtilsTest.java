/*
 * Pins DateUtils's day and hour counts, duration text, document expiry check, and display and
 * request formats with fixed inputs.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void daysBetweenCountsCalendarDays() {
        // Days are counted by calendar date: 40 minutes across midnight count as 1, a later first
        // date gives a negative count, and an unparsable date gives 0.
        assertEquals(1, DateUtils.daysBetween("2024-05-31T23:30:00", "2024-06-01T00:10:00"));
        assertEquals(-2, DateUtils.daysBetween("2024-03-03", "2024-03-01"));
        assertEquals(0, DateUtils.daysBetween("not a date", "2024-03-01"));
    }

    @Test
    public void durationTextIsHoursAndMinutes() {
        // Zero parts are left out of the duration text, and an end before the start gives no text.
        assertEquals("2h 5m", DateUtils.getDuration("2024-05-31T06:05:00", "2024-05-31T08:10:00"));
        assertEquals("3h", DateUtils.getDuration("2024-05-31T06:00:00", "2024-05-31T09:00:00"));
        assertEquals("45m", DateUtils.getDuration("2024-05-31T06:00:00", "2024-05-31T06:45:00"));
        assertEquals("", DateUtils.getDuration("2024-05-31T09:00:00", "2024-05-31T06:00:00"));
        // The two times are two days, one hour and 59 minutes apart, which truncates to 49 whole
        // hours.
        assertEquals(49, DateUtils.hoursBetween("2024-05-31T06:00:00", "2024-06-02T07:59:00"));
    }

    @Test
    public void documentIsValidThroughItsExpiryDay() {
        // A document expiring on the reference day is still valid, and the reference may also be
        // given as day/month/year.
        assertTrue(DateUtils.isValidExpiryDate("2024-05-31", "2024-05-31"));
        assertFalse(DateUtils.isValidExpiryDate("2024-06-01", "31/05/2024"));
    }

    @Test
    public void formatsForDisplayAndRequests() {
        assertEquals("31 May 2024", DateUtils.formatDate("2024-05-31T06:05:00"));
        assertEquals("06:05", DateUtils.formatTime("2024-05-31T06:05:00Z"));
        // Day/month/year input is turned into year-month-day.
        assertEquals("2024-05-31", DateUtils.format("31/05/2024"));
        // The close time is the departure less the given minutes: 06:05 less 45 is 05:20.
        assertEquals("Check-in closes 45 minutes before", "05:20", DateUtils.getCheckInCloseTime("2024-05-31T06:05:00", 45));
    }
}
