/*
 * Wraps the "domain" section of the resources response and holds only the object under its
 * "resourceDomains" key. The wrapped type belongs to the data.local package, and the field stays
 * null if that key is missing.
 */
package in.solsavia.android.data.remote.resources.model.domain.response;

import in.solsavia.android.data.local.resources.model.domain.response.ResourceDomains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Domain {

    @SerializedName("resourceDomains")
    @Expose
    private ResourceDomains resourceDomains;

    public ResourceDomains getResourceDomains() {
        return resourceDomains;
    }

    public void setResourceDomains(ResourceDomains resourceDomains) {
        this.resourceDomains = resourceDomains;
    }

}
