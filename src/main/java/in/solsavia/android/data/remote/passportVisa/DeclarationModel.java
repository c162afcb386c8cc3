package in.solsavia.android.data.remote.passportVisa;

import kb.c_2;

/**
 * One declaration entry. The quoted keys differ from the field names (mandatory_check goes with
 * mandatoryVisaCheck), so renaming a field leaves its key unchanged.
 */
public class DeclarationModel {

    @c_2("declaration")
    private String declaration;
    /**
     * mandatory_check is a flag; its text is held separately under mandatory_check_declaration.
     */
    @c_2("mandatory_check")
    private boolean mandatoryVisaCheck;
    @c_2("mandatory_check_declaration")
    private String mandatoryVisaCheckDeclaration;
    @c_2("transitType")
    private String transitType;
    /**
     * The boolean fields read false whenever they are never set. Their setters drop the "is"
     * prefix, e.g. setForApp26Country.
     */
    @c_2("is_for_app_26_country")
    private boolean isForApp26Country;
    @c_2("is_visa_required")
    private boolean isVisaRequired;

    @c_2("is_for_both")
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
