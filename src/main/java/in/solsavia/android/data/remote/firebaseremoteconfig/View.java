/*
 * Keeps the background colour as the raw config string, unparsed; the class shares its simple name
 * with Android's View, so watch imports.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** How the grey alert is shown. */
public class View {
    @SerializedName("backgroundColor") @Expose private String backgroundColor;
    public String getBackgroundColor() { return backgroundColor; }
}
