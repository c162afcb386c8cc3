package in.solsavia.android.data.local.uiMetadata;

import static org.junit.Assert.assertEquals;

import in.solsavia.android.data.local.uiMetadata.model.UIMetadata;

import org.junit.Test;

public class UIMetadataDaoTest {

    /** The home sections' JSON is kept as one row: a newer save replaces the older one. */
    @Test
    public void keepsTheLatestMetadata() {
        UIMetadataDao dao = new UIMetadataDao();
        dao.saveData(new UIMetadata("{\"sections\":[1]}"));
        dao.saveData(new UIMetadata("{\"sections\":[2]}"));

        assertEquals("{\"sections\":[2]}", dao.getData());
    }
}
