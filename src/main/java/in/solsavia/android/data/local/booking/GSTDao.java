package in.solsavia.android.data.local.booking;

import in.solsavia.android.data.local.store.UserLocalStore;
import in.solsavia.android.data.remote.booking.model.gst.response.GSTData;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/** The user's saved GST details, kept in user.realm: each save replaces the list. */
public class GSTDao {

    public void saveGSTInfo(List<GSTData> gstList) {
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> {
                r.delete(GSTData.class);
                if (gstList != null) {
                    r.insert(gstList);
                }
            });
        }
    }

    /** Detached copies; empty when none is saved. */
    public List<GSTData> getGSTInfo() {
        try (Realm realm = UserLocalStore.getInstance().getRealm()) {
            return new ArrayList<>(realm.copyFromRealm(realm.where(GSTData.class).findAll()));
        }
    }
}
