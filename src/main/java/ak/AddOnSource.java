package ak;

import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;

/** State of one add-on listing: its header element, and whether it is set up and being edited. */
public class AddOnSource {
    public boolean isEditing;
    public boolean isInitialized;
    private TopUp6eElement headerData;

    public TopUp6eElement getHeaderData() {
        return headerData;
    }

    public void setHeaderData(TopUp6eElement headerData) {
        this.headerData = headerData;
    }

    /** Drops the pending edit and the header's selection. */
    public void clearSelections() {
        isEditing = false;
        if (headerData != null) headerData.setSelected(false);
    }
}
