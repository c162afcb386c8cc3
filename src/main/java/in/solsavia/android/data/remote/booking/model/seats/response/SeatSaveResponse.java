/*
 * Holds the nested-list reply to a seat save and judges from its shape whether the save worked.
 */
package in.solsavia.android.data.remote.booking.model.seats.response;

import java.util.List;

import utils.CollectionUtils;

public class SeatSaveResponse {

    private List<List<Object>> indigoSeatAdd;

    public List<List<Object>> getIndigoSeatAdd() {
        return indigoSeatAdd;
    }

    /**
     * Succeeds only when neither the outer list nor its first inner list is empty. The && stops
     * get(0) from running on an empty outer list, and inner lists after the first are never
     * checked.
     */
    public boolean isSuccessfull() {
        return !CollectionUtils.isEmpty(indigoSeatAdd) && !CollectionUtils.isEmpty(indigoSeatAdd.get(0));
    }

    public void setIndigoSeatAdd(List<List<Object>> indigoSeatAdd) {
        this.indigoSeatAdd = indigoSeatAdd;
    }
}
