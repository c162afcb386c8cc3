/*
 * Plain data holder pairing a list of station strings with a list of check-in blocking rules,
 * exposed through getters and setters that store and return the given lists as they are.
 */
package in.solsavia.android.data.local.passportVisa;

import java.util.List;

public class AppCountryModel {

    List<String> stations;
    private List<BlockCheckinsModel> block_checkins;

    public List<BlockCheckinsModel> getBlockCheckins() {
        return block_checkins;
    }

    public void setBlockCheckins(List<BlockCheckinsModel> block_checkins) {
        this.block_checkins = block_checkins;
    }

    public List<String> getStations() {
        return stations;
    }

    public void setStations(List<String> stations) {
        this.stations = stations;
    }
}
