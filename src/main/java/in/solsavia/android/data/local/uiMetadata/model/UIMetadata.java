package in.solsavia.android.data.local.uiMetadata.model;

import io.realm.RealmObject;

/** The home sections' UI metadata, kept as the server's JSON text. */
public class UIMetadata extends RealmObject {
    private String data;

    public UIMetadata() {
    }

    public UIMetadata(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
