/*
 * Gson-mapped declaration entry: a declaration string, a mandatory_check flag with its own
 * declaration string, a transit type, and three further boolean flags.
 */
package in.solsavia.android.data.remote.passportVisa;

import com.google.gson.annotations.SerializedName;

public class DeclarationModel {

    @SerializedName("declaration")
    private String declaration;
    /**
     * Java names differ from JSON keys here, for example mandatory_check maps to
     * mandatoryVisaCheck, so only the annotation string decides which key is read.
     */
    @SerializedName("mandatory_check")
    private boolean mandatoryVisaCheck;
    @SerializedName("mandatory_check_declaration")
    private String mandatoryVisaCheckDeclaration;
    @SerializedName("transitType")
    private String transitType;
    @SerializedName("is_for_app_26_country")
    private boolean isForApp26Country;
    /**
     * Booleans are primitives, so a key absent from the JSON leaves them false, which looks the
     * same as an explicit false.
     */
    @SerializedName("is_visa_required")
    private boolean isVisaRequired;

    @SerializedName("is_for_both")
    private boolean isForBoth;

    public String getDeclaration() {
        return declaration;
    }

    public String getMandatoryVisaCheckDeclaration() {
        return mandatoryVisaCheckDeclaration;
    }

    public String getTransitType() {
        return transitType;
    }

    public boolean isForApp26Country() {
        return isForApp26Country;
    }

    public boolean isForBoth() {
        return isForBoth;
    }

    public boolean isMandatoryVisaCheck() {
        return mandatoryVisaCheck;
    }

    public boolean isVisaRequired() {
        return isVisaRequired;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    /**
     * Setters for the is-prefixed flags drop that prefix, for example setForBoth sets isForBoth;
     * Gson does not call them because it writes fields directly.
     */
    public void setForApp26Country(boolean forApp26Country) {
        isForApp26Country = forApp26Country;
    }

    public void setForBoth(boolean forBoth) {
        isForBoth = forBoth;
    }

    public void setMandatoryVisaCheck(boolean mandatoryVisaCheck) {
        this.mandatoryVisaCheck = mandatoryVisaCheck;
    }

    public void setMandatoryVisaCheckDeclaration(String mandatoryVisaCheckDeclaration) {
        this.mandatoryVisaCheckDeclaration = mandatoryVisaCheckDeclaration;
    }

    public void setTransitType(String transitType) {
        this.transitType = transitType;
    }

    public void setVisaRequired(boolean visaRequired) {
        isVisaRequired = visaRequired;
    }
}
