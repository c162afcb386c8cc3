/*
 * A Gson model whose only content is the list of Sector entries under "sectors". The list is null
 * when that key is absent.
 */
package in.solsavia.android.data.local.topUps6e.model.meal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class JourneyWiseNewMealsResponse {
    @Expose
    @SerializedName("sectors")
    private List<Sector> sectors;

    public List<Sector> getSectors() {
        return sectors;
    }
}
