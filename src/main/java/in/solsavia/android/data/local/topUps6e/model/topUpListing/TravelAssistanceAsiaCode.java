package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import java.util.HashMap;

import kb.a_2;
import kb.c_2;

/**
 * Wraps a string-to-string map labelled originCodes. The getter returns the stored map itself, or
 * null if it was never set.
 */
public class TravelAssistanceAsiaCode {
    @c_2("originCodes")
    @a_2
    private HashMap<String,String> asiaCodes;

    public HashMap<String, String> getAsiaCodes() {
        return asiaCodes;
    }

    public void setAsiaCodes(HashMap<String, String> asiaCodes) {
        this.asiaCodes = asiaCodes;
    }





}
