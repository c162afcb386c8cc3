/*
 * Gson model for a language-settings JSON object: an isEnabled flag and a languages array mapped
 * to LanguageList entries. The boxed Boolean lets an absent flag stay null rather than false.
 */
package in.solsavia.android.data.local.user.model.changeLanguage;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageData {

    @SerializedName("isEnabled")
    @Expose
    Boolean isEnabled;
    @SerializedName("languages")
    @Expose
    List<LanguageList> languageListData;

    public Boolean getEnabled() {
        return isEnabled;
    }

    public List<LanguageList> getLanguageListData() {
        return languageListData;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public void setLanguageListData(List<LanguageList> languageListData) {
        this.languageListData = languageListData;
    }
}
