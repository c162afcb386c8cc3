/*
 * Wraps the terminal_change array of a Gson response as a list of banner models.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TerminalChangeResponse {

    @SerializedName("terminal_change")
    @Expose
    private List<TerminalChangeModel> terminalChangeList;

    public List<TerminalChangeModel> getTerminalChangeList() {
        return terminalChangeList;
    }

    /**
     * Stores into terminalChangeList, the same list getTerminalChangeList returns.
     */
    public void setInnerLinePermitList(List<TerminalChangeModel> terminalChangeList) {
        this.terminalChangeList = terminalChangeList;
    }
}
