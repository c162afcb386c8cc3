/*
 * Gson-mapped holder for one amenity entry: a title, a description and a code, each read from a
 * JSON key that differs from its field name, with plain getters and setters.
 */
package in.solsavia.android.data.local.topUps6e.model.goodNightKit;

import com.google.gson.annotations.SerializedName;

public class Amenities {
    public String getDescription() {
        return description;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public String getTitle() {
        return title;
    }
    /**
     * Gson fills this field from the key spelled in the annotation, not from the field name, so
     * editing that string changes which key is read.
     */
    @SerializedName("discription")
    private String description;
    @SerializedName("code")
    private String ssrCode;
    @SerializedName("title")
    private String title;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
