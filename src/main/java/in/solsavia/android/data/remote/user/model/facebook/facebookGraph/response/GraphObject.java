/*
 * Gson target for the Graph "me" reply, which maps its snake_case name keys to camelCase fields
 * and nests the picture and permissions objects.
 */
package in.solsavia.android.data.remote.user.model.facebook.facebookGraph.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The Facebook Graph "me" answer: the user's id, names and e-mail. */
public class GraphObject {
    @SerializedName("id") @Expose private String id;
    @SerializedName("email") @Expose private String email;
    /**
     * first_name and last_name are renamed through SerializedName, so the JSON keys differ from
     * the field names.
     */
    @SerializedName("first_name") @Expose private String firstName;
    @SerializedName("last_name") @Expose private String lastName;
    /**
     * Each nested object stays null when its key is absent from the reply, just as the string
     * fields do.
     */
    @SerializedName("picture") @Expose private Picture picture;
    @SerializedName("permissions") @Expose private Permissions permissions;
    public String getId() { return id; }
    public String getEmail() { return email; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public Picture getPicture() { return picture; }
    public Permissions getPermissions() { return permissions; }
}
