/*
 * Brings an older session store file up to the current model when Realm opens it and calls migrate
 * with the file's stored version. migrate fetches the schema once and then runs up to two blocks
 * in a fixed order. The first reshapes ten integer counters across PersonAccount, Collection and
 * Program, each through the same add, transform, remove and rename chain. The second empties a
 * long list of cached classes. equals and hashCode depend only on the version given to the
 * constructor, so two instances built with the same number are interchangeable.
 */
package in.solsavia.android.data.local.store.migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Realm migration for the session store. It has two independent steps. The first widens counters
 * from int to double when the file is at schema version 0. The second clears the cached booking,
 * boarding-pass, fare, payment and check-in classes when the file is below version 2. An upgrade
 * from 0 runs both, conversion first.
 */
public class SessionMigration implements RealmMigration {
    /**
     * Only equals and hashCode read this. migrate branches on the versions Realm passes in, not on this field.
     */
    private final int version;

    /**
     * Stores the number as given. Nothing here checks it against the versions that migrate later
     * receives.
     */
    public SessionMigration(int version) {
        this.version = version;
    }

    /**
     * Equality rests only on version, so new SessionMigration(3) equals another new
     * SessionMigration(3) even though they are separate objects.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof SessionMigration)) {
            return false;
        }
        SessionMigration migration = (SessionMigration) o;
        return version == migration.version;
    }

    /**
     * Returning version keeps the equals and hashCode contract, because equal instances always
     * share the same version and so the same hash.
     */
    @Override
    public int hashCode() {
        return version;
    }

