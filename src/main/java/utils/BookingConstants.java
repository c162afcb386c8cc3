package utils;

/** Constants of the booking flows shared by screens, models and requests. */
public final class BookingConstants {

    private BookingConstants() {
    }

    /** Trigger events of the home screen and of the registration form. */
    public static final Integer OPEN_BOOK_FLIGHT = 510;
    public static final Integer RELOAD_LANGUAGE = 9750;
    public static final int CLEAR_DOB_ERROR = 9001;

    /**
     * Registration form fields, returned by the form checks to name the field in error (0 means
     * no error).
     */
    public static final int TITLE = 1, FIRST_NAME = 2, DATE_OF_BIRTH = 3, DATE_OF_BIRTH_OR_LAST_NAME = 4,
            EMAIL = 5, PASSWORD = 6, CONFIRM_PASSWORD = 7, NATIONALITY = 8, PAN_CARD_NUMBER = 9,
            NAME_OF_CARD = 10, PRESENT_ADDRESS = 11, PRESENT_CITY = 12, PRESENT_STATE = 13,
            PRESENT_COUNTRY = 14, PRESENT_PIN_CODE = 15, RESIDENCE_TYPE = 16, PERMANENT_ADDRESS = 17,
            PERMANENT_CITY = 18, PERMANENT_STATE = 19, PERMANENT_COUNTRY = 20, PERMANENT_PIN_CODE = 21,
            PERMANENT_RESIDENCE_TYPE = 22, PREFERRED_ADDRESS = 23, OCCUPATION_DETAILS = 24, ANNUAL_ITR = 25,
            COMPANY_NAME = 26, DESIGNATION = 27, OFFICE_EMAIL = 28, OFFICE_PERMANENT_ADDRESS = 29,
            OFFICE_CITY = 30, OFFICE_STATE = 31, OFFICE_COUNTRY = 32, OFFICE_PIN_CODE = 33, CITY = 34,
            STATE = 35, PIN_CODE = 36;

    /** The search tabs; the value is the tab index and equals the ordinal. */
    public enum TripType {
        ONE_WAY, ROUND_TRIP, MULTI_WAY;

        public int getValue() {
            return ordinal();
        }

        /** The trip type of a tab value; ONE_WAY for an unknown value. */
        public static TripType getTripType(int value) {
            return value >= 0 && value < values().length ? values()[value] : ONE_WAY;
        }
    }

    /** Which bookings a list shows; the value is what is stored on a booking route. */
    public enum BookingFilterType {
        UPCOMING("upcoming"), PAST("past"), COMPLETE("complete"), NONE("none");

        private final String value;

        BookingFilterType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The fare families a journey is sold in. */
    public enum FareType {
        SAVER, FLEXI, LITE, SUPER6E
    }

    public enum PassengerType {
        ADT, CHD, INFT
    }

    /** Types of the app's own notifications, named as the server sends them. */
    public enum NotificationType {
        Infant, WheelChair, GateTerminal
    }

    /** How one journey's segment count compares with another's. */
    public enum Result {
        LESS, EQUAL, MORE
    }

    public static final class DisplayType {
        public static final int ALERT_DIALOG = 1;

        private DisplayType() {
        }
    }

    /** Pages of the rewards area, passed as the "type" extra. */
    public static final class NavigationType {
        public static final int REWARD_SUMMARY = 1, REWARD_HISTORY = 2, REWARD_DETAILS = 3,
                REWARD_OFFER_DETAILS = 4, REWARD_HELP = 5;

        private NavigationType() {
        }
    }
}
