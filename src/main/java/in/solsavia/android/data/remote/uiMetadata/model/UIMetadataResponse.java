package in.solsavia.android.data.remote.uiMetadata.model;

import in.solsavia.android.data.local.home.HomeSectionModel;

/** The answer of GET indigo/local/resource: {"data": the home sections with their etag}. */
public class UIMetadataResponse {
    private HomeSectionModel data;

    public HomeSectionModel getData() {
        return data;
    }
}
