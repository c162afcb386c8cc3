package utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Gson conversions between the app's objects and JSON text. */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** JSON text of the object ("null" for null). */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** The object read from the text; null for null, empty or malformed text. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** The object as an org.json JSONObject; an empty one when it is not a JSON object. */
    public static JSONObject convertObjectToJson(Object object) {
        try {
            return new JSONObject(toJson(object));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** A JSON object's text as a map (numbers as Double, objects as maps, arrays as lists); null if malformed. */
    public static Map<String, Object> jsonToMap(String json) {
        try {
            return GSON.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
