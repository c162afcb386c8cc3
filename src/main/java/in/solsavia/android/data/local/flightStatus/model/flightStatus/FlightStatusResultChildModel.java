/*
 * Turns one FlightStatusResultModel into the values a flight status row shows, and drives that
 * row's progress bar and status button. The constructor copies stations, dates and times. It takes
 * the partner flag and button text from the parent's identifier carrier, then classifies the
 * status into showFlight. The delay and time-difference getters read actual times from the parent
 * on each call, fall back to this model's estimated times, and pass them to DateUtils. The static
 * setAirplaneImage uses the status, the arrival delay text and getTimeDifference to choose the
 * seek bar's thumb and progress, and onStatusBtnClick opens WebActivity for partner flights.
 */
package in.solsavia.android.data.local.flightStatus.model.flightStatus;

import util.DateUtils;
import util.StringUtils;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import drawable.DrawableUtils;

import in.solsavia.android.R;
import in.solsavia.android.ui.modules.weburl.WebActivity;

public class FlightStatusResultChildModel {
    private int childViewType;
    /**
     * Parent row that builds this child and passes itself in; its actual departure, actual arrival
     * and identifier carrier are read on every call, so later changes there show up here.
     */
    private FlightStatusResultModel flightStatusResultModel;


    public FlightStatusResultChildModel(FlightStatusResultModel flightStatusResultModel, int childViewType, String deptStationCode, String arrivalStationCode, String deptCity, String arrivalCity, String deptDate, String arrivalDate, String flightStatus, String estTime, String estArrivalTime, String schdDeptTime, String schdArrivalTime, String deptDelayTime, String arrivalDelayTime) {
        this.flightStatusResultModel = flightStatusResultModel;
        this.childViewType = childViewType;
        this.deptStationCode = deptStationCode;
        this.arrivalStationCode = arrivalStationCode;
        this.deptCity = deptCity;
        this.arrivalCity = arrivalCity;
        this.deptDate = deptDate;
        this.arrivalDate = arrivalDate;
        this.estTime = estTime;
        this.estArrivalTime = estArrivalTime;
        this.schdDeptTime = schdDeptTime;
        this.schdArrivalTime = schdArrivalTime;
        this.deptDelayTime = deptDelayTime;
        this.arrivalDelayTime = arrivalDelayTime;
        // The parent's identifier carrier must be non-null here. A flight whose carrier has an
        // external identifier gets the fixed partner button text instead of its status.
        if (flightStatusResultModel.getIdentifierCarrier().isTkVisible()) {
            setBtnText("View flight status of our partner airline");
        } else {
            setBtnText(flightStatus);
        }
        setTkVisible(flightStatusResultModel.getIdentifierCarrier().isTkVisible());
        // flightStatus must be stored, and be non-null, before setFlightPosition runs, because
        // that method compares it with equalsIgnoreCase.
        this.flightStatus = flightStatus;
        setFlightPosition();
    }

    /**
     * Blocks touch input on the seek bar and sets its airplane thumb and progress from the flight status.
     */
    public static void setAirplaneImage(SeekBar progressBar, FlightStatusResultChildModel model) {
        // A touch listener that returns true consumes every touch, so the user cannot drag the
        // bar; its progress changes only through this code.
        progressBar.setOnTouchListener((v, event) -> true);

        progressBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Cancelled flights return here with full progress before the thumb is cleared, so the bar
        // keeps whatever thumb it already had.
        if (model.getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_CANCELLED)) {
            progressBar.setProgress(100);
            return;
        }
        int arrivalTimeMin = model.getTimeDifference();

