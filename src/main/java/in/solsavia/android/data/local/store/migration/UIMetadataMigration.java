/*
 * Brings an older UI metadata store file up to the current model when Realm opens it. migrate
 * takes one branch, chosen by the file's stored version, and empties a fixed list of classes by
 * name with no field or type changes. Besides the booking, fare, payment and check-in classes, the
 * list covers session, token, profile and account classes. equals and hashCode use only the
 * constructor's version, so instances built with the same number compare equal.
 */
package in.solsavia.android.data.local.store.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Realm migration for the UI metadata store. There is no type conversion here. A file below
 * version 2 has all objects of the listed classes cleared; later files are left untouched.
 */
public class UIMetadataMigration implements RealmMigration {
    /**
     * Only equals and hashCode read this. migrate branches on the versions Realm passes in.
     */
    private final int version;

    /**
     * Stores the number unchanged. migrate never compares it with oldVersion or newVersion.
     */
    public UIMetadataMigration(int version) {
        this.version = version;
    }

    /**
     * Equality is decided by version alone. A non-matching type or null fails instanceof and
     * returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UIMetadataMigration)) {
            return false;
        }
        UIMetadataMigration migration = (UIMetadataMigration) o;
        return version == migration.version;
    }

    /**
     * The hash is the version itself, which matches equals: equal instances share a version and so
     * a hash.
     */
    @Override
    public int hashCode() {
        return version;
    }

    /**
     * Only oldVersion decides the outcome. 0 or 1 empties every listed class and 2 or above
     * changes nothing; newVersion is not read.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();

        // An upgrade from a file below version 2 ends with these classes empty. realm.delete(className) empties a class but keeps its schema, so the file
        // still matches the model classes after the version bump. Realm clears links from
        // remaining objects to deleted ones, so the order of these calls does not matter.
        if(oldVersion < 2){
            // Each delete removes all objects of one class by name while Realm's migration
            // transaction is open.
            realm.delete("IndigoBookingBoardingPassRoute");
            realm.delete("BoardingPassv2");

            realm.delete("BoardingPassPassenger");
            realm.delete("BoardingPassPassengerScore");
            realm.delete("BoardingPassServiceCharge");
            realm.delete("BoardingPassJourneySegment");
            // BoardingPassTransportationDesignator and BoardingPassTransportationIdentifier appear
            // again a few lines below. Those later calls find the classes already empty.
            realm.delete("BoardingPassTransportationDesignator");
            realm.delete("BoardingPassTransportationIdentifier");
            realm.delete("BoardingPassLeg");

            realm.delete("BoardingPassBoardingDetails");
            realm.delete("BoardingPassTransportationDesignator");
            realm.delete("BoardingPassTransportationIdentifier");
            realm.delete("BoardingPassSeatDetails");
            realm.delete("SsrGlance");
            realm.delete("IndigoBoardingPass");

            realm.delete("InfantFareResponse");
            realm.delete("IndigoCustomFeeRoute");
            realm.delete("FlightLowFareData");
            realm.delete("SevenDayCalender");
            realm.delete("LowFareDateMarkets");

            realm.delete("LowestFareAmount");
            realm.delete("LowFares");
            realm.delete("LowFareLeg");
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
            realm.delete("ColorGradient"); realm.delete("Station");
            realm.delete("LocationDetails");realm.delete("Coordinates");realm.delete("MarketData");
            realm.delete("Market");
            realm.delete("ResourceDomains");
            realm.delete("DomainValues");
            realm.delete("StationNotices");
            realm.delete("StationNotice");
            realm.delete("CurrencyItem");
            realm.delete("PayOptions");
            // PayOption is listed twice in a row, and the second call removes nothing.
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
            // The duplicate PassengerBoardingPassDetail call acts on an already empty class.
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
            // PassengerProgram is emptied once, and the repeat leaves it unchanged.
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

            realm.delete("IndigoCheckinJourneys");
            realm.delete("CheckInRequirement");
            realm.delete("PassengersModel");
            realm.delete("ValueModel");
            realm.delete("CheckinPassengerLiftStatus");
            realm.delete("CheckinPassengerLiftStatusValue");
            realm.delete("ServerInfo");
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

            // From here the list departs from the session store's: UIMetadata is not emptied, and
            // session, token and profile classes are added.
            realm.delete("BasicDetail");
            realm.delete("FavoritePassenger");
            realm.delete("GSTData");
            realm.delete("NotificationDetail");
            // SessionResponseData and Token are cleared in this store, so a file upgraded from
            // below 2 ends with no stored session or token objects.
            realm.delete("SessionResponseData");
            realm.delete("Token");

            // Person and its related name, contact, payment, travel document and preference
            // classes are emptied together.
            realm.delete("Person");
            realm.delete("Name");
            realm.delete("EmailAddress");
            realm.delete("PhoneNumber");
            realm.delete("Details");
            realm.delete("Address");
            realm.delete("StoredPayment");
            realm.delete("TravelDocument");
            realm.delete("TravelDocumentName");
            // Program is emptied here without the int-to-double conversion the session store
            // applies, so its field types are left as the file had them.
            realm.delete("Program");
            realm.delete("Comment");
            realm.delete("Preference");
            realm.delete("Alias");
            realm.delete("Exception");
            // PersonAccount and Collection lose all their objects too. Their counter fields keep
            // whatever type they already had.
            realm.delete("PersonAccount");
            realm.delete("Collection");

            // Token was already emptied above, so this repeat finds no objects.
            realm.delete("Token");
        }





    }
}
