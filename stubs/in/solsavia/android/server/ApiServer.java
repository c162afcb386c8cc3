// Stand-in for the app's API server: an HTTP server on loopback answering the app's GraphQL operations
// (POST api/v2/Graph/mobileapp, by operation name) and REST paths, with answers built from the request.
// start() sets the app's base-URL setting (system property api.base.url) to it. Answers: {"data": ..}; an unknown
// GraphQL operation answers its variables as data, a request naming no operation a GraphQL error, an unknown REST
// path echoes its body as data. A flight search (availability) answers one flight a day asked on each asked route.
// status() makes the answers of a path or GraphQL operation carry another HTTP status (for error tests).
package in.solsavia.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static HttpServer server;
    private static final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private static final Pattern OPERATION = Pattern.compile("(?:query|mutation)\\s+(\\w+)");

    private ApiServer() { }

    /** Starts the server once (port: setting api.server.port, else a free one) and points api.base.url at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("api.server.port", 0)), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("api.base.url", url);
        return url;
    }

    /** Answers of the path (e.g. "OTP/GetOtpV5" or a GraphQL operation name) carry this status until cleared (0). */
    public static void status(String pathOrOperation, int status) {
        if (status == 0) statuses.remove(pathOrOperation); else statuses.put(pathOrOperation, status);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        JsonElement data;
        JsonObject answer = new JsonObject();
        String key = path;
        if (path.equals("api/v2/Graph/mobileapp")) {
            JsonObject request = body.getAsJsonObject();
            key = request.has("operationName") ? request.get("operationName").getAsString() : operation(request);
            data = graph(key, request.has("variables") ? request.get("variables") : new JsonObject());
            if (key.isEmpty()) answer.add("errors", JsonParser.parseString("[{\"message\":\"An operation name is required\"}]"));
        } else {
            data = rest(path, body);
        }
        answer.add("data", data);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(statuses.getOrDefault(key, 200), out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static String operation(JsonObject request) {
        Matcher m = OPERATION.matcher(request.has("query") ? request.get("query").getAsString() : "");
        return m.find() ? m.group(1) : "";
    }

    private static JsonElement graph(String operation, JsonElement variables) {
        JsonObject data = new JsonObject();
        switch (operation) {
            case "ResetBooking":
                data.addProperty("resetBooking", true);
                return data;
            case "availability":
                data.add("availabilityv2", availability(variables));
                return data;
            default:
                return variables;
        }
    }

    /** One direct flight a day asked, on each asked route: {currencyCode, trips: [{origin, destination, journeysAvailable}]}. */
    private static JsonObject availability(JsonElement variables) {
        JsonObject v = variables.isJsonObject() ? variables.getAsJsonObject() : new JsonObject();
        if (v.has("request")) v = v.getAsJsonObject("request");
        JsonArray trips = new JsonArray();
        for (JsonElement c : v.has("criteria") ? v.getAsJsonArray("criteria") : new JsonArray()) {
            JsonObject stations = c.getAsJsonObject().getAsJsonObject("stations");
            String date = c.getAsJsonObject().getAsJsonObject("dates").get("beginDate").getAsString().substring(0, 10);
            JsonObject trip = new JsonObject();
            String origin = stations.get("originStationCodes").getAsJsonArray().get(0).getAsString();
            String destination = stations.get("destinationStationCodes").getAsJsonArray().get(0).getAsString();
            trip.addProperty("origin", origin);
            trip.addProperty("destination", destination);
            JsonObject designator = new JsonObject();
            designator.addProperty("origin", origin);
            designator.addProperty("destination", destination);
            designator.addProperty("departure", date + "T06:00:00");
            designator.addProperty("arrival", date + "T08:00:00");
            JsonObject journey = new JsonObject();
            journey.addProperty("journeyKey", origin + "~" + destination + "~" + date);
            journey.add("designator", designator);
            journey.addProperty("stops", 0);
            JsonArray journeys = new JsonArray();
            journeys.add(journey);
            trip.add("journeysAvailable", journeys);
            trips.add(trip);
        }
        JsonObject availability = new JsonObject();
        availability.addProperty("currencyCode", "INR");
        availability.addProperty("includeTaxesAndFees", true);
        availability.add("trips", trips);
        return availability;
    }

    private static JsonElement rest(String path, JsonElement body) {
        JsonObject data = new JsonObject();
        switch (path) {
            case "indigo/6esession": {
                JsonObject token = new JsonObject();
                token.addProperty("token", UUID.randomUUID().toString());
                token.addProperty("idleTimeoutInMinutes", 20);
                data.add("token", token);
                return data;
            }
            case "OTP/GetOtpV5":
            case "OTP/GetOtpV7":
                data.addProperty("otpStatus", "Sent");
                data.add("strMobileNo", body.getAsJsonObject().get("strMobileNo"));
                return data;
            case "OTP/ValidateOTPV2":
                data.addProperty("strToken", UUID.randomUUID().toString());
                return data;
            default:
                return body;
        }
    }
}
