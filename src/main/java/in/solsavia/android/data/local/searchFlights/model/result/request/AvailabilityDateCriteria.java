/*
 * Date part of an availability request: begin and end dates, start and end time intervals, and a
 * list of weekdays. All values are kept as strings exactly as given, with no parsing or validation
 * here. Gson maps each field to its JSON key and Realm persists it; daysOfWeek uses RealmList
 * because Realm stores list fields only in that type.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Markup the date part of all the AvailabilityRequest.
 */
public class AvailabilityDateCriteria extends RealmObject {

    @Expose
    @SerializedName("beginDate")
    private String beginDate;
    @Expose
    @SerializedName("startTimeInterval")
    private String startTimeInterval;

    /**
     * End date of the search
     */
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("endTimeInterval")
    private String endTimeInterval;
    /**
     * Null until set; this class never creates an empty list itself.
     */
    @Expose
    @SerializedName("daysOfWeek")
    private RealmList<String> daysOfWeek;

    /**
     * Realm needs this public no-argument constructor to instantiate the object.
     */
    public AvailabilityDateCriteria() {
        super();
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getStartTimeInterval() {
        return startTimeInterval;
    }

    public void setStartTimeInterval(String startTimeInterval) {
        this.startTimeInterval = startTimeInterval;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTimeInterval() {
        return endTimeInterval;
    }

    public void setEndTimeInterval(String endTimeInterval) {
        this.endTimeInterval = endTimeInterval;
    }

    public RealmList<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(RealmList<String> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    /**
     * Quotes each string field, but prints daysOfWeek through the list's own toString without
     * quotes.
     */
    @Override
    public String toString() {
        return "AvailabilityDateCriteria{" +
                "beginDate='" + beginDate + '\'' +
                ", startTimeInterval='" + startTimeInterval + '\'' +
                ", endDate='" + endDate + '\'' +
                ", endTimeInterval='" + endTimeInterval + '\'' +
                ", daysOfWeek=" + daysOfWeek +
                '}';
    }
}
