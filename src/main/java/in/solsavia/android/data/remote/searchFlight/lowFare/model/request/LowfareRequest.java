/*
 * Top-level body of a low fare request. It gathers a list of availability criteria, one code
 * criteria object, one filter criteria object and the passengers, which Gson writes under their
 * annotated keys. Only includeTaxesAndFees has a default: it starts as true and is sent that way
 * unless a caller changes it.
 */
package in.solsavia.android.data.remote.searchFlight.lowFare.model.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LowfareRequest {

    /**
     * Starts null, so a request built without setCriteria has no criteria list at all rather than
     * an empty one.
     */
    @SerializedName("criteria")
    @Expose
    private List<LowFareAvailabilityCriteria> criteria = null;
    @SerializedName("codes")
    @Expose
    private LowFareAvailabilityCodeCriteria codes;
    @SerializedName("filters")
    @Expose
    private LowFareAvailabilityFilterCriteria filters;
    @SerializedName("passengers")
    @Expose
    private Passengers passengers;
    /**
     * A boxed Boolean, so setIncludeTaxesAndFees(null) removes the true default, and Gson with
     * default settings then leaves the key out.
     */
    @SerializedName("includeTaxesAndFees")
    @Expose
    private Boolean includeTaxesAndFees=true;

    public List<LowFareAvailabilityCriteria> getCriteria() {
        return criteria;
    }

    public void setCriteria(List<LowFareAvailabilityCriteria> criteria) {
        this.criteria = criteria;
    }

    public LowFareAvailabilityCodeCriteria getCodes() {
        return codes;
    }

    public void setCodes(LowFareAvailabilityCodeCriteria codes) {
        this.codes = codes;
    }

    public LowFareAvailabilityFilterCriteria getFilters() {
        return filters;
    }

    public void setFilters(LowFareAvailabilityFilterCriteria filters) {
        this.filters = filters;
    }

    public Passengers getPassengers() {
        return passengers;
    }

    public void setPassengers(Passengers passengers) {
        this.passengers = passengers;
    }

    public Boolean getIncludeTaxesAndFees() {
        return includeTaxesAndFees;
    }

    public void setIncludeTaxesAndFees(Boolean includeTaxesAndFees) {
        this.includeTaxesAndFees = includeTaxesAndFees;
    }
}
