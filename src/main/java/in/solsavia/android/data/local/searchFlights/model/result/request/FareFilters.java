/*
 * Holds the fare filtering options of a search request as a Realm object serialized by Gson. The
 * options are fare type and class lists, a loyalty string, a class control string and price
 * bounds. Each new instance starts with a two-entry types list, "R" and "Z". All other fields
 * start null until set. toString prints every field.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareFilters extends RealmObject {

    @Expose
    @SerializedName("types")
    private RealmList<String> types;
    @Expose
    @SerializedName("classes")
    private RealmList<String> classes;
    @Expose
    @SerializedName("loyalty")
    private String loyalty;
    @Expose
    @SerializedName("classControl")
    private String classControl;
    /**
     * The maximum and minimum prices are boxed Doubles that stay null when unset. Nothing here
     * checks that minPrice is at most maxPrice.
     */
    @Expose
    @SerializedName("maxPrice")
    private Double maxPrice;
    @Expose
    @SerializedName("minPrice")
    private Double minPrice;

    /**
     * The constructor calls setTypes, so every new instance carries the two fixed type codes until
     * a caller replaces the list.
     */
    public FareFilters() {

        setTypes(new RealmList<>("R", "Z"));
    }

    public RealmList<String> getTypes() {
        return types;
    }

    /**
     * Replaces the whole list, so calling it after construction drops the default codes rather
     * than adding to them.
     */
    public void setTypes(RealmList<String> types) {
        this.types = types;
    }

    public RealmList<String> getClasses() {
        return classes;
    }

    public void setClasses(RealmList<String> classes) {
        this.classes = classes;
    }

    public String getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(String loyalty) {
        this.loyalty = loyalty;
    }

    public String getClassControl() {
        return classControl;
    }

    public void setClassControl(String classControl) {
        this.classControl = classControl;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    @Override
    public String toString() {
        return "FareFilters{" +
                "types=" + types +
                ", classes=" + classes +
                ", loyalty='" + loyalty + '\'' +
                ", classControl='" + classControl + '\'' +
                ", maxPrice=" + maxPrice +
                ", minPrice=" + minPrice +
                '}';
    }
}
