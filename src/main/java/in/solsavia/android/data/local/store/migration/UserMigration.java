/*
 * Upgrades an existing Realm file by working on classes and fields by name through a DynamicRealm,
 * with no typed model classes involved. Realm calls migrate with the file's stored version, and
 * every step whose threshold is above that version runs against one shared schema object, so a
 * file several versions old gets each step's changes in turn. Where a step extends a class that
 * may not be in the file, it looks the class up and creates it empty when it is absent, so the
 * later field and link calls have a target. The oldest step leaves the schema alone and only
 * deletes the rows of many classes by name. The version field feeds only equals and hashCode.
 */
package in.solsavia.android.data.local.store.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Migration class.
 */

public class UserMigration implements RealmMigration {


    /**
     * Only equals and hashCode read this. migrate works from the oldVersion and newVersion that
     * Realm passes in, not from this field.
     */
    private final int version;

    /**
     * Accepts any int without checking it, because the value only identifies the instance for
     * equality.
     */
    public UserMigration(int version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        // Gives migrations value equality by version, so two configurations built with equal
        // migrations can compare equal when Realm opens one file from more than one configuration.
        // For example, new UserMigration(5).equals(new UserMigration(5)) is true, while a null
        // argument fails instanceof and gives false.
        return obj instanceof UserMigration && version == ((UserMigration) obj).version;
    }

    @Override
    public int hashCode() {
        // Uses the version itself as the hash, so equal migrations share a hash; a migration for
        // version 5 hashes to 5.
        return version;
    }

