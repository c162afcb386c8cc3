/*
 * Holds one program entry with point totals, a level code and validity dates, mapped from JSON by
 * Gson through each @SerializedName and kept by Realm as a RealmObject. Each field is reached only
 * through its getter and setter. No method here computes or checks anything, so totals, dates and
 * the default flag stay exactly as received. Point counts are boxed Double and the flag is a boxed
 * Boolean, so each can be null when the JSON leaves it out. toString lists every field for logs.
 */
package in.solsavia.android.data.local.session.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Model class for Program
 */

public class Program extends RealmObject {

    @SerializedName("personCustomerProgramKey")
    @Expose
    private String personCustomerProgramKey;
    /**
     * Double rather than double, so an absent balance stays null; unboxing it into a primitive
     * then throws a NullPointerException.
     */
    @SerializedName("pointBalance")
    @Expose
    private Double pointBalance;
    @SerializedName("programCode")
    @Expose
    private String programCode;
    @SerializedName("programNumber")
    @Expose
    private String programNumber;
    /**
     * Current-year and lifetime totals are separate fields, and nothing here ties one to the
     * other; each is set on its own.
     */
    @SerializedName("currentYearQualifyingPoints")
    @Expose
    private Double currentYearQualifyingPoints;
    @SerializedName("programLevelCode")
    @Expose
    private String programLevelCode;
    /**
     * Dates are kept as the raw JSON text; nothing here parses or compares them, so formatting
     * them or checking their order is left to callers.
     */
    @SerializedName("effectiveDate")
    @Expose
    private String effectiveDate;
    @SerializedName("currentYearRedeemablePoints")
    @Expose
    private Double currentYearRedeemablePoints;
    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;
    @SerializedName("lifetimeAccumulatedQualifyingPoints")
    @Expose
    private Double lifetimeAccumulatedQualifyingPoints;
    @SerializedName("default")
    @Expose
    private Boolean _default;
    @SerializedName("lifetimeAccumulatedRedeemablePoints")
    @Expose
    private Double lifetimeAccumulatedRedeemablePoints;
    @SerializedName("qualifyingPoints")
    @Expose
    private Double qualifyingPoints;
    /**
     * Segments are held as a Double like the point fields, so a JSON value of 3 arrives as 3.0.
     */
    @SerializedName("qualifyingSegments")
    @Expose
    private Double qualifyingSegments;

    public String getPersonCustomerProgramKey() {
        return personCustomerProgramKey;
    }

    public void setPersonCustomerProgramKey(String personCustomerProgramKey) {
        this.personCustomerProgramKey = personCustomerProgramKey;
    }

    public Double getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(Double pointBalance) {
        this.pointBalance = pointBalance;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getProgramNumber() {
        return programNumber;
    }

    public void setProgramNumber(String programNumber) {
        this.programNumber = programNumber;
    }

    public Double getCurrentYearQualifyingPoints() {
        return currentYearQualifyingPoints;
    }

    public void setCurrentYearQualifyingPoints(Double currentYearQualifyingPoints) {
        this.currentYearQualifyingPoints = currentYearQualifyingPoints;
    }

    public String getProgramLevelCode() {
        return programLevelCode;
    }

    public void setProgramLevelCode(String programLevelCode) {
        this.programLevelCode = programLevelCode;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Double getCurrentYearRedeemablePoints() {
        return currentYearRedeemablePoints;
    }

    public void setCurrentYearRedeemablePoints(Double currentYearRedeemablePoints) {
        this.currentYearRedeemablePoints = currentYearRedeemablePoints;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Double getLifetimeAccumulatedQualifyingPoints() {
        return lifetimeAccumulatedQualifyingPoints;
    }

    public void setLifetimeAccumulatedQualifyingPoints(Double lifetimeAccumulatedQualifyingPoints) {
        this.lifetimeAccumulatedQualifyingPoints = lifetimeAccumulatedQualifyingPoints;
    }

    /**
     * Returns the boxed flag, which is null when the JSON had no default key, so if
     * (program.getDefault()) throws in that case, while Boolean.TRUE.equals(program.getDefault())
     * treats null as false.
     */
    public Boolean getDefault() {
        return _default;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public Double getLifetimeAccumulatedRedeemablePoints() {
        return lifetimeAccumulatedRedeemablePoints;
    }

    public void setLifetimeAccumulatedRedeemablePoints(Double lifetimeAccumulatedRedeemablePoints) {
        this.lifetimeAccumulatedRedeemablePoints = lifetimeAccumulatedRedeemablePoints;
    }

    public Double getQualifyingPoints() {
        return qualifyingPoints;
    }

    public void setQualifyingPoints(Double qualifyingPoints) {
        this.qualifyingPoints = qualifyingPoints;
    }

    public Double getQualifyingSegments() {
        return qualifyingSegments;
    }

    public void setQualifyingSegments(Double qualifyingSegments) {
        this.qualifyingSegments = qualifyingSegments;
    }

    @Override
    public String toString() {
        // Prints the flag under its field name _default rather than the JSON key default, and
        // prints null numbers as null, e.g. pointBalance=null.
        return "Program{" +
                "personCustomerProgramKey='" + personCustomerProgramKey + '\'' +
                ", pointBalance=" + pointBalance +
                ", programCode='" + programCode + '\'' +
                ", programNumber='" + programNumber + '\'' +
                ", currentYearQualifyingPoints=" + currentYearQualifyingPoints +
                ", programLevelCode='" + programLevelCode + '\'' +
                ", effectiveDate='" + effectiveDate + '\'' +
                ", currentYearRedeemablePoints=" + currentYearRedeemablePoints +
                ", expirationDate='" + expirationDate + '\'' +
                ", lifetimeAccumulatedQualifyingPoints=" + lifetimeAccumulatedQualifyingPoints +
                ", _default=" + _default +
                ", lifetimeAccumulatedRedeemablePoints=" + lifetimeAccumulatedRedeemablePoints +
                ", qualifyingPoints=" + qualifyingPoints +
                ", qualifyingSegments=" + qualifyingSegments +
                '}';
    }
}
