package in.solsavia.android.data.persistent;

import java.util.HashMap;

/** The content version codes per screen, {"data": {screen: {code: version}}}, as stored by SharedPrefHandler. */
public class FireStoreVersionObject {

    private HashMap<String, HashMap<String, String>> data;

    public HashMap<String, HashMap<String, String>> getData() {
        return data;
    }
}
