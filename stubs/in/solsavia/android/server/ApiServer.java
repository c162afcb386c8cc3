// Stand-in for the app's API server: an HTTP server on loopback answering the app's GraphQL operations
// (POST api/v2/Graph/mobileapp, by operation name) and REST paths, with answers built from the request (a booking asked by PNR: one adult, DEL-BOM; its boarding pass route, without passes; a mailed pass: "1"; bags declared).
// start() sets the app's base-URL setting (system property api.base.url) to it. Answers: {"data": ..}; an unknown
// GraphQL operation answers its variables as data, a request naming no operation a GraphQL error, an unknown REST
// path echoes its body as data. A flight search (availability) answers one flight a day asked on each asked route, sold at a saver and a flexi fare; a trip sell
// makes the booking that bookingDetails, SSRData (meal, baggage, wheelchair) and seatMap (rows 1-5, row 1 taken) answer.
// ResetBooking drops the booking. A payment added (addPayment) gets a key; its confirmation carries the key only
// once a test has called authorizePayments(true) (unpaid by default).
// A session (6esession) or a registration (user) gets a new token, a validated OTP or new PIN a user token.
// A gift voucher applied is worth 500; the payment SDK's order and customer get ids and a client token; a UPI address
// is VALID when it reads name@bank; a payment SDK order's state is PENDING until authorizePayments(true).
// status() makes the answers of a path or GraphQL operation carry another HTTP status (for error tests).
package in.solsavia.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
    private static volatile boolean paymentsAuthorized;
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

    /** Whether confirmed payments count as paid (default false: the bank or gateway declined or was never reached). */
    public static void authorizePayments(boolean authorized) {
        paymentsAuthorized = authorized;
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
            String query = request.has("query") && !request.get("query").isJsonNull() ? request.get("query").getAsString() : "";
            data = graph(key, variables(request), query);
            if (key.isEmpty()) answer.add("errors", JsonParser.parseString("[{\"message\":\"An operation name is required\"}]"));
        } else {
            data = rest(path, body, exchange.getRequestURI().getQuery());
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

    /** The request's variables, sent as an object or as a JSON string; {} when none. */
    private static JsonElement variables(JsonObject request) {
        JsonElement v = request.has("variables") ? request.get("variables") : JsonNull.INSTANCE;
        if (v.isJsonPrimitive()) v = JsonParser.parseString(v.getAsString());
        return v.isJsonNull() ? new JsonObject() : v;
    }

    private static synchronized JsonElement graph(String operation, JsonElement variables, String query) {
        JsonObject data = new JsonObject();
        JsonObject v = variables.isJsonObject() ? variables.getAsJsonObject() : new JsonObject();
        switch (operation) {
            case "ResetBooking":
                booking = new JsonObject();
                data.addProperty("resetBooking", true);
                return data;
            case "addPayment": {
                JsonObject method = v.has("paymentMethodRequest") ? v.getAsJsonObject("paymentMethodRequest") : new JsonObject();
                JsonObject route = new JsonObject();
                boolean confirm = query.contains("confirmPayment");
                if (!confirm || paymentsAuthorized) route.addProperty("paymentKey", UUID.randomUUID().toString());
                route.add("amount", method.has("amount") ? method.get("amount") : JsonNull.INSTANCE);
                route.add("currency", method.has("currencyCode") ? method.get("currencyCode") : JsonNull.INSTANCE);
                data.add("indigoPaymentsPostRoute", route);
                return data;
            }
            case "availability":
                data.add("availabilityv2", availability(v));
                return data;
            case "getBookingByPNR": {
                JsonObject route = new JsonObject();
                route.add("booking", pnrBooking(variables.isJsonObject() ? variables.getAsJsonObject() : new JsonObject()));
                route.add("serverInfo", new JsonObject());
                data.add("indigoUserBookingRoute", route);
                return data;
            }
            case "cancelBooking":
                data.addProperty("indigoJourneyDeleteAll", true);
                return data;
            case "addBaggage":
                data.add("indigoGetBaggageRoute", new JsonObject());
                return data;
            case "GetBoardingPass": {
                JsonObject route = new JsonObject();
                route.addProperty("recordLocator", "");
                route.add("boardingPasses", new JsonArray());
                data.add("indigoBookingBoardingPassRoute", route);
                return data;
            }
            case "cancelJourney":
                data.addProperty("indigoJourneyDelete", true);
                return data;
            case "tripsell":
                booking = soldBooking(variables.isJsonObject() ? variables.getAsJsonObject() : new JsonObject());
                JsonObject tripAdd = new JsonObject();
                tripAdd.addProperty("bookingKey", booking.get("bookingKey").getAsString());
                JsonObject tripsell = new JsonObject();
                tripsell.add("tripAdd", tripAdd);
                data.add("tripsell", tripsell);
                return data;
            case "bookingDetails":
                data.add("booking", booking);
                return data;
            case "SSRData":
                data.add("ssrAvailability", ssrAvailability());
                return data;
            case "seatMap":
                data.add("data", seatMap());
                return data;
            case "addMultiSeats":
                data.add("indigoSeatAdd", JsonParser.parseString("[[true]]"));
                return data;
            case "editContact":
                data.addProperty("indigoBookingContactRoute", true);
                return data;
            default:
                return variables;
        }
    }

    /** The booking the last trip sell made (bookingDetails answers it). */
    private static JsonObject booking = new JsonObject();

    /** A booking of the sold journeys (key origin~destination~date, fare key ending in the product class) and travellers. */
    private static JsonObject soldBooking(JsonObject sell) {
        JsonObject result = new JsonObject();
        result.addProperty("bookingKey", UUID.randomUUID().toString());
        result.add("currencyCode", sell.has("currencyCode") ? sell.get("currencyCode") : JsonNull.INSTANCE);
        JsonArray journeys = new JsonArray();
        for (JsonElement k : sell.has("keys") ? sell.getAsJsonArray("keys") : new JsonArray()) {
            String journeyKey = k.getAsJsonObject().get("journeyKey").getAsString();
            String fareKey = k.getAsJsonObject().get("fareAvailabilityKey").getAsString();
            String[] parts = journeyKey.split("~");
            JsonObject designator = new JsonObject();
            designator.addProperty("origin", parts[0]);
            designator.addProperty("destination", parts[1]);
            designator.addProperty("departure", parts[2] + "T06:00:00");
            designator.addProperty("arrival", parts[2] + "T08:00:00");
            JsonObject fare = new JsonObject();
            fare.addProperty("productClass", fareKey.substring(fareKey.lastIndexOf('~') + 1));
            JsonArray fares = new JsonArray();
            fares.add(fare);
            JsonObject segment = new JsonObject();
            segment.addProperty("segmentKey", journeyKey + "~S1");
            segment.add("designator", designator);
            segment.add("fares", fares);
            JsonArray segments = new JsonArray();
            segments.add(segment);
            JsonObject journey = new JsonObject();
            journey.addProperty("journeyKey", journeyKey);
            journey.add("designator", designator);
            journey.add("segments", segments);
            journeys.add(journey);
        }
        result.add("journeys", journeys);
        JsonArray passengers = new JsonArray();
        int infants = sell.has("infantCount") && !sell.get("infantCount").isJsonNull() ? sell.get("infantCount").getAsInt() : 0;
        JsonObject criteria = sell.has("passengers") ? sell.getAsJsonObject("passengers") : new JsonObject();
        for (JsonElement t : criteria.has("types") ? criteria.getAsJsonArray("types") : new JsonArray()) {
            JsonObject type = t.getAsJsonObject();
            for (int i = 0; i < type.get("count").getAsInt(); i++) {
                String key = "P" + passengers.size();
                JsonObject value = new JsonObject();
                value.addProperty("passengerKey", key);
                value.add("passengerTypeCode", type.get("type"));
                value.add("discountCode", type.has("discountCode") ? type.get("discountCode") : JsonNull.INSTANCE);
                value.add("name", new JsonObject());
                if (infants > 0 && "ADT".equals(type.get("type").getAsString())) {
                    value.add("infant", new JsonObject());
                    infants--;
                }
                JsonObject passenger = new JsonObject();
                passenger.addProperty("key", key);
                passenger.add("value", value);
                passengers.add(passenger);
            }
        }
        result.add("passengers", passengers);
        return result;
    }

    /** SSRs offered on each sold segment to each traveller: a meal, extra baggage and a wheelchair. */
    private static JsonObject ssrAvailability() {
        String[][] offers = {{"VGML", "Veg meal", "Meal", "350"}, {"XBPA", "Extra baggage 5 kg", "Baggage", "1800"}, {"WCHR", "Wheelchair", "Wheelchair", "0"}};
        JsonArray segmentSsrs = new JsonArray();
        for (JsonElement j : booking.has("journeys") ? booking.getAsJsonArray("journeys") : new JsonArray()) {
            String segmentKey = j.getAsJsonObject().getAsJsonArray("segments").get(0).getAsJsonObject().get("segmentKey").getAsString();
            JsonArray ssrs = new JsonArray();
            for (String[] offer : offers) {
                JsonArray pax = new JsonArray();
                for (JsonElement p : booking.getAsJsonArray("passengers")) {
                    JsonObject value = new JsonObject();
                    value.add("passengerKey", p.getAsJsonObject().get("key"));
                    value.addProperty("ssrKey", segmentKey + "~" + offer[0] + "~" + p.getAsJsonObject().get("key").getAsString());
                    value.addProperty("price", Double.parseDouble(offer[3]));
                    JsonObject availability = new JsonObject();
                    availability.add("value", value);
                    pax.add(availability);
                }
                JsonObject ssr = new JsonObject();
                ssr.addProperty("ssrCode", offer[0]);
                ssr.addProperty("name", offer[1]);
                ssr.addProperty("ssrType", offer[2]);
                ssr.addProperty("available", 50);
                ssr.add("passengersAvailability", pax);
                ssrs.add(ssr);
            }
            JsonObject segment = new JsonObject();
            segment.addProperty("segmentKey", segmentKey);
            segment.add("ssrs", ssrs);
            segmentSsrs.add(segment);
        }
        JsonObject availability = new JsonObject();
        availability.add("segmentSsrs", segmentSsrs);
        return availability;
    }

    /** Each sold segment's cabin: rows 1-5, seats A-F, row 1 taken. */
    private static JsonArray seatMap() {
        JsonArray bySegments = new JsonArray();
        for (JsonElement j : booking.has("journeys") ? booking.getAsJsonArray("journeys") : new JsonArray()) {
            String segmentKey = j.getAsJsonObject().getAsJsonArray("segments").get(0).getAsJsonObject().get("segmentKey").getAsString();
            JsonArray units = new JsonArray();
            for (int row = 1; row <= 5; row++) {
                for (char seat = 'A'; seat <= 'F'; seat++) {
                    JsonObject unit = new JsonObject();
                    unit.addProperty("designator", row + "" + seat);
                    unit.addProperty("unitKey", segmentKey + "~" + row + seat);
                    unit.addProperty("availability", row == 1 ? "Reserved" : "Open");
                    if (row == 1) unit.addProperty("passengerKey", "other");
                    units.add(unit);
                }
            }
            JsonObject compartmentInfo = new JsonObject();
            compartmentInfo.addProperty("designator", "Y");
            compartmentInfo.add("units", units);
            JsonObject compartment = new JsonObject();
            compartment.addProperty("key", "Y");
            compartment.add("value", compartmentInfo);
            JsonArray compartments = new JsonArray();
            compartments.add(compartment);
            JsonObject deckInfo = new JsonObject();
            deckInfo.addProperty("number", 1);
            deckInfo.add("compartments", compartments);
            JsonObject deck = new JsonObject();
            deck.addProperty("key", "1");
            deck.add("value", deckInfo);
            JsonArray decks = new JsonArray();
            decks.add(deck);
            JsonObject map = new JsonObject();
            map.add("decks", decks);
            JsonObject info = new JsonObject();
            info.add("seatSelectionMap", map);
            JsonArray bySegment = new JsonArray();
            bySegment.add(info);
            JsonObject segment = new JsonObject();
            segment.addProperty("segmentKey", segmentKey);
            segment.add("bySegment", bySegment);
            bySegments.add(segment);
        }
        return bySegments;
    }

    /** One direct flight a day asked, on each asked route: {currencyCode, trips: [{origin, destination, journeysAvailable}]}. */
    private static JsonObject availability(JsonObject v) {
        if (v.has("request")) v = v.getAsJsonObject("request");
        JsonArray trips = new JsonArray();
        JsonArray faresAvailable = new JsonArray();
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
            JsonObject leg = new JsonObject();
            leg.add("designator", designator);
            JsonObject legInfo = new JsonObject();
            legInfo.addProperty("departureTimeUtc", date + "T00:30:00");
            legInfo.addProperty("arrivalTimeUtc", date + "T02:30:00");
            legInfo.addProperty("departureTime", date + "T06:00:00");
            legInfo.addProperty("equipmentType", "320");
            leg.add("legInfo", legInfo);
            leg.add("ssrs", new JsonArray());
            JsonObject identifier = new JsonObject();
            identifier.addProperty("carrierCode", "XY");
            identifier.addProperty("identifier", "101");
            JsonObject segment = new JsonObject();
            segment.add("designator", designator);
            segment.add("identifier", identifier);
            segment.addProperty("international", false);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            segment.add("legs", legs);
            JsonArray segments = new JsonArray();
            segments.add(segment);
            journey.add("segments", segments);
            JsonArray fares = new JsonArray();
            for (String[] fare : FARES) {
                String key = journey.get("journeyKey").getAsString() + "~" + fare[0];
                JsonObject availabilityKey = new JsonObject();
                availabilityKey.addProperty("fareAvailabilityKey", key);
                JsonObject fareKey = new JsonObject();
                fareKey.add("journeyFareAvailability", availabilityKey);
                fares.add(fareKey);
                faresAvailable.add(fareAvailable(key, fare[0], Double.parseDouble(fare[1])));
            }
            journey.add("fares", fares);
            JsonArray journeys = new JsonArray();
            journeys.add(journey);
            trip.add("journeysAvailable", journeys);
            trips.add(trip);
        }
        JsonObject availability = new JsonObject();
        availability.addProperty("currencyCode", "INR");
        availability.addProperty("includeTaxesAndFees", true);
        availability.add("trips", trips);
        availability.add("faresAvailable", faresAvailable);
        return availability;
    }

    /**
     * The booking of a PNR ({recordLocator, lastName, emailAdress}): confirmed, one adult (key P0, the last name asked)
     * on one journey DEL-BOM on 2026-12-20, its contact the e-mail asked.
     */
    private static JsonObject pnrBooking(JsonObject v) {
        String lastName = v.has("lastName") && !v.get("lastName").getAsString().isEmpty() ? v.get("lastName").getAsString() : "Rao";
        JsonObject designator = JsonParser.parseString("{\"origin\":\"DEL\",\"destination\":\"BOM\","
                + "\"departure\":\"2026-12-20T06:00:00\",\"arrival\":\"2026-12-20T08:00:00\"}").getAsJsonObject();
        JsonObject segment = new JsonObject();
        segment.addProperty("segmentKey", "DEL~BOM~2026-12-20~S");
        segment.add("designator", designator);
        segment.add("identifier", JsonParser.parseString("{\"carrierCode\":\"XY\",\"identifier\":\"101\"}"));
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonObject journey = new JsonObject();
        journey.addProperty("journeyKey", "DEL~BOM~2026-12-20");
        journey.add("designator", designator);
        journey.add("segments", segments);
        JsonArray journeys = new JsonArray();
        journeys.add(journey);
        JsonObject passenger = JsonParser.parseString("{\"key\":\"P0\",\"value\":{\"name\":{\"first\":\"Asha\",\"last\":\""
                + lastName + "\"}}}").getAsJsonObject();
        JsonArray passengers = new JsonArray();
        passengers.add(passenger);
        JsonObject contact = new JsonObject();
        contact.addProperty("key", "P");
        JsonObject value = new JsonObject();
        value.add("emailAddress", v.has("emailAdress") ? v.get("emailAdress") : JsonNull.INSTANCE);
        contact.add("value", value);
        JsonArray contacts = new JsonArray();
        contacts.add(contact);
        JsonObject answer = new JsonObject();
        answer.add("recordLocator", v.get("recordLocator"));
        answer.add("info", JsonParser.parseString("{\"status\":\"Confirmed\",\"createdAgentId\":0}"));
        answer.add("journeys", journeys);
        answer.add("passengers", passengers);
        answer.add("contacts", contacts);
        return answer;
    }

    /** The fares each journey is sold at: product class and adult fare (R saver, J flexi). */
    private static final String[][] FARES = {{"R", "4500"}, {"J", "6200"}};

    private static JsonObject fareAvailable(String key, String productClass, double amount) {
        JsonObject charge = new JsonObject();
        charge.addProperty("type", "FarePrice");
        charge.addProperty("code", "");
        charge.addProperty("amount", amount);
        charge.addProperty("foreignAmount", amount);
        JsonArray charges = new JsonArray();
        charges.add(charge);
        JsonObject passengerFare = new JsonObject();
        passengerFare.addProperty("passengerType", "ADT");
        passengerFare.addProperty("fareAmount", amount);
        passengerFare.add("serviceCharges", charges);
        JsonArray passengerFares = new JsonArray();
        passengerFares.add(passengerFare);
        JsonObject value = new JsonObject();
        value.addProperty("productClass", productClass);
        value.add("passengerFares", passengerFares);
        JsonObject entry = new JsonObject();
        entry.addProperty("key", key);
        entry.add("value", value);
        return entry;
    }

    private static JsonElement rest(String path, JsonElement body, String query) {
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
            case "OTP/SendEmailBoardingPass":
                return new JsonPrimitive("1");
            case "OTP/ValidateOTPV2":
            case "OTP/ChangePasswordV2":
                data.addProperty("strToken", UUID.randomUUID().toString());
                return data;
            case "indigo/user": {
                JsonObject token = new JsonObject();
                token.addProperty("token", UUID.randomUUID().toString());
                JsonObject session = new JsonObject();
                session.add("token", token);
                data.addProperty("strToken", UUID.randomUUID().toString());
                data.add("indigoTokenResponse", session);
                return data;
            }
            case "user/UpdateSchemaV2":
                data.addProperty("updateStatus", true);
                return data;
            case "user/DeleteUserQueue":
                data.addProperty("status", true);
                data.addProperty("data", true);
                return data;
            case "Feedback":
                data.addProperty("result", true);
                return data;
            case "indigo/loyalty/AccrualsWrapper": {
                // Points earned over the last year: two flight bookings on the 1st of this month (none for other types).
                JsonArray accruals = new JsonArray();
                String type = body.isJsonObject() && body.getAsJsonObject().has("Type") ? body.getAsJsonObject().get("Type").getAsString() : "";
                for (int amount : type.equals("FLIGHT") ? new int[]{1200, 800} : new int[0]) {
                    JsonObject accrual = new JsonObject();
                    accrual.addProperty("txnDate", java.time.LocalDate.now().withDayOfMonth(1).toString());
                    accrual.addProperty("txnAmount", amount);
                    JsonObject sale = new JsonObject();
                    sale.addProperty("salSaleType", "FLIGHT_BOOKING");
                    accrual.add("saleAttrs", sale);
                    accruals.add(accrual);
                }
                data.add("accrualsData", accruals);
                return data;
            }
            case "indigo/booking/voucher": {
                JsonObject info = new JsonObject();
                info.add("reference", body.isJsonObject() ? body.getAsJsonObject().get("voucherCode") : JsonNull.INSTANCE);
                info.addProperty("amount", 500);
                info.addProperty("currencyCode", "INR");
                if (body.isJsonObject()) data.add("voucherInfo", info);
                return data;
            }
            case "indigo/booking/voucher/all":
                return new JsonPrimitive(true);
            case "indigo/booking/payments/order":
            case "indigo/booking/payments/customer": {
                JsonObject sdk = new JsonObject();
                sdk.addProperty("client_auth_token", UUID.randomUUID().toString());
                JsonObject made = new JsonObject();
                made.addProperty("id", UUID.randomUUID().toString());
                made.addProperty("order_id", "ORD" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000));
                made.add("dortarix", sdk);
                if (path.endsWith("customer")) return made;
                data.add("dortarixOrderInitiateReturnResp", made);
                return data;
            }
            case "indigo/booking/payments/vpa": {
                String vpa = query == null ? "" : query.replaceFirst("^.*vpa=([^&]*).*$", "$1").replace("%40", "@");
                data.addProperty("vpa", vpa);
                data.addProperty("status", vpa.matches("[\\w.-]+@[\\w]+") ? "VALID" : "INVALID");
                return data;
            }
            case "indigo/booking/payments/order/status": {
                JsonObject state = new JsonObject();
                state.addProperty("bookingStatus", paymentsAuthorized ? "CONFIRMED" : "PENDING");
                data.add("dortarixOrderStatusConfirmReturnResp", state);
                return data;
            }
            default:
                return body;
        }
    }
}
