package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.boarding.model.boardingPass.response.BoardingPassBoardingDetails;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.BoardingPassJourneySegment;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.BoardingPassLeg;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.BoardingPassPassenger;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.BoardingPassPassengerName;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.BoardingPassSeatDetails;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.BoardingPassTransportationDesignator;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.BoardingPassTransportationIdentifier;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.BoardingPassv2;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.IndigoBoardingPass;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.IndigoBookingBoardingPassRoute;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.SsrGlance;

import io.realm.annotations.RealmModule;

/** Realm schema of boarding.realm: the boarding passes of a booking. */
@RealmModule(library = true, classes = {
        IndigoBookingBoardingPassRoute.class,
        IndigoBoardingPass.class,
        SsrGlance.class,
        BoardingPassv2.class,
        BoardingPassPassenger.class,
        BoardingPassPassengerName.class,
        BoardingPassJourneySegment.class,
        BoardingPassLeg.class,
        BoardingPassBoardingDetails.class,
        BoardingPassSeatDetails.class,
        BoardingPassTransportationDesignator.class,
        BoardingPassTransportationIdentifier.class
})
public class BoardingModules {
}
