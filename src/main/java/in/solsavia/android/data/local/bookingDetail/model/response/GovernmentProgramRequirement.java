/*
 * Pairs a string key with its GovernmentProgramRequirementValueModel. It is a plain bean rather
 * than a Realm object and carries no Gson annotations.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

public class GovernmentProgramRequirement {
    private String key;
    private GovernmentProgramRequirementValueModel value;

    public String getKey() {
        return key;
    }
    public GovernmentProgramRequirementValueModel getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(GovernmentProgramRequirementValueModel value) {
        this.value = value;
    }
}