    /**
     * Blocks run in descending version order, and each one tests oldVersion on its own. A file
     * several versions behind therefore passes through every matching block in one call. For
     * example, a file at version 1 runs the under-5 block, then the
     * under-4, under-3 and under-2 blocks, in that order.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Every step reuses this one schema object, so a class created by an earlier step is found
        // by schema.get in a later one. For example, a NotificationDetail created in the under-5
        // step is the one the under-4 and under-3 steps receive.
        RealmSchema schema = realm.getSchema();

        // This block runs when the stored version is 4 or lower.
        if (oldVersion < 5) {
            RealmObjectSchema basicDetailSchema = schema.get("BasicDetail");
            RealmObjectSchema nameBookingDetailsSchema = schema.get("NameBookingDetails");

            // RealmSchema.get returns null for a class the file lacks, so the class is created
            // empty before the link below points at it.
            if (nameBookingDetailsSchema == null) {
                nameBookingDetailsSchema = schema.create("NameBookingDetails");
            }
            if (basicDetailSchema == null) {
                basicDetailSchema = schema.create("BasicDetail");
            }
            // The name link needs NameBookingDetails to exist first, which is why both lookups
            // come before this call. bookingFilterType is a primitive int, so it is a required
            // column, and rows already stored get 0.
            basicDetailSchema.addRealmObjectField("name", nameBookingDetailsSchema)
                    .addField("bookingFilterType", int.class);

            RealmObjectSchema bookingSchema = schema.get("Booking");
            if (bookingSchema == null) {
                bookingSchema = schema.create("Booking");
            }
            // Guarded so that removal is only attempted when the column is present; files without
            // seatInfo pass through unchanged.
            if (bookingSchema.hasField("seatInfo")) {
                bookingSchema.removeField("seatInfo");
            }

            RealmObjectSchema notificationDetailSchema = schema.get("NotificationDetail");
            if (notificationDetailSchema == null) {
                notificationDetailSchema = schema.create("NotificationDetail");
            }

            // A String column is nullable, so existing NotificationDetail rows read null for
            // grayVersion until they are written again.
            notificationDetailSchema.addField("grayVersion", String.class);


            RealmObjectSchema customNotificationSchema = schema.get("CustomNotification");
            if (customNotificationSchema == null) {
                customNotificationSchema = schema.create("CustomNotification");
            }

            // CustomNotification gets the same nullable grayVersion column, so both notification
            // classes carry it after this step.
            customNotificationSchema.addField("grayVersion", String.class);
        }


        // Runs for a stored version of 3 or lower.
        if (oldVersion < 4) {
            RealmObjectSchema notificationDetailSchema = schema.get("NotificationDetail");
            if (notificationDetailSchema == null) {
                notificationDetailSchema = schema.create("NotificationDetail");
            }
            // The rename is done by removing the lower-case column and adding a new one, so the
            // old values are not carried over and the new column starts out null. Files that never
            // had the lower-case field skip this step.
            if (notificationDetailSchema.hasField("stationsupdaterequired")) {
                notificationDetailSchema.removeField("stationsupdaterequired")
                        .addField("stationsUpdateRequired", String.class);
            }
        }

        // Runs for a stored version of 2 or lower. The classes are built in dependency order,
        // because each link call needs its target schema object already in hand.
        if (oldVersion < 3) {


            // Status, Baggage, Meal and the classes after them are created directly, without the
            // get-or-create lookup used for classes the file may already hold.
            RealmObjectSchema statusSchema = schema.create("Status");
            statusSchema.addField("value", String.class)
                    .addField("oldTime", String.class)
                    .addField("newTime", String.class);

            // Baggage and Meal have the same two string fields and must both exist before Addons
            // links to them.
            RealmObjectSchema baggageSchema = schema.create("Baggage");
            baggageSchema.addField("title", String.class)
                    .addField("description", String.class);

            RealmObjectSchema mealSchema = schema.create("Meal");
            mealSchema.addField("title", String.class)
                    .addField("description", String.class);

            // Both are single-object links, so an Addons row points to at most one Baggage and one
            // Meal.
            RealmObjectSchema addonsSchema = schema.create("Addons");
            addonsSchema.addRealmObjectField("baggage", baggageSchema)
                    .addRealmObjectField("meal", mealSchema);

            RealmObjectSchema designatorSchema = schema.create("CustomNotificationDesignator");
            designatorSchema.addField("arrival", String.class)
                    .addField("destination", String.class)
                    .addField("departure", String.class)
                    .addField("origin", String.class);

            // The segment ties together the three classes built just above, plus a plain
            // identifier string.
            RealmObjectSchema segmentSchema = schema.create("CustomNotificationSegment");
            segmentSchema.addRealmObjectField("designator", designatorSchema)
                    .addRealmObjectField("status", statusSchema)
                    .addRealmObjectField("addons", addonsSchema)
                    .addField("identifier", String.class);

            RealmObjectSchema customNotificationSchema = schema.get("CustomNotification");
            if (customNotificationSchema == null) {
                customNotificationSchema = schema.create("CustomNotification");
            }
            // segments is a list link, so one CustomNotification can hold many
            // CustomNotificationSegment rows, unlike the single links in the classes it contains.
            customNotificationSchema.addField("time", String.class)
                    .addField("type", String.class)
                    .addField("category", String.class)
                    .addField("pnr", String.class)
                    .addRealmListField("segments", segmentSchema)
                    .addField("lastname", String.class);


            // Looked up again here because the under-5 and under-4 steps may already have created
            // it in this same call.
            RealmObjectSchema notificationDetailSchema = schema.get("NotificationDetail");
            if (notificationDetailSchema == null) {
                notificationDetailSchema = schema.create("NotificationDetail");
            }

            // Afterwards NotificationDetail has no primary key, so its rows are no longer unique
            // by key. It also gains the stationsUpdateRequired field. A NotificationDetail just created
            // empty, here or above, has no primaryKey field and no primary key to remove.
            notificationDetailSchema.addRealmObjectField("customNotification", customNotificationSchema);
            // Drops only the search index on the field named primaryKey; the column and its values
            // stay.
            if (notificationDetailSchema.hasField("primaryKey")) {
                notificationDetailSchema.removeIndex("primaryKey");
            }
            notificationDetailSchema.addField("stationsUpdateRequired", String.class);
            // The hasPrimaryKey guard means a class without a key is passed over rather than
            // having a key removal attempted on it.
            if (notificationDetailSchema.hasPrimaryKey()) {
                notificationDetailSchema.removePrimaryKey();
            }

        }

        // Runs only for a stored version of 0 or 1. It runs last, after the schema steps above.
        if (oldVersion < 2) {
            // DynamicRealm.delete removes every row of the named class but keeps the class and its
            // fields in the schema, so models declared elsewhere still match the file.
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
            // Items, ColorGradient, Station and several classes after them also belong to
            // MetadataModules, so their rows are emptied here too.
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
            realm.delete("IndigoUserBookingRoute");
            // Booking loses its rows here, although the under-5 step earlier in this call already
            // removed seatInfo from its schema; the schema change stays and only the data goes.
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
            // Deleting NameBookingDetails rows clears any BasicDetail name links that pointed at
            // them, leaving those links null.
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
            realm.delete("IndigoCheckinJourneys");
            realm.delete("CheckInRequirement");
            realm.delete("PassengersModel");
            realm.delete("ValueModel");
            realm.delete("CheckinPassengerLiftStatus");
            realm.delete("CheckinPassengerLiftStatusValue");
            realm.delete("ServerInfo");
            realm.delete("PreBookingDetails");
            realm.delete("FareFilters");
            realm.delete("AvailabilityCodeCriteria");
            realm.delete("PassengerTypeCriteria");
            realm.delete("PassengerSearchCriteria");
            realm.delete("AvailabilityByTrip");
            realm.delete("AvailabilityFlightCriteria");
            realm.delete("AvailabilityStationCriteria");
            realm.delete("AvailabilityDateCriteria");
            realm.delete("AvailabilityFilterCriteria");
            realm.delete("UIMetadata");
            // Session and token rows are cleared along with the person data listed below it.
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
            // Last delete of the oldest step, after which migrate returns and Realm stores the new
            // version.
            realm.delete("Token");
        }
    }
}
