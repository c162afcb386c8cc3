/*
 * Wraps the list of PointConversion entries in one object for Gson. The getter returns the stored
 * list itself, and the field is null until it is set or deserialized.
 */
package in.solsavia.android.data.local.rewards.pointConversion;

import java.util.List;

import com.google.gson.annotations.Expose;

public class RewardPoints {

    @Expose
    private List<PointConversion> pointConversion;

    /**
     * 
     * @return
     *     The pointConversion
     */
    public List<PointConversion> getPointConversion() {
        return pointConversion;
    }

    /**
     * 
     * @param pointConversion
     *     The pointConversion
     */
    public void setPointConversion(List<PointConversion> pointConversion) {
        this.pointConversion = pointConversion;
    }

}
