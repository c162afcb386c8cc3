/*
 * Request body listing the nominees to add or update, one NomineeSet per entry.
 */
package in.solsavia.android.data.remote.user.model.nominee.request;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AddUpdateNomineeRequest {

    /**
     * Starts null. Because Gson skips nulls by default, an unset list is left out of the
     * serialized body.
     */
    @Expose
    private List<NomineeSet> nomineeSet = null;

    public List<NomineeSet> getNomineeSet() {
        return nomineeSet;
    }

    public void setNomineeSet(List<NomineeSet> nomineeSet) {
        this.nomineeSet = nomineeSet;
    }

}
