/*
 * Declares, through an annotation on an otherwise empty class, the set of Realm model classes that
 * make up the stored booking-detail schema: the booking record with its journeys, segments, legs,
 * passengers, fares, charges, add-ons, payments, contacts and check-in data, plus five types from
 * the trip-sell response package and one passenger-restriction type. The class has no fields or
 * methods and carries no behaviour. A Realm configuration picks up these classes only when an
 * instance of this class is supplied to it as a module. With explicit modules, the stored schema
 * is the union of the classes named by all the modules supplied.
 */
package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.booking.model.tripSell.response.JourneyMove;
import in.solsavia.android.data.local.booking.model.tripSell.response.PassengerBoardingPassDetail;
import in.solsavia.android.data.local.booking.model.tripSell.response.PassengerSeat;
import in.solsavia.android.data.local.booking.model.tripSell.response.PropertyValue;
import in.solsavia.android.data.local.booking.model.tripSell.response.SeatInfo;
import in.solsavia.android.data.local.bookingDetail.model.PassengerRestriction;
import in.solsavia.android.data.local.bookingDetail.model.response.AddOnDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.AddOnOrderSummary;
import in.solsavia.android.data.local.bookingDetail.model.response.Amounts;
import in.solsavia.android.data.local.bookingDetail.model.response.AttachmentsItem;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingAddOn;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingAddOnKeyValue;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingAddOnPriceBreakdown;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingChargeBreakdown;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingComment;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingJourneyPriceBreakdownBase;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerScore;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPayment;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPriceBreakdownBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingQueueInfo;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingServiceCharge;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingTicket;
import in.solsavia.android.data.local.bookingDetail.model.response.CheckInRequirement;
import in.solsavia.android.data.local.bookingDetail.model.response.CheckinPassengerLiftStatus;
import in.solsavia.android.data.local.bookingDetail.model.response.CheckinPassengerLiftStatusValue;
import in.solsavia.android.data.local.bookingDetail.model.response.Contact;
import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.Dcc;
import in.solsavia.android.data.local.bookingDetail.model.response.DesignatorBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.DocumentRequirements;
import in.solsavia.android.data.local.bookingDetail.model.response.EligibleDocument;
import in.solsavia.android.data.local.bookingDetail.model.response.Fare;
import in.solsavia.android.data.local.bookingDetail.model.response.Hold;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.InfantFee;
import in.solsavia.android.data.local.bookingDetail.model.response.Info;
import in.solsavia.android.data.local.bookingDetail.model.response.JourneyBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Leg;
import in.solsavia.android.data.local.bookingDetail.model.response.LegInfoBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.OrderHistory;
import in.solsavia.android.data.local.bookingDetail.model.response.POstBookingSales;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerAddress;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerBag;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFare;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerInfant;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerInformation;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerPriceBreakdownBaseBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerPriceBreakdownBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerProgram;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentValueBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerTravelDocument;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerValue;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengersModel;
import in.solsavia.android.data.local.bookingDetail.model.response.PostBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.PostBookingFields;
import in.solsavia.android.data.local.bookingDetail.model.response.PostBookingLegSSR;
import in.solsavia.android.data.local.bookingDetail.model.response.PostBookingPointOfSale;
import in.solsavia.android.data.local.bookingDetail.model.response.PostBookingRecordLocators;
import in.solsavia.android.data.local.bookingDetail.model.response.PostPassengerSegmentBag;
import in.solsavia.android.data.local.bookingDetail.model.response.PostRecordLocator;
import in.solsavia.android.data.local.bookingDetail.model.response.ReceivedByInfo;
import in.solsavia.android.data.local.bookingDetail.model.response.SeatPreferencesBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.bookingDetail.model.response.ServerInfo;
import in.solsavia.android.data.local.bookingDetail.model.response.ServiceChargeBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.ThreeDSecure;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import in.solsavia.android.data.local.bookingDetail.model.response.TypeOfSale;
import in.solsavia.android.data.local.bookingDetail.model.response.UnhandledDocument;
import in.solsavia.android.data.local.bookingDetail.model.response.UserAddress;
import in.solsavia.android.data.local.bookingDetail.model.response.UserPhoneNumber;
import in.solsavia.android.data.local.bookingDetail.model.response.Value;
import in.solsavia.android.data.local.bookingDetail.model.response.ValueModel;
import in.solsavia.android.data.local.bookingDetail.model.response.Voucher;

