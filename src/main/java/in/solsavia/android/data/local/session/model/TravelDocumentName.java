/*
 * Holds the parts of a name on a travel document (first, middle, last, title and suffix) as a
 * Realm model that Gson fills from JSON keys of the same names. TravelDocument links to it as its
 * name. As in that class, every public getter and setter goes through a realmGet$/realmSet$
 * accessor that a Realm-generated proxy can override.
 */
package in.solsavia.android.data.local.session.model;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_session_model_TravelDocumentNameRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelDocumentName extends RealmObject
        implements in_solsavia_android_data_local_session_model_TravelDocumentNameRealmProxyInterface {

    /**
     * Every part is a nullable string; nothing here joins the parts into a display name or
     * requires any of them to be set.
     */
    @Expose
    @SerializedName("first")
    private String first;

    @Expose
    @SerializedName("last")
    private String last;

    @Expose
    @SerializedName("middle")
    private String middle;

    @Expose
    @SerializedName("suffix")
    private String suffix;

    @Expose
    @SerializedName("title")
    private String title;

    public TravelDocumentName() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Getters and Setters

    public String getFirst() {
        return realmGet$first();
    }

    public void setFirst(String first) {
        realmSet$first(first);
    }

    public String getLast() {
        return realmGet$last();
    }

    public void setLast(String last) {
        realmSet$last(last);
    }

    public String getMiddle() {
        return realmGet$middle();
    }

    public void setMiddle(String middle) {
        realmSet$middle(middle);
    }

    public String getSuffix() {
        return realmGet$suffix();
    }

    public void setSuffix(String suffix) {
        realmSet$suffix(suffix);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Prints every part in first, middle, last, title, suffix order, each value in quotes; a null
     * part prints as 'null' through string concatenation, e.g. first='A', middle='null'.
     */
    @Override
    public String toString() {
        return "Name_{" +
                "first='" + realmGet$first() + '\'' +
                ", middle='" + realmGet$middle() + '\'' +
                ", last='" + realmGet$last() + '\'' +
                ", title='" + realmGet$title() + '\'' +
                ", suffix='" + realmGet$suffix() + '\'' +
                '}';
    }

    /**
     * Plain field accessors used on unmanaged instances; they apply no defaults, unlike
     * TravelDocument.getIssuedByCode.
     */
    @Override
    public String realmGet$first() {
        return first;
    }

    @Override
    public String realmGet$last() {
        return last;
    }

    @Override
    public String realmGet$middle() {
        return middle;
    }

    @Override
    public String realmGet$suffix() {
        return suffix;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$first(String first) {
        this.first = first;
    }

    @Override
    public void realmSet$last(String last) {
        this.last = last;
    }

    @Override
    public void realmSet$middle(String middle) {
        this.middle = middle;
    }

    @Override
    public void realmSet$suffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
