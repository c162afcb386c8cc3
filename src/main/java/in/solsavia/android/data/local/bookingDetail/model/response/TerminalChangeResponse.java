package in.solsavia.android.data.local.bookingDetail.model.response;

import java.util.List;

import kb.a_2;
import kb.c_2;

public class TerminalChangeResponse {

    @c_2("terminal_change")
    @a_2
    private List<TerminalChangeModel> terminalChangeList;

    public List<TerminalChangeModel> getTerminalChangeList() {
        return terminalChangeList;
    }

    /**
     * Despite its name, this is the setter for terminalChangeList. It stores the given list
     * reference.
     */
    public void setInnerLinePermitList(List<TerminalChangeModel> terminalChangeList) {
        this.terminalChangeList = terminalChangeList;
    }
}
