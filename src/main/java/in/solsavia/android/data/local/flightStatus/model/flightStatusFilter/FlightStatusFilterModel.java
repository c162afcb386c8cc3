/*
 * Filter state for flight status, kept as eight boolean flags. Four flags are for time of day,
 * three are for stop type and one is an "all" flag. The class has getters only and no constructor,
 * so the flags are set by JSON mapping, and any flag missing from the JSON stays false.
 */
package in.solsavia.android.data.local.flightStatus.model.flightStatusFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightStatusFilterModel {
    @Expose
    @SerializedName("afternoonFilterSelected")
    private boolean afternoonFilterSelected;
    /**
     * Independent of the other seven flags: the class neither clears nor sets them when this one
     * is true, so readers decide how the flags combine.
     */
    @Expose
    @SerializedName("allSelected")
    private boolean allSelected;
    @Expose
    @SerializedName("connectingSelected")
    private boolean connectingSelected;
    @Expose
    @SerializedName("directSelected")
    private boolean directSelected;
    @Expose
    @SerializedName("eveningFilterSelected")
    private boolean eveningFilterSelected;
    @Expose
    @SerializedName("morningFilterSelected")
    private boolean morningFilterSelected;
    @Expose
    @SerializedName("nightFilterSelected")
    private boolean nightFilterSelected;
    @Expose
    @SerializedName("viaSelected")
    private boolean viaSelected;

    public boolean isAfternoonFilterSelected() {
        return afternoonFilterSelected;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public boolean isConnectingSelected() {
        return connectingSelected;
    }

    public boolean isDirectSelected() {
        return directSelected;
    }

    public boolean isEveningFilterSelected() {
        return eveningFilterSelected;
    }

    public boolean isMorningFilterSelected() {
        return morningFilterSelected;
    }

    public boolean isNightFilterSelected() {
        return nightFilterSelected;
    }

    public boolean isViaSelected() {
        return viaSelected;
    }
}
