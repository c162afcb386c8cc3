package in.solsavia.android.data.remote.myBooking.model.response;

import java.lang.reflect.Type;
import java.util.HashMap;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

@JsonAdapter(UndoCheckInResponse.Adapter.class)
public class UndoCheckInResponse {
    // The data's own keys, one a journey by the alias the undoCheckin mutation gives it (u0, u1 …).
    private HashMap<String, Boolean> responseMap;

    /**
     * Success means no journey entry is false. A missing map, or null values in it, also count as
     * success.
     */
    public boolean isSuccessed() {
        return (responseMap == null || !responseMap.values().contains(false));
    }

    public void setResponseMap(HashMap<String, Boolean> responseMap) {
        this.responseMap = responseMap;
    }

    /** Reads the whole data object as the journeys' results. */
    static class Adapter implements JsonDeserializer<UndoCheckInResponse> {
        @Override
        public UndoCheckInResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            UndoCheckInResponse response = new UndoCheckInResponse();
            response.setResponseMap(context.deserialize(json, new TypeToken<HashMap<String, Boolean>>() {}.getType()));
            return response;
        }
    }
}
