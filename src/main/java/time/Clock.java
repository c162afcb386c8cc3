package time;

import org.joda.time.LocalDate;

/** Today's date on the device. */
public final class Clock {

    private Clock() {
    }

    public static LocalDate now() {
        return LocalDate.now();
    }
}