    /**
     * newVersion is not read. Which blocks run depends only on oldVersion: 0 runs the conversion
     * and then the deletes, 1 runs only the deletes, and 2 or above runs neither.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // The schema handle is reused by every conversion chain below, and each chained call
        // changes the file's schema in place.
        RealmSchema schema = realm.getSchema();

        // Runs only for files at schema version 0. A file at any later version skips the
        // conversion.
        if (oldVersion == 0) {
            // Integer fields become doubles: copy into a temporary field, drop the old one, then rename back.
            RealmObjectSchema personAccount = schema.get("PersonAccount");
            // schema.get returns null when the file has no class by that name. create supplies an
            // empty class, so the chain below is not called on null.
            if(personAccount==null){
                personAccount = schema.create("PersonAccount");
            }
            // The temporary name is needed because a class cannot hold two fields with the same
            // name. transform must run before removeField, or the int values would already be
            // gone. setRequired(false) makes the new double field nullable, and the rename carries
            // that to the final name. Example: a stored int 1250 becomes 1250.0. Every int
            // converts exactly, since its magnitude is below 2^31 and a double holds integers
            // exactly up to 2^53.
            personAccount.addField("totalAvailable2", double.class)
                    .setRequired("totalAvailable2", false)
                    .transform(object -> object.setDouble("totalAvailable2",(double) object.getInt("totalAvailable")))
                    .removeField("totalAvailable")
                    .renameField("totalAvailable2","totalAvailable");

            // An anonymous RealmObjectSchema.Function does the same job as the lambda above.
            // transform calls apply once for each existing object of the class.
            personAccount.addField("foreignAvailable2", double.class)
                    .setRequired("foreignAvailable2", false)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject object) {
                            object.setDouble("foreignAvailable2",(double) object.getInt("foreignAvailable"));
                        }
                    })
                    .removeField("foreignAvailable")
                    .renameField("foreignAvailable2","foreignAvailable");

            // Collection gets the same null check and create as PersonAccount before its single
            // field is converted.
            RealmObjectSchema collection = schema.get("Collection");
            if(collection==null){
                collection = schema.create("Collection");
            }
            // amount moves from int to a nullable double by the same five steps. For example, a
            // stored 499 is read by getInt and written back as 499.0.
            collection.addField("amount2", double.class)
                    .setRequired("amount2", false)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject object) {
                            object.setDouble("amount2",(double) object.getInt("amount"));
                        }
                    })
                    .removeField("amount")
                    .renameField("amount2","amount");

            // Program holds seven of the ten converted counters. Each one runs its own full chain,
            // so each field's temporary name is already gone before the next one is added.
            RealmObjectSchema program = schema.get("Program");
            if(program==null){
                program = schema.create("Program");
            }


            // Each chain returns the same RealmObjectSchema. This lets the next program.addField
            // start from the schema the previous rename left behind.
            program.addField("pointBalance2", double.class)
                    .setRequired("pointBalance2", false)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject object) {
                            object.setDouble("pointBalance2",(double) object.getInt("pointBalance"));
                        }
                    })
                    .removeField("pointBalance")
                    .renameField("pointBalance2","pointBalance");

            program.addField("currentYearQualifyingPoints2", double.class)
                    .setRequired("currentYearQualifyingPoints2", false)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject object) {
                            object.setDouble("currentYearQualifyingPoints2",(double) object.getInt("currentYearQualifyingPoints"));
                        }
                    })
                    .removeField("currentYearQualifyingPoints")
                    .renameField("currentYearQualifyingPoints2","currentYearQualifyingPoints");

            program.addField("currentYearRedeemablePoints2", double.class)
                    .setRequired("currentYearRedeemablePoints2", false)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject object) {
                            object.setDouble("currentYearRedeemablePoints2",(double) object.getInt("currentYearRedeemablePoints"));
                        }
                    })
                    .removeField("currentYearRedeemablePoints")
                    .renameField("currentYearRedeemablePoints2","currentYearRedeemablePoints");

            program.addField("lifetimeAccumulatedQualifyingPoints2", double.class)
                    .setRequired("lifetimeAccumulatedQualifyingPoints2", false)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject object) {
                            object.setDouble("lifetimeAccumulatedQualifyingPoints2",
                                    (double) object.getInt("lifetimeAccumulatedQualifyingPoints"));
                        }
                    })
                    .removeField("lifetimeAccumulatedQualifyingPoints")
                    .renameField("lifetimeAccumulatedQualifyingPoints2","lifetimeAccumulatedQualifyingPoints");

            program.addField("lifetimeAccumulatedRedeemablePoints2", double.class)
                    .setRequired("lifetimeAccumulatedRedeemablePoints2", false)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject object) {
                            object.setDouble("lifetimeAccumulatedRedeemablePoints2",
                                    (double) object.getInt("lifetimeAccumulatedRedeemablePoints"));
                        }
                    })
                    .removeField("lifetimeAccumulatedRedeemablePoints")
                    .renameField("lifetimeAccumulatedRedeemablePoints2","lifetimeAccumulatedRedeemablePoints");


            // The numbered suffix is distinct for each field. Reusing one temporary name across
            // two chains would only work because the earlier rename has already freed it.
            program.addField("qualifyingPoints2", double.class)
                    .setRequired("qualifyingPoints2", false)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject object) {
                            object.setDouble("qualifyingPoints2",(double) object.getInt("qualifyingPoints"));
                        }
                    })
                    .removeField("qualifyingPoints")
                    .renameField("qualifyingPoints2","qualifyingPoints");

            // Although named as a count, qualifyingSegments is widened to a double like the point
            // totals, so code reading it afterwards sees values such as 12.0.
            program.addField("qualifyingSegments2", double.class)
                    .setRequired("qualifyingSegments2", false)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject object) {
                            object.setDouble("qualifyingSegments2",(double) object.getInt("qualifyingSegments"));
                        }
                    })
                    .removeField("qualifyingSegments")
                    .renameField("qualifyingSegments2","qualifyingSegments");
        }



        // Runs for files below version 2, so also on an upgrade straight from 0, after
        // the conversion above. realm.delete(className) removes every object of a class but keeps
        // the class and its fields in the schema. PersonAccount, Collection and Program are not in
        // this list, so their converted values survive. Realm clears links from remaining objects
        // to deleted ones, so the order of these calls does not matter.
        if(oldVersion < 2){
            // Each call empties one class by name, inside the transaction Realm opens around
            // migrate.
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
            // These two classes were already emptied a few lines above. A second delete on a class
            // with no objects leaves it as it was.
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
            // Two statements share this line. They run in order, like separate lines.
            realm.delete("ColorGradient"); realm.delete("Station");
            realm.delete("LocationDetails");realm.delete("Coordinates");realm.delete("MarketData");
            realm.delete("Market");
            realm.delete("ResourceDomains");
            realm.delete("DomainValues");
            realm.delete("StationNotices");
            realm.delete("StationNotice");
            realm.delete("CurrencyItem");
            realm.delete("PayOptions");
            realm.delete("PayOption");
            // PayOption is emptied twice in a row, and the second call finds nothing left to
            // remove.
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
            realm.delete("PassengerBoardingPassDetail");
            // The repeated PassengerBoardingPassDetail delete acts on an already empty class.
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
            // The second PassengerProgram delete has no further effect.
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
            // UIMetadata is emptied here in the session store but is not in the list the UI
            // metadata migration clears.
            realm.delete("UIMetadata");
            realm.delete("BasicDetail");
            realm.delete("FavoritePassenger");
            realm.delete("GSTData");
            realm.delete("NotificationDetail");
        }



    }
}
