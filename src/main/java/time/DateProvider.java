package time;

import org.joda.time.LocalDate;

/** Today's date, the default departure of a search. */
public final class DateProvider {

    private DateProvider() {
    }

    public static LocalDate today() {
        return LocalDate.now();
    }
}
