/*
 * Gson model for travel assistance settings, with each field read from the JSON key named in its
 * @SerializedName annotation. It combines six boolean flags, yes and no action strings, a
 * priority, and a Domestic and an International block that each carry BaseTravelModel content.
 */
package in.solsavia.android.data.remote.travellAssistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelAssistanceBase {

    /**
     * The flags are primitive booleans, so any flag missing from the JSON reads as false rather
     * than null. The same applies to priority, which defaults to 0 when absent.
     */
    @SerializedName("isEnable")
    @Expose
    private boolean isEnable;
    @SerializedName("isEnableForModify")
    @Expose
    private boolean isEnableForModify;
    @SerializedName("isCodeShareEnable")
    @Expose
    private boolean isCodeShareEnable;
    @SerializedName("isDomesticEnable")
    @Expose
    private boolean isDomesticEnable;
    @SerializedName("isInternationalEnable")
    @Expose
    private boolean isInternationalEnable;
    @SerializedName("isEnableInNormalFlow")
    @Expose
    private boolean isEnableInNormalFlow;
    @SerializedName("noAction")
    @Expose
    private String noAction;
    @SerializedName("yesAction")
    @Expose
    private String yesAction;
    /**
     * This stays null when the JSON has no domestic object, and getDomestic returns it unchanged.
     * Callers must check for null before reading its fields; the same holds for international.
     */
    @SerializedName("domestic")
    @Expose
    private Domestic domestic;
    @SerializedName("international")
    @Expose
    private International international;
    @SerializedName("priority")
    @Expose
    private int priority;

    public boolean getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean getIsEnableForModify() {
        return isEnableForModify;
    }

    public void setIsEnableForModify(boolean isEnableForModify) {
        this.isEnableForModify = isEnableForModify;
    }

    public boolean getIsCodeShareEnable() {
        return isCodeShareEnable;
    }

    public void setIsCodeShareEnable(boolean isCodeShareEnable) {
        this.isCodeShareEnable = isCodeShareEnable;
    }

    public boolean getIsDomesticEnable() {
        return isDomesticEnable;
    }

    public void setIsDomesticEnable(boolean isDomesticEnable) {
        this.isDomesticEnable = isDomesticEnable;
    }

    public boolean getIsInternationalEnable() {
        return isInternationalEnable;
    }

    public void setIsInternationalEnable(boolean isInternationalEnable) {
        this.isInternationalEnable = isInternationalEnable;
    }

    /**
     * The getter and setter drop the "Is" prefix that the other flag accessors use. The JSON key
     * is still isEnableInNormalFlow.
     */
    public boolean getEnableInNormalFlow() {
        return isEnableInNormalFlow;
    }

    public void setEnableInNormalFlow(boolean enableInNormalFlow) {
        isEnableInNormalFlow = enableInNormalFlow;
    }

    public String getNoAction() {
        return noAction;
    }

    public void setNoAction(String noAction) {
        this.noAction = noAction;
    }

    public String getYesAction() {
        return yesAction;
    }

    public void setYesAction(String yesAction) {
        this.yesAction = yesAction;
    }

    public Domestic getDomestic() {
        return domestic;
    }

    public void setDomestic(Domestic domestic) {
        this.domestic = domestic;
    }

    public International getInternational() {
        return international;
    }

    public void setInternational(International international) {
        this.international = international;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * CodeShare, Domestic and International add no members, so each parses from JSON exactly as
     * BaseTravelModel does. A field added to BaseTravelModel therefore appears in all three.
     */
    public static class CodeShare extends BaseTravelModel {

    }

    public static class Domestic extends BaseTravelModel {

    }


    public static class International extends BaseTravelModel {

    }
}
