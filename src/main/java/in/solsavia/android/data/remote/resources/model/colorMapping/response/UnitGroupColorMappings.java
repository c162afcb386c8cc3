/*
 * Carries one setting as a raw String. Gson copies the JSON string value as it is and does not
 * parse any JSON inside it, so a reader must parse that text itself and handle null when the key
 * is missing.
 */
package in.solsavia.android.data.remote.resources.model.colorMapping.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnitGroupColorMappings {
    @SerializedName("resourceSettingCategoryJson")
    @Expose
    private String resourceSettingCategoryJson;

    public String getResourceSettingCategoryJson() {
        return resourceSettingCategoryJson;
    }

    public void setResourceSettingCategoryJson(String resourceSettingCategoryJson) {
        this.resourceSettingCategoryJson = resourceSettingCategoryJson;
    }
}
