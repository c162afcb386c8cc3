/*
 * Holds a string-to-string map of version codes; the getter and setter pass the same map reference
 * in and out.
 */
package in.solsavia.android.data.persistent;

import java.util.HashMap;

public class VersionObject {

    private HashMap<String, String> versionCodes;

    public HashMap<String, String> getVersionCodes() {
        return versionCodes;
    }

    public void setVersionCodes(HashMap<String, String> versionCodes) {
        this.versionCodes = versionCodes;
    }
}
