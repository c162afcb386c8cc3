/*
 * Holds a list of FlexiFare entries; the getter and setter store and return the same list
 * reference.
 */
package in.solsavia.android.ui.modules.searchResult.model;

import java.util.List;

public class FlexiFareModel {

    private List<FlexiFare> FlexiFare;

    public List<FlexiFare> getFlexiFares() {
        return FlexiFare;
    }

    public void setFlexiFares(List<FlexiFare> FlexiFares){
        FlexiFare=FlexiFares;
    }


}
