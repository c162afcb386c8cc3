/*
 * Realm calls migrate when BoardingPassStore opens a boarding.realm file whose stored schema
 * version is below the configured 10. With a file at version 1, the listed classes are emptied; a
 * file at versions 2 through 9 passes through with its rows intact. RealmConfiguration compares
 * its migration when checking equality, so equals and hashCode treat two instances built with the
 * same number as the same migration. Realm runs migrate inside one write transaction, so the
 * deletes commit together with the version change.
 */
package in.solsavia.android.data.local.store.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Empties many cached classes when a realm below version 2 is migrated. The version field is
 * read only by equals and hashCode.
 */
public class BoardingMigration implements RealmMigration {

    /**
     * BoardingPassStore passes 10, the same number as its schemaVersion.
     */
    private final int version;

    public BoardingMigration(int version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        // Two migrations match only when both are BoardingMigration with the same number. For
        // example, BoardingMigration(10) equals another BoardingMigration(10) but not
        // BoardingMigration(9). A null argument fails the instanceof test and gives false.
        return o instanceof BoardingMigration && version == ((BoardingMigration) o).version;
    }

    @Override
    public int hashCode() {
        // Returns the number itself, so migrations that are equal hash alike, as equals requires.
        return version;
    }

    /**
     * oldVersion is the version stored in the file and newVersion the configured one, 10 here.
     * newVersion is not read, so every upgrade from below 2 runs the same deletes whatever the
     * target is.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
        // Only a file below version 2 is touched. Each delete empties one class and keeps it in the
        // schema.
        if (oldVersion < 2) {
            // Worked case: a file stored at version 1 and opened with schemaVersion 10 gives
            // oldVersion 1, so every delete below runs; at version 2 the block is skipped.
            // Boarding pass classes such as BoardingPassv2 are not listed, so their rows survive
            // here, unlike in BookingMigration.
            realm.delete("InfantFareResponse");

            // The strings are Realm class names that the compiler does not check, so renaming a
            // model class means renaming its string here too.
            realm.delete("IndigoCustomFeeRoute");

            realm.delete("FlightLowFareData");
            realm.delete("SevenDayCalender");
            realm.delete("LowFareDateMarkets");
            realm.delete("LowestFareAmount");
            realm.delete("LowFares");
            realm.delete("LowFareLeg");

            // The order of these calls does not change the end state: every listed class ends
            // empty, and Realm clears links and list entries that pointed at removed rows.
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

            // From IndigoCustomFeeRoute through ValuesItem, the names match the list in
            // BookingMigration one for one.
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

            // Booking detail classes from here to PostRecordLocator are emptied in this file,
            // while BookingMigration keeps their rows in booking.realm.
            realm.delete("IndigoUserBookingRoute");
            realm.delete("Booking");
            realm.delete("BookingPriceBreakdownBookingDetails");
            realm.delete("JourneyBookingDetails");
            realm.delete("Value");
            realm.delete("PassengerPriceBreakdownBaseBookingDetails");
            realm.delete("BookingChargeBreakdown");
            realm.delete("BookingServiceCharge");
            realm.delete("BookingJourneyPriceBreakdownBase");
            realm.delete("BookingAddOnPriceBreakdown");
            realm.delete("PassengerPriceBreakdownBookingDetails");
            realm.delete("Journey_");
            realm.delete("JourneyMove");
            realm.delete("Segment");
            realm.delete("PassengerSegmentBookingDetails");
            realm.delete("PassengerSegmentValueBookingDetails");
            realm.delete("PostBookingPointOfSale");
            realm.delete("SeatPreferencesBookingDetails");
            realm.delete("BookingPassengerScore");
            realm.delete("PostPassengerSegmentBag");
            realm.delete("PassengerBoardingPassDetail");
            realm.delete("PassengerBoardingPassDetail");
            realm.delete("BookingTicket");
            realm.delete("BookingPassengerSsr");
            realm.delete("PassengerSeat");
            realm.delete("SeatInfo");
            realm.delete("PropertyValue");
            realm.delete("TransportationIdentifier");
            realm.delete("Leg");
            realm.delete("LegInfoBookingDetails");
            realm.delete("DesignatorBookingDetails");
            realm.delete("PostBookingLegSSR");
            realm.delete("Fare");
            realm.delete("PassengerFare");
            realm.delete("ServiceChargeBookingDetails");
            realm.delete("TransportationDesignator");
            realm.delete("Passenger");
            realm.delete("PassengerValue");
            realm.delete("PassengerInfant");
            realm.delete("InfantFee");
            realm.delete("NameBookingDetails");
            realm.delete("PassengerTravelDocument");
            realm.delete("PassengerBag");
            realm.delete("PassengerFee");
            realm.delete("PassengerProgram");
            realm.delete("PassengerProgram");
            realm.delete("PassengerAddress");
            realm.delete("PassengerInformation");
            realm.delete("BookingComment");
            realm.delete("BookingAddOnKeyValue");
            realm.delete("AddOnOrderSummary");
            realm.delete("AddOnDetails");
            realm.delete("Contact");
            realm.delete("ContactValue");
            realm.delete("UserAddress");
            realm.delete("UserPhoneNumber");
            realm.delete("Info");
            realm.delete("TypeOfSale");
            realm.delete("POstBookingSales");
            realm.delete("ReceivedByInfo");
            realm.delete("Hold");
            realm.delete("BookingQueueInfo");
            realm.delete("BookingPayment");
            realm.delete("AttachmentsItem");
            realm.delete("Dcc");
            realm.delete("Voucher");
            realm.delete("ThreeDSecure");
            realm.delete("Amounts");
            realm.delete("PostBookingDetails");
            realm.delete("PostBookingFields");
            realm.delete("OrderHistory");
            realm.delete("PostBookingRecordLocators");
            realm.delete("PostRecordLocator");

            // BookingMigration does not list the check-in classes, CheckinPassengerLiftStatus or
            // ServerInfo; they are emptied only here.
            realm.delete("IndigoCheckinJourneys");
            realm.delete("CheckInRequirement");
            realm.delete("PassengersModel");
            realm.delete("ValueModel");

            realm.delete("CheckinPassengerLiftStatus");
            realm.delete("CheckinPassengerLiftStatusValue");
            realm.delete("ServerInfo");
            // From PreBookingDetails to the end, the names match the closing part of the list in
            // BookingMigration.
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

            // User, session and account classes are emptied too. Any of their rows in this file is
            // gone after an upgrade from version 1.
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
