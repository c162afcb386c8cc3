package addons;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;

/**
 * View model of the add-on listing: its header element, whether a purchase is under way (initialized) and whether
 * the user is editing one. Leaving with a pick not yet bought shows an info first.
 */
public class AddOnSource extends BaseViewModel {
    public boolean isEditing;
    public boolean isInitialized;
    private TopUp6eElement headerData;

    public AddOnSource(Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public TopUp6eElement getHeaderData() {
        return headerData;
    }

    public void setHeaderData(TopUp6eElement headerData) {
        this.headerData = headerData;
    }

    /** An add-on was picked on the header and not bought yet. */
    public boolean hasUnsavedChanges() {
        return headerData != null && headerData.isSelected() && !isInitialized;
    }

    /** A purchase is still on its way to the server. */
    public boolean hasPendingChanges() {
        return isInitialized;
    }

    /** Tells the user the pick is not bought yet. */
    public void showInfo(View view) {
        if (view != null) Snackbar.make(view, StringResources.getString("addOnNotSavedInfo"), Snackbar.LENGTH_LONG).show();
    }

    /** Drops the pending edit and the header's selection. */
    public void clearSelections() {
        isEditing = false;
        if (headerData != null) headerData.setSelected(false);
    }
}
