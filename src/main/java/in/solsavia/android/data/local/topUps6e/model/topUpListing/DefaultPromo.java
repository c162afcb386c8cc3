/*
 * Plain holder for a default promotion: three strings (applyOn, value, onScreen) and two flags,
 * with no logic beyond its getters and setters.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

public class DefaultPromo {

    private String applyOn, value, onScreen;
    /**
     * Both flags read false until set, so an unset promo is neither required nor member-only.
     */
    private boolean isRequired, isMemberOnly;

    public String getApplyOn() {
        return applyOn;
    }

    public String getOnScreen() {
        return onScreen;
    }

    public String getValue() {
        return value;
    }

    public boolean isMemberOnly() {
        return isMemberOnly;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setApplyOn(String applyOn) {
        this.applyOn = applyOn;
    }

    public void setMemberOnly(boolean memberOnly) {
        isMemberOnly = memberOnly;
    }

    public void setOnScreen(String onScreen) {
        this.onScreen = onScreen;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
