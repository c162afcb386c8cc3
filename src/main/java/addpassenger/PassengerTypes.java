package addpassenger;

/** Passenger type codes as the booking names them: adults (ADT, also senior citizens SRCT) and children (CHD). */
public final class PassengerTypes {
    private PassengerTypes() {
    }

    public static boolean isAdult(String type) {
        return "ADT".equalsIgnoreCase(type) || "SRCT".equalsIgnoreCase(type);
    }

    public static boolean isChild(String type) {
        return "CHD".equalsIgnoreCase(type);
    }
}
