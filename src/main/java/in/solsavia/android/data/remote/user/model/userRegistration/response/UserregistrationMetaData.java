package in.solsavia.android.data.remote.user.model.userRegistration.response;

import kb.a_2;
import kb.c_2;

public class UserregistrationMetaData {
    /**
     * The key is snake_case "documentation_url" while the field is camelCase.
     */
    @c_2("documentation_url")
    @a_2
    private String documentationUrl;

    public String getDocumentationUrl() {
        return documentationUrl;
    }

    public void setDocumentationUrl(String documentationUrl) {
        this.documentationUrl = documentationUrl;
    }
}