        // The thumb is cleared and then picked by status: on time and early get the green plane,
        // while scheduled and every other status get the orange one.
        progressBar.setThumb(null);
        if (model.getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_CANCELLED)) {
            progressBar.setThumb(DrawableUtils.getDrawable(progressBar.getContext(), R.drawable.ic_red_airplane));
        } else if (model.getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_ON_TIME)) {
            progressBar.setThumb(DrawableUtils.getDrawable(progressBar.getContext(), R.drawable.ic_green_airplane));
        } else if (model.getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_EARLY)) {
            progressBar.setThumb(DrawableUtils.getDrawable(progressBar.getContext(), R.drawable.ic_green_airplane));
        } else if (model.getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_SCHEDULED)) {
            progressBar.setThumb(DrawableUtils.getDrawable(progressBar.getContext(), R.drawable.ic_orange_airplane));
        } else {
            progressBar.setThumb(DrawableUtils.getDrawable(progressBar.getContext(), R.drawable.ic_orange_airplane));
        }

        // An arrival delay text that contains the early key switches the thumb to green,
        // overriding any orange thumb chosen above.
        if (!StringUtils.isEmpty(model.getArrivalDelayTime())) {
            if (model.getArrivalDelayTime().contains(FlightStatusResultModel.KEY_FLIGHT_STATUS_EARLY)) {
                progressBar.setThumb(DrawableUtils.getDrawable(progressBar.getContext(), R.drawable.ic_green_airplane));
            }
        }

        // getTimeDifference results of -1 and 0 leave the bar empty and -2 fills it; any other
        // minute count, for example 95, becomes the progress directly, clamped by the bar to its
        // range.
        if (arrivalTimeMin == -1 || arrivalTimeMin == 0) {
            progressBar.setProgress(0);
        } else if (arrivalTimeMin == -2) {
            progressBar.setProgress(100);
        } else {
            progressBar.setProgress(arrivalTimeMin);
        }
    }

    public static void setStatusTextColor(AppCompatImageView appTextView, FlightStatusResultChildModel model) {
        model.getTimeDifference();
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    /**
     * Uses the parent's actual arrival when StringUtils.isEmpty says it is present, otherwise this
     * model's estimated arrival, and returns DateUtils.getDelay of the scheduled arrival against
     * it.
     */
    public String getArrivalDelayTime() {
        if (!StringUtils.isEmpty(flightStatusResultModel.getActualArrival())) {
            return DateUtils.getDelay(getSchdArrivalTime(), flightStatusResultModel.getActualArrival());
        }

        return DateUtils.getDelay(getSchdArrivalTime(), getEstArrivalTime());

    }

    public String getArrivalStationCode() {
        return arrivalStationCode;
    }

    public String getBtnText() {
        return btnText;
    }

    public int getChildViewType() {
        return childViewType;
    }

    public String getDeptCity() {
        return deptCity;
    }

    public String getDeptDate() {
        return deptDate;
    }

    /**
     * Same rule as getArrivalDelayTime but for departure: the parent's actual departure if
     * present, else the estimated departure time.
     */
    public String getDeptDelayTime() {
        if (!StringUtils.isEmpty(flightStatusResultModel.getActualDeparture())) {
            return DateUtils.getDelay(getSchdDeptTime(), flightStatusResultModel.getActualDeparture());
        }

        return DateUtils.getDelay(getSchdDeptTime(), getEstTime());
    }

    public String getDeptStationCode() {
        return deptStationCode;
    }

    public String getEstArrivalTime() {
        return estArrivalTime;
    }

    public String getEstTime() {
        return estTime;
    }

    public String getFlightStatus() {
        return flightStatus;
    }

    public String getSchdArrivalTime() {
        return schdArrivalTime;
    }

    public String getSchdDeptTime() {
        return schdDeptTime;
    }

    /**
     * Set only by setFlightPosition from the constructor; setFlightStatus does not recompute it.
     */
    private int showFlight;

    public int getShowFlight() {
        return showFlight;
    }

    /**
     * Key constants are matched ignoring case: arrived or scheduled give 2, and cancelled, early
     * or on time give 1. Anything else gives 3, for example "Delayed", departedCapital, or a
     * display text such as "Arrived".
     */
    private void setFlightPosition() {
        if (getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_ARRIVED) || getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_SCHEDULED)) {
            showFlight = 2;

        } else if (getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_CANCELLED) || getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_EARLY) || getFlightStatus().equalsIgnoreCase(FlightStatusResultModel.KEY_FLIGHT_STATUS_ON_TIME)) {
            showFlight = 1;
        } else {
            showFlight = 3;

        }
    }

    /**
     * Each end uses the parent's actual time when present, else the estimate, so a departed flight
     * pairs its actual departure with its estimated arrival in DateUtils.minutesBetween.
     */
    public int getTimeDifference() {
        // Actual times take precedence over estimated ones
        String depTime = !StringUtils.isEmpty(flightStatusResultModel.getActualDeparture()) ? flightStatusResultModel.getActualDeparture() : getEstTime();
        String arrivalTime = !StringUtils.isEmpty(flightStatusResultModel.getActualArrival()) ? flightStatusResultModel.getActualArrival() : getEstArrivalTime();

        return DateUtils.minutesBetween(depTime, arrivalTime);
    }

    /**
     * Returns the value copied from the parent in the constructor or given to setTkVisible;
     * tKFlight reads the parent live instead.
     */
    public boolean isTkVisible() {
        return isTkVisible;
    }

    /**
     * Does nothing unless the parent's carrier has an external identifier. REORDER_TO_FRONT brings
     * an existing WebActivity instance forward instead of starting another, and the "weburl" extra
     * carries the flightStatusPartnerAirline key.
     */
    public void onStatusBtnClick(View view) {
        if (flightStatusResultModel.getIdentifierCarrier().isTkVisible()) {
            Intent intent = new Intent(view.getContext(), WebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("weburl", "flightStatusPartnerAirline");
            view.getContext().startActivity(intent);
        }
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalDelayTime(String arrivalDelayTime) {
        this.arrivalDelayTime = arrivalDelayTime;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        this.arrivalStationCode = arrivalStationCode;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setChildViewType(int childViewType) {
        this.childViewType = childViewType;
    }

    public void setDeptCity(String deptCity) {
        this.deptCity = deptCity;
    }

    public void setDeptDate(String deptDate) {
        this.deptDate = deptDate;
    }

    public void setDeptDelayTime(String deptDelayTime) {
        this.deptDelayTime = deptDelayTime;
    }

    public void setDeptStationCode(String deptStationCode) {
        this.deptStationCode = deptStationCode;
    }

    public void setEstArrivalTime(String estArrivalTime) {
        this.estArrivalTime = estArrivalTime;
    }

    public void setEstTime(String estTime) {
        this.estTime = estTime;
    }

    public void setFlightStatus(String flightStatus) {
        this.flightStatus = flightStatus;
    }

    public void setSchdArrivalTime(String schdArrivalTime) {
        this.schdArrivalTime = schdArrivalTime;
    }

    public void setSchdDeptTime(String schdDeptTime) {
        this.schdDeptTime = schdDeptTime;
    }


    public void setTkVisible(boolean tkVisible) {
        isTkVisible = tkVisible;
    }

    private boolean isTkVisible;


    private String btnText;
    private String deptStationCode;
    private String arrivalStationCode;
    private String deptCity;
    private String arrivalCity;
    private String deptDate;
    private String arrivalDate;
    private String estTime;
    private String estArrivalTime;
    private String schdDeptTime;
    private String schdArrivalTime;
    private String deptDelayTime;
    private String arrivalDelayTime;
    private String flightStatus;

    /**
     * Reads the parent's carrier on every call, unlike isTkVisible, which returns the stored copy.
     */
    public boolean tKFlight() {
        return flightStatusResultModel.getIdentifierCarrier().isTkVisible();
    }
}
