/*
 * Realm calls migrate when BookingStore opens a booking.realm file stored below schema version 10,
 * passing the stored and target versions. Two independent checks run in order. The check for below
 * 3 reshapes Booking, and the check for below 2 then empties cached classes. A file at 1 gets both
 * steps, a file at 2 only the reshape, and files at 3 to 9 nothing. equals and hashCode key on the
 * constructor's number, so RealmConfiguration sees migrations built with the same number as equal.
 * All steps run inside the single write transaction Realm opens for a migration.
 */
package in.solsavia.android.data.local.store.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Reshapes Booking for files below version 3, and empties cached classes for files below version 2.
 * The version field is read only by equals and hashCode.
 */
public class BookingMigration implements RealmMigration {

    /**
     * BookingStore passes 10, matching its schemaVersion.
     */
    private final int version;

    public BookingMigration(int version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another BookingMigration with the same number. BookingMigration(10)
        // matches BookingMigration(10), and null or other types give false.
        return o instanceof BookingMigration && version == ((BookingMigration) o).version;
    }

    @Override
    public int hashCode() {
        // The number itself, consistent with equals.
        return version;
    }

    /**
     * newVersion is not read, so the outcome depends only on how old the file is.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // The dynamic schema works by class-name strings, so these changes do not depend on the
        // current model classes.
        RealmSchema schema = realm.getSchema();
        // Runs for files below version 3; it changes the schema and keeps the rows.
        if (oldVersion < 3) {
            // get returns null when the stored file has no Booking class. A newly created class
            // starts with no fields, so the hasField test below is false and nothing is removed.
            RealmObjectSchema bookingSchema = schema.get("Booking");
            if (bookingSchema==null) { // create if not exist
                bookingSchema = schema.create("Booking");
            }
            // Removing the field drops its stored values from every Booking row; other fields and
            // rows stay. The guard lets a file that lacks the field pass, since removeField throws
            // for an unknown field.
            if (bookingSchema.hasField("seatInfo")) {
                bookingSchema.removeField("seatInfo");
            }
        }
        // Files below version 2 also run this. Empties rows but keeps the classes; booking detail
        // classes are not listed, so their rows survive.
        if (oldVersion < 2) {
            // A file at version 1 reaches here after the reshape above. Boarding pass classes,
            // which BoardingMigration leaves alone, are emptied first.
            realm.delete("IndigoBookingBoardingPassRoute");
            realm.delete("BoardingPassv2");
            realm.delete("BoardingPassPassenger");
            realm.delete("BoardingPassPassengerScore");
            realm.delete("BoardingPassServiceCharge");
            realm.delete("BoardingPassJourneySegment");

            realm.delete("BoardingPassTransportationDesignator");
            realm.delete("BoardingPassTransportationIdentifier");
            realm.delete("BoardingPassLeg");
            realm.delete("BoardingPassBoardingDetails");

            realm.delete("BoardingPassTransportationDesignator");
            realm.delete("BoardingPassTransportationIdentifier");

            realm.delete("BoardingPassSeatDetails");
            realm.delete("SsrGlance");

            realm.delete("IndigoBoardingPass");

            // From IndigoCustomFeeRoute through ValuesItem, the names match the list in
            // BoardingMigration one for one; the strings are unchecked class names, so renaming a
            // model class means renaming its string here too.
            realm.delete("IndigoCustomFeeRoute");

            realm.delete("FlightLowFareData");
            realm.delete("SevenDayCalender");
            realm.delete("LowFareDateMarkets");
            realm.delete("LowestFareAmount");
            realm.delete("LowFares");
            realm.delete("LowFareLeg");

            // The order of deletes does not change the end state: each listed class ends empty,
            // and Realm clears links and list entries that pointed at removed rows.
            realm.delete("Availabilityv2");
            realm.delete("Trips");
            realm.delete("JourneysAvailable");
            realm.delete("Designator");
            realm.delete("JourneyFareKey");
            realm.delete("JourneyFareAvailability");
            realm.delete("Segments");
            realm.delete("Identifier");
            realm.delete("Legs");
            realm.delete("LegInfo");
            realm.delete("LegNest");
            realm.delete("LegClass");
            realm.delete("OperationsInformation");
            realm.delete("GateInformation");
            realm.delete("DepartureEvent");
            realm.delete("LegSsr");
            realm.delete("FaresAvailable");
            realm.delete("FareAvailability");
            realm.delete("PassengerFareAvailability");
            realm.delete("ServiceCharges");
            realm.delete("Items");
            realm.delete("ColorGradient");
            realm.delete("Station");

            realm.delete("LocationDetails");
            realm.delete("Coordinates");
            realm.delete("MarketData");
            realm.delete("Market");
            realm.delete("ResourceDomains");
            realm.delete("DomainValues");
            realm.delete("StationNotices");
            realm.delete("StationNotice");
            realm.delete("CurrencyItem");
            realm.delete("PayOptions");
            realm.delete("PayOption");
            realm.delete("PayOption");

            realm.delete("CardsList");
            realm.delete("Card");
            realm.delete("ResourceSettingCategory");
            realm.delete("UnitGroup");
            realm.delete("ResourceFees");
            realm.delete("FeesValues");
            realm.delete("PaymentResources");
            realm.delete("PromoBinValidation");
            realm.delete("Tnc");
            realm.delete("CCAvenueParamSetDetail");
            realm.delete("PromoCodeBinVerification");
            realm.delete("PromoCode");
            realm.delete("PaymentResoucesValue");

            realm.delete("Param_sets");
            realm.delete("Param_set");
            realm.delete("Fields");
            realm.delete("Field");
            realm.delete("ValuesItem");

            // Check-in classes, CheckinPassengerLiftStatus and ServerInfo are not listed here,
            // unlike in BoardingMigration. From PreBookingDetails to the end, the names match that
            // migration's closing part.
            realm.delete("PreBookingDetails");
            realm.delete("FlightSearchRequest");

            realm.delete("FareFilters");
            realm.delete("AvailabilityCodeCriteria");
            realm.delete("PassengerTypeCriteria");
            realm.delete("PassengerSearchCriteria");
            realm.delete("AvailabilityByTrip");
            realm.delete("AvailabilityFlightCriteria");
            realm.delete("AvailabilityStationCriteria");
            realm.delete("AvailabilityDateCriteria");
            realm.delete("AvailabilityFilterCriteria");

            // User, session and account classes are emptied as well, so any of their rows in
            // booking.realm is gone after an upgrade from version 1.
            realm.delete("UIMetadata");
            realm.delete("BasicDetail");
            realm.delete("FavoritePassenger");
            realm.delete("GSTData");
            realm.delete("NotificationDetail");
            realm.delete("SessionResponseData");
            realm.delete("Token");
            realm.delete("Person");
            realm.delete("Name");
            realm.delete("EmailAddress");
            realm.delete("PhoneNumber");
            realm.delete("Details");
            realm.delete("Address");
            realm.delete("StoredPayment");
            realm.delete("TravelDocument");
            realm.delete("TravelDocumentName");
            realm.delete("Program");
            realm.delete("Comment");
            realm.delete("Preference");
            realm.delete("Alias");
            realm.delete("Exception");
            realm.delete("PersonAccount");
            realm.delete("Collection");
            realm.delete("Token");
        }
    }
}