import io.realm.annotations.RealmModule;

/**
 * Setting library = true marks this as a library module, so the class list below is the whole of
 * what the module contributes and no generated default module fills it in. Each listed class must
 * be a Realm model class, or the annotation processor rejects the module at build time. A model
 * type used by a field of a listed class, such as a nested object or list element type, has to be
 * listed here or in another module supplied to the same configuration, or building the schema
 * fails. Adding, removing or renaming an entry changes the stored schema, so existing database
 * files then need a migration.
 */
@RealmModule(
        library = true,
        classes = {
                IndigoUserBookingRoute.class,
                Booking.class,
                BookingPriceBreakdownBookingDetails.class,
                JourneyBookingDetails.class,
                Value.class,
                PassengerPriceBreakdownBaseBookingDetails.class,
                BookingChargeBreakdown.class,
                BookingServiceCharge.class,
                BookingJourneyPriceBreakdownBase.class,
                BookingAddOnPriceBreakdown.class,
                PassengerPriceBreakdownBookingDetails.class,
                Journey_.class,
                JourneyMove.class,
                Segment.class,
                PassengerSegmentBookingDetails.class,
                PassengerSegmentValueBookingDetails.class,
                PostBookingPointOfSale.class,
                SeatPreferencesBookingDetails.class,
                BookingPassengerScore.class,
                PostPassengerSegmentBag.class,
                PassengerBoardingPassDetail.class,
                BookingTicket.class,
                BookingPassengerSsr.class,
                PassengerSeat.class,
                SeatInfo.class,
                PropertyValue.class,
                TransportationIdentifier.class,
                Leg.class,
                LegInfoBookingDetails.class,
                DesignatorBookingDetails.class,
                PostBookingLegSSR.class,
                Fare.class,
                PassengerFare.class,
                ServiceChargeBookingDetails.class,
                TransportationDesignator.class,
                Passenger.class,
                PassengerValue.class,
                PassengerInfant.class,
                InfantFee.class,
                NameBookingDetails.class,
                PassengerTravelDocument.class,
                PassengerBag.class,
                PassengerFee.class,
                PassengerProgram.class,
                PassengerAddress.class,
                PassengerInformation.class,
                BookingComment.class,
                BookingAddOnKeyValue.class,
                BookingAddOn.class,
                AddOnOrderSummary.class,
                AddOnDetails.class,
                Contact.class,
                ContactValue.class,
                UserAddress.class,
                UserPhoneNumber.class,
                Info.class,
                TypeOfSale.class,
                POstBookingSales.class,
                ReceivedByInfo.class,
                Hold.class,
                BookingQueueInfo.class,
                BookingPayment.class,
                AttachmentsItem.class,
                Dcc.class,
                Voucher.class,
                ThreeDSecure.class,
                Amounts.class,
                PostBookingDetails.class,
                PostBookingFields.class,
                OrderHistory.class,
                PostBookingRecordLocators.class,
                PostRecordLocator.class,
                IndigoCheckinJourneys.class,
                CheckInRequirement.class,
                PassengersModel.class,
                ValueModel.class,
                CheckinPassengerLiftStatus.class,
                CheckinPassengerLiftStatusValue.class,
                ServerInfo.class,
                DocumentRequirements.class,
                UnhandledDocument.class,
                EligibleDocument.class,
                PassengerRestriction.class,
        }
)

public class MyBookingModules {
}
