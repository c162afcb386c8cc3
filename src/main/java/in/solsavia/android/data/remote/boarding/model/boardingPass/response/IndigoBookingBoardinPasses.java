/*
 * Gson model holding a single boarding-pass route object mapped to the JSON field
 * "indigoBookingBoardingPassRoute". @Expose keeps the field when Gson is built to serialize only
 * exposed fields.
 */
package in.solsavia.android.data.remote.boarding.model.boardingPass.response;

import in.solsavia.android.data.local.boarding.model.boardingPass.response.IndigoBookingBoardingPassRoute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndigoBookingBoardinPasses {

    @Expose
    @SerializedName("indigoBookingBoardingPassRoute")
    private IndigoBookingBoardingPassRoute indigoBookingBoardingPassRoute;


    public IndigoBookingBoardingPassRoute getIndigoBookingBoardingPassRoute() {
        return indigoBookingBoardingPassRoute;
    }

    public void setIndigoBookingBoardingPassRoute(IndigoBookingBoardingPassRoute indigoBookingBoardingPassRoute) {
        this.indigoBookingBoardingPassRoute = indigoBookingBoardingPassRoute;
    }

}
