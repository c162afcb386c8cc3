/*
 * Models a fee-key response as a map from string keys to lists of FeeKeyResponse entries, each
 * entry pairing a code with a passenger fee key.
 */
package in.solsavia.android.data.remote.booking.model.topUps.response;

import java.util.HashMap;
import java.util.List;

public class AddFeeResponse {

    /**
     * The getter and setter pass this same HashMap reference through without copying, so edits a
     * caller makes to the map change this response too.
     */
    private HashMap<String, List<FeeKeyResponse>> data;

    public HashMap<String, List<FeeKeyResponse>> getFeeKeyResponseHashMap() {
        return data;
    }

    public void setFeeKeyResponseHashMap(HashMap<String, List<FeeKeyResponse>> data) {
        this.data = data;
    }

    public static class FeeKeyResponse {

        private String code;
        private String passengerFeeKey;

        public String getCode() {
            return code;
        }

        public String getPassengerFeeKey() {
            return passengerFeeKey;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setPassengerFeeKey(String passengerFeeKey) {
            this.passengerFeeKey = passengerFeeKey;
        }
    }
}
