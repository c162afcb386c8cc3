/*
 * Pairs an option's display name with the value used to compare it; both are fixed by the
 * constructor and have no setters.
 */
package in.solsavia.android.data.local.bookingDetail;

public class OptionsDataModel {

    private String optionName;
    private String optionCompareValue;

    public OptionsDataModel(String optionName, String optionCompareValue) {
        this.optionName = optionName;
        this.optionCompareValue = optionCompareValue;
    }

    public String getOptionCompareValue() {
        return optionCompareValue;
    }

    public String getOptionName() {
        return optionName;
    }
}
