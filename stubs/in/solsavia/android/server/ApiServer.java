// Stand-in for the app's API server: an HTTP server on loopback answering the app's GraphQL operations
// (POST api/v2/Graph/mobileapp, by operation name) and REST paths, with answers built from the request (a booking asked by PNR: one held, of a traveller's last name or the contact's e-mail asked, as it stands, with its check-in status; else none; bags declared; a flight status (trip/info): the flight asked, or two a day on the route asked, with scheduled and estimated times and the schedule's delay).
// start() sets the app's base-URL setting (system property api.base.url) to it. Answers: {"data": ..}; an unknown
// GraphQL operation answers 400 and a GraphQL error, a request naming no operation a GraphQL error, an unknown REST
// path 404 and an error. A flight search (availability) answers one flight a day asked on each asked route, sold at a saver and a flexi fare
// priced for each passenger type asked (a child three quarters of the adult fare), its legs offering lap-infant (INFT) seats; a trip sell (keeping its
// promotion code if known; an unknown one is refused as ApplyPromo refuses it) makes the booking that bookingDetails, SSRData (meal, baggage and
// travel assistance a segment, a wheelchair a journey) and seatMap (rows 1-5, row 1 taken) answer,
// priced (breakdown) at its fares, infant fees and travellers' fees (SSRs, fees added, seats), less the discount of a known promotion code (PROMOS).
// ResetBooking drops the booking. A payment added (addPayment) gets a key and the gateway's order (an option picked in the app: also
// the gateway's form); its confirmation carries the key only once a test has called authorizePayments(true) (unpaid by default).
// An OTP asked (GetOtpV5/V7, GetOTPOnEmail) is sent (otpSentTo reads it); validated (ValidateOTPV2) for the number or address
// it went to, it gives a user token (a wrong one, or one never asked, answers 403). A registration (user) with that token keeps
// the person (names, e-mail, birth date, number); a session (6esession) opened with a user token answers that person
// (getPerson too; the session with their travel documents, and once they applied (loyalty/register) their card, approved); a guest session only a token. A gift voucher held (holdVoucher) comes off the balance due of the booking in
// state, as much as is left of it (removed, it goes back); any other is refused; the payment SDK's order and customer get ids and a client token; a UPI address
// is VALID when it reads name@bank; a payment SDK order's state is PENDING until confirmed after authorizePayments(true).
// The payment options (paymentsV2): credit and debit cards, net banking, a wallet, UPI and pay later, all active; a
// convenience fee (fees/CCF) of the amount due at the method's rate (CCF_RATES: credit cards 2 %, debit cards 1 %, net banking and wallet 1.5 %, UPI none, pay later 2 %).
// The booking in state also takes a changed flight, travellers' names, fees, seats not taken, a known promotion code (an unknown one refused), a contact;
// a commit or hold gives it a record locator (then held and listed as the booking of the person committing it, upcoming or past, its fares open as credit shell;
// a guest's is found by PNR and last name). A cancel (cancelJourney, cancelBooking) drops journeys from the booking in state (Cancelled when none is left); a split (splitPNR) moves the
// passengers named to a new booking (each priced anew for its journeys and passengers left); checkin checks passengers in on it, GetBoardingPass answers their passes, GetCheckInRequirementByPNR and
// the booking their status, undoCheckin undoes it (each journey's alias answering true; false for each after keepCheckIns(true)); a mailed pass (SendEmailBoardingPass) answers the passes held, or -1 when none. holdBooking(user, pnr, day) holds a booking for the user (a guest's without one).
// Airline cash held (availableCredits) is set by holdCash and spent by authorised airline-credit payments.
// Airline-credit, credit-shell (bookingCreditv2) and UPI payments, like addPayment, are confirmed only after authorizePayments(true). Kept too:
// messaging opt-ins, linked Facebook codes (else a 201 registration token), bags per journey; for the asking person (a guest's apart): nominees,
// favourite travellers, GST details, the profile's name, phone and e-mail as updated (updateProfile; profile() reads the last one), travel documents with their
// types (addTravelDoc, updateDocument: each answer lists them); answered from the request: low-fare days, fare rules;
// the infant fee is fixed (INFANT_FEE); the stations (resources/Stations) are five. Welcome benefits (two, applied and reversed); a hold OTP is sent at the hold (a cancel OTP
// when asked) for the record locator, a credit-shell OTP to the number asked, each valid once as sent; booking comments are kept;
// for the asking person (the user their session or user token was given to): reward accruals, one a booking they committed (its total),
// the points balance (less the points redeemed), membership once they applied (loyalty/register), the redemptions made (points paid with
// in an authorised payment) by page; nominees replaced by key (cunId, else name); feedback and account
// deletions queued; the home metadata (seat legends); passports and visas saved (setDoc) get document keys.
// Also from the booking in state: a rebook adds the trip's journeys, a resell lists its travellers' SSRs, bookings by PNR
// (GetAllFilterdBookingBYPNR) answer it or a booking held (no other), a special-fare ID and emergency contacts go on it, its itinerary
// (or a saved other booking's) is mailed; the fee list: the infant fee and SSR prices; others' bookings and card applications kept.
// status() makes the answers of a path or GraphQL operation carry another HTTP status (for error tests).
// An SSR applied (applyMultiSSR; one the SSR availability does not offer is refused) stays on its traveller as a fee of its code, price (ticket code: the SSR code) and flight (the segment or journey it was offered on), the SSRs added answered; travel
// assistance (PRT) also leaves its insurer's booking comment; a travel-assistance policy (travelInsurance) answers one a traveller. SSRs deleted
// (deleteSSRS, by SSR key) and fees deleted (deleteFees, by fee key) come off again; a seat added carries a seat fee by its row.
// Pay later (paymentsV3, method SK) gets the lender's page (payLaterResponse) only after openLender(true), each start under a transaction (orderId) of its own;
// the confirmation of a transaction started the loan approved once payments are authorised.
// A payment SDK order (payments/order) confirmed (payments/order/status) once payments are authorised is charged and commits the booking in
// state under a record locator; an unknown order is not found.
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
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static HttpServer server;
    private static final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private static volatile boolean paymentsAuthorized;
    private static volatile boolean lenderOpen;
    private static volatile boolean checkInsKept;
    private static volatile double cash;
    private static final Pattern OPERATION = Pattern.compile("(?:query|mutation)\\s+(\\w+)");
    /** The OTPs sent (number, address or record locator → OTP), user tokens given (token → number or address), the people
     *  registered (number and address → person), sessions opened (token → person) and gift vouchers held (number → amount left). */
    private static final Map<String, String> otps = new ConcurrentHashMap<>(), userTokens = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> people = new ConcurrentHashMap<>(), sessions = new ConcurrentHashMap<>();
    private static final Map<String, Double> vouchers = new ConcurrentHashMap<>();
    /** The pay-later transactions started (their order ids). */
    private static final java.util.Set<String> loans = ConcurrentHashMap.newKeySet();
    /** The answer of the request being handled: its HTTP status when refused (0: not) and the members beside its data. */
    private static volatile int refusal;
    private static JsonObject beside = new JsonObject();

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

    /** Whether the pay-later lender (paymentsV3, method SK) answers with its page (default false: no lender answer). */
    public static void openLender(boolean open) {
        lenderOpen = open;
    }

    /** Whether undoCheckin refuses, as once boarding has closed: each journey asked answers false, its check-ins kept (default false). */
    public static void keepCheckIns(boolean kept) {
        checkInsKept = kept;
    }

    /** The airline cash the signed-in person holds (availableCredits); an authorised payment from it (postPaymentCredit) spends it. */
    public static void holdCash(double amount) {
        cash = amount;
    }

    /** The OTP last sent to a number, e-mail address or held booking's record locator (what its message reads), null when none. */
    public static String otpSentTo(String to) {
        return otps.get(to);
    }

    /** A gift voucher the stand-in holds, of the amount; applying it takes as much of it as the balance due. */
    public static void holdVoucher(String number, double amount) {
        vouchers.put(number, amount);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        JsonElement data;
        JsonObject answer = new JsonObject();
        String key = path;
        token = exchange.getRequestHeaders().getFirst("Authorization");
        if (path.equals("api/v2/Graph/mobileapp")) {
            JsonObject request = body.getAsJsonObject();
            // An empty operation name means the document's one operation, as GraphQL servers take it.
            key = request.has("operationName") && !request.get("operationName").getAsString().isEmpty() ? request.get("operationName").getAsString() : operation(request);
            String query = request.has("query") && !request.get("query").isJsonNull() ? request.get("query").getAsString() : "";
            data = graph(key, variables(request), query);
            if (key.isEmpty()) answer.add("errors", JsonParser.parseString("[{\"message\":\"An operation name is required\"}]"));
        } else {
            data = rest(path, body, exchange.getRequestURI().getQuery());
        }
        answer.add("data", data);
        beside.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        beside = new JsonObject();
        if (path.endsWith("OptIn")) answer.addProperty("success", true);
        // A UPI address checked (validate/vpa) is valid when it reads name@bank.
        if (path.endsWith("validate/vpa")) answer.addProperty("success", body.isJsonObject() && text(body.getAsJsonObject(), "vpa", "").matches("[\\w.-]+@\\w+"));
        redeemed(key, text);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(statuses.getOrDefault(key, refusal != 0 ? refusal : created ? 201 : 200), out.length);
        created = false;
        refusal = 0;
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
                return data("resetBooking", true);
            case "addPayment": {
                JsonObject method = v.has("paymentMethodRequest") ? v.getAsJsonObject("paymentMethodRequest") : new JsonObject();
                JsonObject route = new JsonObject();
                boolean confirm = query.contains("confirmPayment");
                if (!confirm || paymentsAuthorized) route.addProperty("paymentKey", UUID.randomUUID().toString());
                if (!confirm) {
                    // The gateway's order for the payment SDK: its number (responseHash), access code, merchant and transaction.
                    route.addProperty("responseHash", "ORD" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000));
                    route.addProperty("accessCode", "AC" + UUID.randomUUID().toString().substring(0, 8));
                    route.addProperty("merchantId", "M1");
                    route.addProperty("indigoTransactionId", UUID.randomUUID().toString());
                    // An option picked in the app (a card typed, a wallet): the gateway's form that posts the order to the bank.
                    if (method.toString().contains("\"key\":\"payment_option\""))
                        route.addProperty("webForm", "<form name='redirect' method='post' action='" + payment.PaymentUrls.getTransactionUrl()
                                + "'><input name='order_id' value='" + route.get("responseHash").getAsString() + "'/></form>");
                }
                route.add("amount", method.has("amount") ? method.get("amount") : JsonNull.INSTANCE);
                route.add("currency", method.has("currencyCode") ? method.get("currencyCode") : JsonNull.INSTANCE);
                return data("indigoPaymentsPostRoute", route);
            }
            case "availability":
                return data("availabilityv2", availability(v));
            case "getBookingByPNR": {
                // A booking held (made, split off or held by a test) whose PNR and a traveller's last name or its contact's e-mail are those asked
                // becomes the booking in state (to be updated and committed), answered as it stands with its passengers' check-in status;
                // any other is not found (no route).
                String pnr = text(v, "recordLocator", "").toUpperCase();
                JsonObject held = !pnr.isEmpty() && pnr.equalsIgnoreCase(text(booking, "recordLocator", "")) ? booking : bookings.get(pnr);
                if (held == null || !heldBy(held, text(v, "lastName", ""), text(v, "emailAdress", ""))) return data("indigoUserBookingRoute", null);
                booking = held;
                JsonObject route = new JsonObject();
                route.add("booking", booking.deepCopy());
                route.add("serverInfo", new JsonObject());
                route.add("indigoCheckinJourneys", checkinJourneys(booking));
                return data("indigoUserBookingRoute", route);
            }
            case "cancelBooking":
                // All journeys of the booking in state go (its status Cancelled).
                return data("indigoJourneyDeleteAll", cancel(null));
            case "addBaggage":
            case "getCheckInBag": {
                // Bags checked in per journey and passenger: addBaggage adds each passenger's bagCount, both answer the journey's bags.
                Matcher j = Pattern.compile("journeyKey: \"([^\"]*)\"").matcher(query);
                String journey = j.find() ? j.group(1) : "";
                Map<String, Integer> counts = bags.computeIfAbsent(journey, k -> new java.util.LinkedHashMap<>());
                Matcher p = Pattern.compile("passengerKey:\"(\\w+)\" ,passengerBagRequest:\\{bagCount:(\\d+)").matcher(query);
                while (operation.equals("addBaggage") && p.find()) counts.merge(p.group(1), Integer.parseInt(p.group(2)), Integer::sum);
                JsonArray passengersBags = new JsonArray();
                counts.forEach((passenger, count) -> {
                    JsonArray list = new JsonArray();
                    for (int i = 1; i <= count; i++) {
                        JsonObject bag = new JsonObject();
                        bag.addProperty("baggageKey", passenger + "~B" + i);
                        bag.addProperty("weight", 0);
                        list.add(bag);
                    }
                    JsonObject passengerBags = new JsonObject();
                    passengerBags.addProperty("passengerKey", passenger);
                    passengerBags.add("passengerBags", list);
                    passengersBags.add(passengerBags);
                });
                JsonObject route = new JsonObject();
                route.addProperty("journeyKey", journey);
                route.add("passengersBags", passengersBags);
                return data("indigoGetBaggageRoute", route);
            }
            case "GetBoardingPass":
                return data("indigoBookingBoardingPassRoute", boardingPasses(text(v, "journeyKey", "")));
            case "cancelJourney": {
                // Each journey asked (aliases j0, j1 …) goes from the booking in state (its status Cancelled once none is left).
                Matcher m = Pattern.compile("(j\\d+\\w*):\\s*\\w+\\(journeyKey:\"([^\"]*)\"").matcher(query);
                while (m.find()) data.addProperty(m.group(1), cancel(m.group(2)));
                return data;
            }
            case "splitPNR": {
                // The passengers named (passengerKeys) leave the booking in state for a new booking of their own, under a new record locator.
                Matcher m = Pattern.compile("passengerKeys: (\\[[^\\]]*\\])").matcher(query);
                JsonArray keys = m.find() ? JsonParser.parseString(m.group(1)).getAsJsonArray() : new JsonArray();
                JsonObject split = booking.deepCopy();
                JsonArray stay = new JsonArray(), leave = new JsonArray();
                for (JsonElement p : booking.has("passengers") ? booking.getAsJsonArray("passengers") : new JsonArray())
                    (keys.contains(p.getAsJsonObject().get("key")) ? leave : stay).add(p);
                if (leave.size() == 0 || stay.size() == 0) return JsonNull.INSTANCE;
                booking.add("passengers", stay);
                split.add("passengers", leave);
                repriced(booking);
                repriced(split);
                split.addProperty("bookingKey", UUID.randomUUID().toString());
                split.addProperty("recordLocator", UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase());
                bookings.put(split.get("recordLocator").getAsString(), split);
                if (owners.containsKey(text(booking, "recordLocator", ""))) owners.put(split.get("recordLocator").getAsString(), owners.get(text(booking, "recordLocator", "")));
                JsonObject divided = new JsonObject();
                for (String f : new String[]{"bookingKey", "recordLocator", "currencyCode", "passengers"}) divided.add(f, split.get(f));
                return data("bookingDivide", divided);
            }
            case "checkin": {
                // The passengers asked are checked in on the journey asked of the booking in state; none of them on it: no data.
                String journey = text(v, "journeyKey", "");
                JsonArray done = new JsonArray();
                for (JsonElement p : v.has("request") ? v.getAsJsonObject("request").getAsJsonArray("passengers") : new JsonArray())
                    for (JsonElement q : booking.has("passengers") ? booking.getAsJsonArray("passengers") : new JsonArray())
                        if (q.getAsJsonObject().get("key").equals(p.getAsJsonObject().get("passengerKey"))) done.add(q.getAsJsonObject().get("key"));
                if (done.size() == 0) return JsonNull.INSTANCE;
                for (JsonElement k : done) checkins.computeIfAbsent(text(booking, "recordLocator", "") + "|" + journey, x -> ConcurrentHashMap.newKeySet()).add(k.getAsString());
                return data("checkinByJourneyv2", JsonParser.parseString("{\"journeyKey\":\"" + journey + "\",\"passengerKeys\":" + done + "}"));
            }
            case "GetCheckInRequirementByPNR": {
                // The check-in status of each booking asked that the stand-in holds.
                JsonArray routes = new JsonArray();
                for (JsonElement pnr : v.has("requestPNRs") ? v.getAsJsonArray("requestPNRs") : new JsonArray()) {
                    JsonObject held = bookings.get(pnr.getAsString().toUpperCase());
                    if (held == null) continue;
                    JsonObject route = new JsonObject();
                    route.add("recordLocator", held.get("recordLocator"));
                    route.add("indigoCheckinJourneys", checkinJourneys(held));
                    routes.add(route);
                }
                return data("indigoUserCheckInJourneyRoute", routes);
            }
            case "tripsell":
                // A promotion code the stand-in doesn't hold (PROMOS) is refused, as ApplyPromo refuses it: nothing is sold.
                if (!text(v, "promotionCode", "").isEmpty() && !PROMOS.containsKey(text(v, "promotionCode", "").toUpperCase()))
                    return refuse(200, "The promo code is not valid");
                booking = soldBooking(variables.isJsonObject() ? variables.getAsJsonObject() : new JsonObject());
                JsonObject tripAdd = new JsonObject();
                tripAdd.addProperty("bookingKey", booking.get("bookingKey").getAsString());
                JsonObject tripsell = new JsonObject();
                tripsell.add("tripAdd", tripAdd);
                return data("tripsell", tripsell);
            case "passengersFeeKeys":
                // The fees on the travellers of the booking in state.
                return data("booking", booking);
            case "bookingDetails":
                return data("booking", booking);
            case "SSRData":
                return data("ssrAvailability", ssrAvailability());
            case "seatMap":
                return data("data", seatMap());
            case "addMultiSeats": {
                // The seats are added only when none asked is taken (row 1 of the seat map).
                JsonArray added = new JsonArray();
                for (JsonElement item : v.has("request") ? v.getAsJsonArray("request") : new JsonArray()) {
                    String unitKey = item.getAsJsonObject().get("unitKey").getAsString();
                    if (unitKey.substring(unitKey.lastIndexOf('~') + 1).matches("1[A-F]")) {
                        added = new JsonArray();
                        break;
                    }
                    added.add(true);
                }
                // Each seat added goes on its traveller as a seat fee (row 2: 400, each row behind it 100 less), in the booking's price.
                for (JsonElement item : added.isEmpty() ? new JsonArray() : v.getAsJsonArray("request")) {
                    String unitKey = item.getAsJsonObject().get("unitKey").getAsString(), row = unitKey.substring(unitKey.lastIndexOf('~') + 1).replaceAll("\\D", "");
                    for (JsonElement p : booking.has("passengers") ? booking.getAsJsonArray("passengers") : new JsonArray()) {
                        JsonObject value = p.getAsJsonObject().getAsJsonObject("value");
                        if (!p.getAsJsonObject().get("key").getAsString().equals(text(item.getAsJsonObject(), "passengerKey", ""))) continue;
                        if (!value.has("fees")) value.add("fees", new JsonArray());
                        value.getAsJsonArray("fees").add(JsonParser.parseString(String.format("{\"code\":\"SEAT\",\"type\":\"SeatFee\",\"passengerFeeKey\":\"%s~SEAT~%s\","
                                + "\"serviceCharges\":[{\"ticketCode\":\"SEAT\",\"amount\":%d}]}", p.getAsJsonObject().get("key").getAsString(), unitKey, Math.max(0, 600 - 100 * Integer.parseInt(row)))));
                    }
                }
                if (booking.has("journeys")) price(booking);
                JsonArray result = new JsonArray();
                result.add(added);
                return data("indigoSeatAdd", result);
            }
            case "addTravelDoc":
            case "updateDocument": {
                // An added document gets a key; an updated one ({personTravelDocumentKey, request: {request}}) takes its key's place.
                JsonObject request = v.has("request") ? v.getAsJsonObject("request") : new JsonObject();
                JsonObject document = (request.has("request") ? request.getAsJsonObject("request") : request).deepCopy();
                document.addProperty("personTravelDocumentKey", text(v, "personTravelDocumentKey", UUID.randomUUID().toString()));
                JsonArray held = own(documents);
                for (int i = held.size() - 1; i >= 0; i--)
                    if (held.get(i).getAsJsonObject().get("personTravelDocumentKey").equals(document.get("personTravelDocumentKey"))) held.remove(i);
                held.add(document);
                data.add(operation.equals("addTravelDoc") ? "userPersonTravelDocumentAdd" : "userPersonTravelDocumentSetv2", document);
                data.add("travelDocuments", held.deepCopy());
                return data;
            }
            case "updateProfile": {
                // The name (userPersonModify's jsonValue), phone number and e-mail (…Set by key) sent are kept for the asking person; the answer reads them back.
                profile = profiles.computeIfAbsent(who(), k -> new JsonObject());
                Matcher name = Pattern.compile("jsonValue:(\"(?:[^\"\\\\]|\\\\.)*\")").matcher(query);
                if (name.find()) profile.add("name", JsonParser.parseString(JsonParser.parseString(name.group(1)).getAsString()));
                Matcher set = Pattern.compile("userPerson(PhoneNumber|Email)Set\\(\\w+: \"([^\"]*)\", request: \\{default: false, (number|email): \"([^\"]*)\"").matcher(query);
                while (set.find()) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty(set.group(1).equals("Email") ? "personEmailKey" : "personPhoneNumberKey", set.group(2));
                    entry.addProperty(set.group(3), set.group(4));
                    profile.add(set.group(3), entry);
                }
                JsonObject person = new JsonObject();
                person.add("name", profile.get("name"));
                data.add("userPersonModify", person);
                data.add("userPersonPhoneNumberSet", profile.get("number"));
                data.add("userPersonEmailSet", profile.get("email"));
                return data;
            }
            case "CommitBooking":
            case "indigoHoldAndPay":
            case "holdConformation": {
                // A booking in state is committed (held) under a record locator made at its first commit or hold.
                if (!booking.has("journeys")) return data;
                if (!booking.has("recordLocator"))
                    booking.addProperty("recordLocator", UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase());
                bookings.put(booking.get("recordLocator").getAsString(), booking);
                owners.put(booking.get("recordLocator").getAsString(), Objects.toString(asker(), ""));
                JsonObject route = new JsonObject();
                route.add("bookingKey", booking.get("bookingKey"));
                route.add("currencyCode", booking.get("currencyCode"));
                route.add("recordLocator", booking.get("recordLocator"));
                if (operation.equals("CommitBooking")) data.add("indigoBookingCommitRoute", route);
                if (operation.equals("CommitBooking") && flown.stream().noneMatch(b -> b == booking)) flown.add(booking);
                if (operation.equals("indigoHoldAndPay")) {
                    sendOtp(booking.get("recordLocator").getAsString());
                    route.addProperty("isHold", true);
                    route.addProperty("holdTime", 30);
                    route.addProperty("indigoTransactionId", UUID.randomUUID().toString());
                    data.add("indigoBookingHoldCommitRoute", route);
                }
                if (operation.equals("holdConformation"))
                    data.add("indigoBookingHoldDefaultRoute", JsonParser.parseString("{\"hold\":{\"bookingHoldv2\":\"" + booking.get("bookingKey").getAsString() + "\"}}"));
                return data;
            }
            case "postPaymentCredit": {
                // A payment from the airline's credit, of the amount and currency in the query: confirmed (CF) once a test authorised payments.
                Matcher m = Pattern.compile("amount:([\\d.]+),currencyCode:\"(\\w*)\"").matcher(query);
                JsonObject amounts = new JsonObject();
                if (m.find()) {
                    if (paymentsAuthorized) cash = Math.max(0, cash - Double.parseDouble(m.group(1)));
                    amounts.addProperty("amount", Double.parseDouble(m.group(1)));
                    amounts.addProperty("currencyCode", m.group(2));
                }
                JsonObject payment = new JsonObject();
                payment.addProperty("paymentKey", UUID.randomUUID().toString());
                payment.addProperty("code", paymentsAuthorized ? "CF" : "PD");
                payment.add("amounts", amounts);
                JsonObject added = new JsonObject();
                added.add("payment", payment);
                JsonObject credit = new JsonObject();
                credit.add("indigoPaymentCustomerCreditsAddv2", added);
                return data("postPaymentCredit", credit);
            }
            case "availableCredits": {
                // The airline cash held, in the currency asked.
                Matcher m = Pattern.compile("currencyCode:\\s*\"(\\w*)\"").matcher(query);
                JsonObject credits = new JsonObject();
                credits.addProperty("amount", cash);
                credits.addProperty("foreignAmount", cash);
                credits.addProperty("currencyCode", m.find() ? m.group(1) : "");
                return data("paymentCustomerCreditsv2", credits);
            }
            case "fareRules": {
                // The rules of the fare asked (its key ends in the product class).
                String key = v.has("fareRuleKey") ? v.get("fareRuleKey").getAsString() : "";
                JsonObject rule = new JsonObject();
                rule.addProperty("content", "Fare " + key.substring(key.lastIndexOf('~') + 1) + " (" + key + ")");
                JsonArray rules = new JsonArray();
                rules.add(rule);
                return data("fareRules", rules);
            }
            case "undoCheckin": {
                // Each journey asked (aliases u0, u1 …) has the check-in of the passengers named undone on the booking in state,
                // and answers under its alias whether it was (false for each once keepCheckIns(true)).
                JsonObject undone = new JsonObject();
                Matcher m = Pattern.compile("(u\\d+):\\s*\\w+\\(journeyKey:\"([^\"]*)\", request: \\{passengers:\\[([^\\]]*)]").matcher(query);
                while (m.find()) {
                    Matcher p = Pattern.compile("passengerKey:\"(\\w+)\"").matcher(m.group(3));
                    while (!checkInsKept && p.find()) checkins.getOrDefault(text(booking, "recordLocator", "") + "|" + m.group(2), new java.util.HashSet<>()).remove(p.group(1));
                    undone.addProperty(m.group(1), !checkInsKept);
                }
                return undone;
            }
            case "lowfareAvailable": {
                // Each day asked on each asked route sells from the saver fare (FARES[0]).
                JsonArray markets = new JsonArray();
                for (JsonElement c : v.has("criteria") ? v.getAsJsonArray("criteria") : new JsonArray()) {
                    JsonObject criteria = c.getAsJsonObject();
                    java.time.LocalDate day = java.time.LocalDate.parse(criteria.get("beginDate").getAsString().substring(0, 10));
                    java.time.LocalDate end = java.time.LocalDate.parse(criteria.get("endDate").getAsString().substring(0, 10));
                    for (; !day.isAfter(end); day = day.plusDays(1)) {
                        JsonObject market = new JsonObject();
                        market.addProperty("departureDate", day + "T00:00:00");
                        market.add("origin", criteria.getAsJsonArray("originStationCodes").get(0));
                        market.add("destination", criteria.getAsJsonArray("destinationStationCodes").get(0));
                        JsonObject lowest = new JsonObject();
                        lowest.addProperty("fareAmount", Double.parseDouble(FARES[0][1]));
                        market.add("lowestFareAmount", lowest);
                        markets.add(market);
                    }
                }
                JsonObject calendar = new JsonObject();
                calendar.addProperty("currencyCode", "INR");
                calendar.addProperty("includeTaxesAndFees", true);
                calendar.add("lowFareDateMarkets", markets);
                return data("sevenDayCalendar", calendar);
            }
            case "infantFare": {
                JsonObject fee = new JsonObject();
                fee.addProperty("feeCode", INFANT_FEE[0]);
                fee.addProperty("amountDomestic", Double.parseDouble(INFANT_FEE[1]));
                fee.addProperty("amountInternational", Double.parseDouble(INFANT_FEE[2]));
                JsonArray fees = new JsonArray();
                fees.add(fee);
                return data("indigoCustomFeeRoute", fees);
            }
            case "ApplyPromo":
            case "DeletePromo": {
                // A known promotion code (PROMOS) goes on the booking in state, its discount off the balance due; an unknown one is
                // refused (status false, a message). DeletePromo takes it off. The booking is answered.
                boolean known = PROMOS.containsKey(text(v, "promoCode", "").toUpperCase());
                if (operation.equals("ApplyPromo") && known) {
                    JsonObject sale = new JsonObject();
                    sale.add("promotionCode", v.get("promoCode"));
                    booking.add("typeOfSale", sale);
                } else if (operation.equals("DeletePromo")) {
                    booking.remove("typeOfSale");
                }
                if (booking.has("journeys")) price(booking);
                JsonObject answered = booking.deepCopy();
                answered.addProperty("status", booking.has("journeys") && (known || operation.equals("DeletePromo")));
                if (!known && operation.equals("ApplyPromo")) answered.addProperty("message", "The promo code is not valid");
                return data("booking", answered);
            }
            case "GetMyUpComingBookings": {
                // The asking person's bookings held (committed, held for them, split off theirs; none for a guest) with journeys: the upcoming
                // ones, or those whose last journey has arrived (bookingSearchFilter "past").
                JsonArray routes = new JsonArray();
                for (String pnr : owners.keySet()) {
                    if (asker() == null || !asker().equals(owners.get(pnr))) continue;
                    JsonArray journeys = bookings.get(pnr).has("journeys") ? bookings.get(pnr).getAsJsonArray("journeys") : new JsonArray();
                    if (journeys.size() == 0 || java.time.LocalDateTime.parse(journeys.get(journeys.size() - 1).getAsJsonObject().getAsJsonObject("designator")
                            .get("arrival").getAsString()).isBefore(java.time.LocalDateTime.now()) != text(v, "bookingSearchFilter", "").equals("past")) continue;
                    JsonObject route = new JsonObject();
                    route.add("booking", bookings.get(pnr).deepCopy());
                    route.add("serverInfo", new JsonObject());
                    routes.add(route);
                }
                return data("indigoUserBookingsRouteMember", routes);
            }
            case "updatePassengers": {
                // Each passenger set (passengerKey, name and title) names that traveller of the booking in state; an infant set (passengerInfantSet) names the
                // lap infant of its adult.
                Matcher m = Pattern.compile("(passengerInfantSet)?\\(\\s*passengerKey: \"(\\w+)\".*?name: \\{first: \"([^\"]*)\", last: \"([^\"]*)\"(?:, title: \"([^\"]*)\")?").matcher(query);
                while (m.find())
                    for (JsonElement p : booking.has("passengers") ? booking.getAsJsonArray("passengers") : new JsonArray())
                        if (p.getAsJsonObject().get("key").getAsString().equals(m.group(2)))
                            named(p.getAsJsonObject().getAsJsonObject("value"), m.group(1) != null).add("name",
                                    JsonParser.parseString("{\"first\":\"" + m.group(3) + "\",\"last\":\"" + m.group(4) + "\",\"title\":\""
                                            + (m.group(5) != null ? m.group(5) : "") + "\"}"));
                return data("passengers", booking.has("passengers") ? booking.get("passengers") : new JsonArray());
            }
            case "addFees": {
                // Each fee added (aliases a0, a1 …) is charged to the passenger named, else to every traveller of the booking in state, and kept on them
                // at the price of its code among the SSRs (SSRS; else nothing), in the booking's price.
                Matcher m = Pattern.compile("(a\\d+):\\s*feeAdd\\(request:\\{(?:passengerKey:\"([^\"]*)\",)?feeCode:\"([^\"]*)\"").matcher(query);
                while (m.find()) {
                    JsonArray keys = new JsonArray();
                    for (JsonElement p : booking.has("passengers") ? booking.getAsJsonArray("passengers") : new JsonArray()) {
                        String passenger = p.getAsJsonObject().get("key").getAsString();
                        if (m.group(2) != null && !m.group(2).equals(passenger)) continue;
                        JsonObject fee = new JsonObject();
                        fee.addProperty("code", m.group(3));
                        fee.addProperty("passengerFeeKey", passenger + "~" + m.group(3) + "~" + m.group(1));
                        keys.add(fee);
                        JsonObject value = p.getAsJsonObject().getAsJsonObject("value");
                        if (!value.has("fees")) value.add("fees", new JsonArray());
                        JsonObject kept = fee.deepCopy();
                        double amount = 0;
                        for (String[] ssr : SSRS) if (ssr[0].equals(m.group(3))) amount = Double.parseDouble(ssr[3]);
                        kept.add("serviceCharges", JsonParser.parseString("[{\"ticketCode\":\"" + m.group(3) + "\",\"amount\":" + amount + "}]"));
                        value.getAsJsonArray("fees").add(kept);
                    }
                    data.add(m.group(1), keys);
                }
                price(booking);
                return data;
            }
            case "applyMultiSSR": {
                // Each SSR applied (ssrKey segment~code~passenger) goes on that traveller as a fee (kept with its SSR key; its flight reference: the segment or journey), in the booking's price;
                // the SSRs on the travellers are answered. A key the booking's SSR availability does not offer refuses them all.
                JsonObject request = v.has("request") ? v.getAsJsonObject("request") : new JsonObject();
                java.util.Set<String> offered = ssrKeys(graph("SSRData", new JsonObject(), ""), new java.util.HashSet<>());   // as SSRData answers them
                for (JsonElement k : request.has("keys") ? request.getAsJsonArray("keys") : new JsonArray())
                    if (!offered.contains(text(k.getAsJsonObject(), "ssrKey", ""))) return refuse(200, "SSR not available: " + text(k.getAsJsonObject(), "ssrKey", ""));
                for (JsonElement k : request.has("keys") ? request.getAsJsonArray("keys") : new JsonArray()) {
                    String[] key = k.getAsJsonObject().get("ssrKey").getAsString().split("~");
                    String code = key[key.length - 2];
                    for (String[] ssr : SSRS) if (ssr[0].equals(code))
                        for (JsonElement p : booking.has("passengers") ? booking.getAsJsonArray("passengers") : new JsonArray()) {
                            JsonObject value = p.getAsJsonObject().getAsJsonObject("value");
                            if (!p.getAsJsonObject().get("key").getAsString().equals(key[key.length - 1])) continue;
                            if (!value.has("fees")) value.add("fees", new JsonArray());
                            value.getAsJsonArray("fees").add(JsonParser.parseString(String.format("{\"code\":\"%1$s\",\"ssrCode\":\"%1$s\",\"type\":\"SsrFee\",\"ssrKey\":\"%3$s\",\"flightReference\":\"%4$s\","
                                    + "\"serviceCharges\":[{\"ticketCode\":\"%1$s\",\"amount\":%2$s,\"currencyCode\":\"INR\"}]}", code, ssr[3], k.getAsJsonObject().get("ssrKey").getAsString(),
                                    String.join("~", java.util.Arrays.copyOf(key, key.length - 2)))));
                        }
                    if (code.equals("PRT")) booking.add("comments", JsonParser.parseString("[{\"text\":\"Travel assistance by Covermore\"}]"));
                }
                if (booking.has("journeys")) price(booking);
                return data("applyMultiSSR", ssrsAdded());
            }
            case "deleteSSRS":
            case "deleteFees": {
                // Each SSR (alias: ssrsDelete(ssrKey)) or fee (alias: feeDelete(feeKey)) deleted comes off its traveller of the booking in
                // state and out of its price; each alias answers whether it was there (feeDelete: whether all were).
                Matcher m = Pattern.compile("(\\w+):\\s*(?:ssrsDelete\\(ssrKey|\\w*[fF]eeDelete\\(feeKey):\"([^\"]*)\"").matcher(query);
                boolean all = true;
                while (m.find()) {
                    boolean removed = false;
                    for (JsonElement p : booking.has("passengers") ? booking.getAsJsonArray("passengers") : new JsonArray()) {
                        JsonArray fees = p.getAsJsonObject().getAsJsonObject("value").has("fees") ? p.getAsJsonObject().getAsJsonObject("value").getAsJsonArray("fees") : new JsonArray();
                        for (int i = fees.size() - 1; i >= 0; i--)
                            if (m.group(2).equals(text(fees.get(i).getAsJsonObject(), "ssrKey", text(fees.get(i).getAsJsonObject(), "passengerFeeKey", "")))) removed = fees.remove(i) != null;
                    }
                    data.addProperty(m.group(1), removed);
                    all &= removed;
                }
                if (operation.equals("deleteFees")) data.addProperty("feeDelete", all);
                if (booking.has("journeys")) price(booking);
                return data;
            }
            case "editContact": {
                // The contact sent (its e-mail, name and home number) becomes the contact of the booking in state.
                Matcher m = Pattern.compile("emailAddress: \"([^\"]*)\".*?first: \"([^\"]*)\" , last: \"([^\"]*)\".*?number: \"([^\"]*)\"").matcher(query);
                if (m.find()) booking.add("contacts", JsonParser.parseString(String.format("[{\"key\":\"P\",\"value\":{\"contactTypeCode\":\"P\","
                        + "\"emailAddress\":\"%s\",\"name\":{\"first\":\"%s\",\"last\":\"%s\"},\"phoneNumbers\":[{\"type\":\"Home\",\"number\":\"%s\"}]}}]",
                        m.group(1), m.group(2), m.group(3), m.group(4))));
                return data("indigoBookingContactRoute", true);
            }
            case "setDoc": {
                // Each passport or visa added or set (mutation AddTravelDoc_P_1 …) answers its document key and number.
                Matcher m = Pattern.compile("mutation (\\w+) \\{\\s*passenger\\w*TravelDocuments(?:Add|Set)v2\\(passengerKey: \"[^\"]*\", "
                        + "(?:travelDocumentKey: \"([^\"]*)\")?.*?number: \"([^\"]*)\"", Pattern.DOTALL).matcher(query);
                while (m.find()) {
                    JsonObject document = new JsonObject();
                    document.addProperty("passengerTravelDocumentKey", m.group(2) != null ? m.group(2) : UUID.randomUUID().toString());
                    document.addProperty("number", m.group(3));
                    data.add(m.group(1), document);
                }
                return data;
            }
            case "GetAllFilterdBookingBYPNR": {
                // Each booking asked (record locator) that it holds: the booking in state when it is that one, else the one held; no other.
                JsonArray routes = new JsonArray();
                for (JsonElement r : v.has("request") ? v.getAsJsonArray("request") : new JsonArray()) {
                    String pnr = text(r.getAsJsonObject(), "recordLocator", "").toUpperCase();
                    JsonObject held = !pnr.isEmpty() && pnr.equalsIgnoreCase(text(booking, "recordLocator", "")) ? booking : bookings.get(pnr);
                    if (held == null) continue;
                    JsonObject route = data("booking", held.deepCopy());
                    route.add("serverInfo", new JsonObject());
                    routes.add(route);
                }
                return data("indigoUserBookingsByPNRRoute", routes);
            }
            case "getPerson":
                // The person of the session the request's token opened (none for a guest's).
                return data("userPerson", token == null ? null : sessions.get(token));
            case "comment":
                // The booking comment goes on the booking in state.
                if (booking.has("journeys")) {
                    if (!booking.has("comments")) booking.add("comments", new JsonArray());
                    booking.getAsJsonArray("comments").add(data("text", text(v, "bookingComment", "")));
                }
                return data("indigoBookingCommentsAdd", booking.has("journeys"));
            case "resellSsr": {
                // The SSRs on the travellers of the booking in state, resold on each journey asked (aliases r0, r1 …).
                JsonArray resold = ssrsAdded();
                JsonObject resell = data("resellSsrs", resold);
                Matcher m = Pattern.compile("(r\\d+): resellSsrs").matcher(query);
                while (m.find()) data.add(m.group(1), resold);
                data.add("resellSsr", resell);
                return data;
            }
            case "rebook": {
                // The booking in state takes the journeys of the trip sold (those it has not yet).
                JsonObject trip = v.has("trip") ? v.getAsJsonObject("trip") : new JsonObject();
                JsonArray journeys = booking.has("journeys") ? booking.getAsJsonArray("journeys") : new JsonArray();
                int before = journeys.size();
                for (JsonElement j : soldBooking(trip).getAsJsonArray("journeys"))
                    if (!journeys.toString().contains(j.getAsJsonObject().get("journeyKey").toString())) journeys.add(j);
                booking.add("journeys", journeys);
                return data("rebook", journeys.size() - before);
            }
            default:
                // No operation named: the GraphQL error alone (handle adds it).
                if (operation.isEmpty()) return data;
                return refuse(400, "Unknown operation " + operation);
        }
    }

    /** The data {name: value} an operation or path answers (a JSON value, text, number, truth or null). */
    private static JsonObject data(String name, Object value) {
        JsonObject data = new JsonObject();
        data.add(name, value instanceof JsonElement ? (JsonElement) value : value instanceof Boolean ? new JsonPrimitive((Boolean) value)
                : value instanceof Number ? new JsonPrimitive((Number) value) : value == null ? JsonNull.INSTANCE : new JsonPrimitive(value.toString()));
        return data;
    }

    /** Refuses the request being handled: its HTTP status, and beside the data the error (GraphQL errors, the REST error and message). */
    private static JsonElement refuse(int status, String message) {
        refusal = status;
        JsonArray errors = new JsonArray();
        errors.add(data("message", message));
        beside.add("errors", errors);
        beside.add("error", data("errors", errors));
        beside.addProperty("message", message);
        beside.addProperty("status", false);
        return JsonNull.INSTANCE;
    }

    /** An OTP sent to a number, address or record locator (six digits). */
    private static String sendOtp(String to) {
        String otp = String.format("%06d", new java.util.Random().nextInt(1000000));
        otps.put(to, otp);
        return otp;
    }

    /** Whether the OTP is the one sent there; a checked OTP is used up. */
    private static boolean otpValid(String to, String otp) {
        return otp != null && !otp.isEmpty() && otps.remove(to, otp);
    }

    /** The Authorization of the request being handled. */
    private static volatile String token;

    /** A new session's answer: its token, and the person of the user named when the user token was given to them. */
    private static JsonObject session(String user, String userToken) {
        JsonObject session = new JsonObject();
        String sessionToken = UUID.randomUUID().toString();
        session.add("token", JsonParser.parseString("{\"token\":\"" + sessionToken + "\",\"idleTimeoutInMinutes\":20}"));
        JsonObject person = user != null && user.equals(userTokens.get(userToken == null ? "" : userToken)) ? people.get(user) : null;
        if (user != null && !user.isEmpty() && user.equals(userTokens.get(userToken == null ? "" : userToken))) sessionUsers.put(sessionToken, user);
        if (person != null) {
            session.add("person", person.deepCopy());
            session.getAsJsonObject("person").add("travelDocuments", documents.getOrDefault(user, new JsonArray()).deepCopy());
            sessions.put(sessionToken, person);
        }
        // A loyalty member's session (they applied: loyalty/register) carries their card, approved.
        if (sessionUsers.containsKey(sessionToken) && loyaltyMembers.contains(user)) session.add("ciProfile", JsonParser.parseString("{\"card\":[{\"status\":\"Approved\"}]}"));
        return session;
    }

    /** Every SSR key (ssrKey) in an SSR availability answer (segment or journey level, at whatever depth), added to the set. */
    private static java.util.Set<String> ssrKeys(JsonElement e, java.util.Set<String> keys) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) ssrKeys(x, keys);
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
            if (m.getKey().equals("ssrKey") && m.getValue().isJsonPrimitive()) keys.add(m.getValue().getAsString()); else ssrKeys(m.getValue(), keys);
        return keys;
    }

    /** The SSRs on the travellers of the booking in state: passenger key, SSR code and key of each. */
    private static JsonArray ssrsAdded() {
        JsonArray added = new JsonArray();
        for (JsonElement p : booking.has("passengers") ? booking.getAsJsonArray("passengers") : new JsonArray())
            for (JsonElement f : p.getAsJsonObject().getAsJsonObject("value").has("fees") ? p.getAsJsonObject().getAsJsonObject("value").getAsJsonArray("fees") : new JsonArray())
                if (f.getAsJsonObject().has("ssrKey")) {
                    JsonObject ssr = data("passengerKey", p.getAsJsonObject().get("key"));
                    ssr.add("ssrCode", f.getAsJsonObject().get("ssrCode"));
                    ssr.add("ssrKey", f.getAsJsonObject().get("ssrKey"));
                    added.add(ssr);
                }
        return added;
    }

    /** Who a passenger set names: the traveller, or (infant) the lap infant it holds (none held: no one). */
    private static JsonObject named(JsonObject traveller, boolean infant) {
        return !infant ? traveller : traveller.has("infant") && traveller.get("infant").isJsonObject() ? traveller.getAsJsonObject("infant") : new JsonObject();
    }

    /** The booking the last trip sell made (bookingDetails answers it). */
    private static JsonObject booking = new JsonObject();
    /** The bookings committed: the member's flights, each accruing its total. */
    private static final java.util.List<JsonObject> flown = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A booking of the sold journeys (key origin~destination~date, fare key ending in the product class) and travellers. */
    private static JsonObject soldBooking(JsonObject sell) {
        JsonObject result = new JsonObject();
        result.addProperty("bookingKey", UUID.randomUUID().toString());
        result.add("currencyCode", sell.has("currencyCode") ? sell.get("currencyCode") : JsonNull.INSTANCE);
        result.add("typeOfSale", new JsonObject());
        if (!text(sell, "promotionCode", "").isEmpty()) result.getAsJsonObject("typeOfSale").add("promotionCode", sell.get("promotionCode"));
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
            fare.add("passengerFares", passengerFares(fare.get("productClass").getAsString(),
                    sell.has("passengers") ? sell.getAsJsonObject("passengers").getAsJsonArray("types") : null));
            JsonArray fares = new JsonArray();
            fares.add(fare);
            JsonObject segment = new JsonObject();
            segment.addProperty("segmentKey", journeyKey + "~S1");
            segment.add("designator", designator);
            segment.add("fares", fares);
            segment.add("legs", JsonParser.parseString("[{\"designator\":" + designator + ",\"legInfo\":{\"departureTimeUtc\":\"" + parts[2]
                    + "T00:30:00\",\"arrivalTimeUtc\":\"" + parts[2] + "T02:30:00\",\"equipmentType\":\"320\"}}]"));
            segment.add("passengerSegment", new JsonArray());
            JsonArray segments = new JsonArray();
            segments.add(segment);
            JsonObject journey = new JsonObject();
            journey.addProperty("journeyKey", journeyKey);
            journey.addProperty("stops", 0);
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
                value.add("info", new JsonObject());
                value.add("fees", new JsonArray());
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
        price(result);
        return result;
    }

    /**
     * The booking's price breakdown, all due: each journey's fare for each passenger by type, the infant fee for each
     * lap infant, each traveller's fees (SSRs, seats, fees added), less the discount of its promotion code (PROMOS).
     */
    private static void price(JsonObject b) {
        double total = 0;
        for (JsonElement j : b.has("journeys") ? b.getAsJsonArray("journeys") : new JsonArray()) {
            JsonObject segment = j.getAsJsonObject().getAsJsonArray("segments").get(0).getAsJsonObject();
            String productClass = segment.has("fares") ? segment.getAsJsonArray("fares").get(0).getAsJsonObject().get("productClass").getAsString()
                    : FARES[0][0];   // a booking held by PNR (pnrBooking): the saver fare
            for (JsonElement p : b.getAsJsonArray("passengers")) {
                JsonObject value = p.getAsJsonObject().getAsJsonObject("value");
                total += fare(productClass, text(value, "passengerTypeCode", "ADT"));
                if (value.has("infant")) total += Double.parseDouble(INFANT_FEE[1]);
            }
        }
        for (JsonElement p : b.has("passengers") ? b.getAsJsonArray("passengers") : new JsonArray())
            for (JsonElement f : p.getAsJsonObject().getAsJsonObject("value").has("fees") ? p.getAsJsonObject().getAsJsonObject("value").getAsJsonArray("fees") : new JsonArray())
                for (JsonElement c : f.getAsJsonObject().getAsJsonArray("serviceCharges")) total += c.getAsJsonObject().get("amount").getAsDouble();
        JsonObject sale = b.has("typeOfSale") ? b.getAsJsonObject("typeOfSale") : new JsonObject();
        double discount = Math.min(total, PROMOS.getOrDefault(text(sale, "promotionCode", "").toUpperCase(), 0.0));
        b.add("breakdown", JsonParser.parseString("{\"totalAmount\":" + (total - discount) + ",\"balanceDue\":" + (total - discount)
                + ",\"journeyTotals\":{\"totalDiscount\":" + discount + "}}"));
    }

    /** A booking's price once journeys or passengers left it (cancel, split): priced anew (price), its balance due no more than it was. */
    private static void repriced(JsonObject b) {
        double due = b.getAsJsonObject("breakdown").get("balanceDue").getAsDouble();
        price(b);
        b.getAsJsonObject("breakdown").addProperty("balanceDue", Math.min(due, b.getAsJsonObject("breakdown").get("balanceDue").getAsDouble()));
    }

    /** A passenger's fare of the product class: the adult fare (FARES), a child (CHD) three quarters of it. */
    private static double fare(String productClass, String type) {
        for (String[] fare : FARES) if (fare[0].equals(productClass)) return Double.parseDouble(fare[1]) * ("CHD".equals(type) ? 0.75 : 1);
        return 0;
    }

    /** A passenger fare of the product class for each passenger type asked ({type, discountCode}; adult when none): its FarePrice charge. */
    private static JsonArray passengerFares(String productClass, JsonArray types) {
        JsonArray passengerFares = new JsonArray();
        for (JsonElement t : types == null || types.isEmpty() ? JsonParser.parseString("[{\"type\":\"ADT\"}]").getAsJsonArray() : types) {
            String type = text(t.getAsJsonObject(), "type", "ADT");
            double amount = fare(productClass, type);
            JsonObject passengerFare = new JsonObject();
            passengerFare.addProperty("passengerType", type);
            passengerFare.add("discountCode", t.getAsJsonObject().has("discountCode") ? t.getAsJsonObject().get("discountCode") : JsonNull.INSTANCE);
            passengerFare.add("serviceCharges", JsonParser.parseString("[{\"type\":\"FarePrice\",\"code\":\"\",\"ticketCode\":\"" + type
                    + "\",\"amount\":" + amount + ",\"foreignAmount\":" + amount + "}]"));
            passengerFares.add(passengerFare);
        }
        return passengerFares;
    }

    /** The SSRs offered (code, name, type, price). */
    private static final String[][] SSRS = {{"VGML", "Veg meal", "Meal", "350"}, {"XBPA", "Extra baggage 5 kg", "Baggage", "1800"},
            {"WCHR", "Wheelchair", "Wheelchair", "0"}, {"PRT", "Travel assistance", "Insurance", "299"}};

    /** The SSR offered on each journey (journeySsrs, by journey key) rather than on each segment: the wheelchair. */
    private static final String JOURNEY_SSR = "WCHR";

    /** SSRs offered to each traveller: on each sold segment a meal, extra baggage and travel assistance; on each journey (its route and date) a wheelchair. */
    private static JsonObject ssrAvailability() {
        String[][] offers = SSRS;
        JsonArray segmentSsrs = new JsonArray(), journeySsrs = new JsonArray();
        for (JsonElement j : booking.has("journeys") ? booking.getAsJsonArray("journeys") : new JsonArray()) {
            String segmentKey = j.getAsJsonObject().getAsJsonArray("segments").get(0).getAsJsonObject().get("segmentKey").getAsString();
            String journeyKey = j.getAsJsonObject().get("journeyKey").getAsString();
            JsonArray ssrs = new JsonArray(), journeyOffers = new JsonArray();
            for (String[] offer : offers) {
                String at = offer[0].equals(JOURNEY_SSR) ? journeyKey : segmentKey;
                JsonArray pax = new JsonArray();
                for (JsonElement p : booking.getAsJsonArray("passengers")) {
                    JsonObject value = new JsonObject();
                    value.add("passengerKey", p.getAsJsonObject().get("key"));
                    value.addProperty("ssrKey", at + "~" + offer[0] + "~" + p.getAsJsonObject().get("key").getAsString());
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
                (offer[0].equals(JOURNEY_SSR) ? journeyOffers : ssrs).add(ssr);
            }
            JsonObject segment = new JsonObject();
            segment.addProperty("segmentKey", segmentKey);
            segment.add("ssrs", ssrs);
            segmentSsrs.add(segment);
            JsonObject journey = new JsonObject();
            journey.addProperty("journeyKey", journeyKey);
            journey.add("ssrs", journeyOffers);
            JsonObject designator = j.getAsJsonObject().getAsJsonObject("designator"), details = new JsonObject();
            details.add("origin", designator.get("origin"));
            details.add("destination", designator.get("destination"));
            details.add("departureDate", designator.get("departure"));
            journey.add("journeyDetails", details);
            journeySsrs.add(journey);
        }
        JsonObject availability = new JsonObject();
        availability.add("segmentSsrs", segmentSsrs);
        availability.add("journeySsrs", journeySsrs);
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
            leg.add("ssrs", JsonParser.parseString("[{\"ssrNestCode\":\"INFT\",\"available\":" + INFANT_SEATS + "}]"));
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
                faresAvailable.add(fareAvailable(key, fare[0], v.has("passengers") ? v.getAsJsonObject("passengers").getAsJsonArray("types") : null));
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
     * The booking of a PNR ({recordLocator, lastName, emailAdress}): confirmed, one adult (key P0, female, the last name asked;
     * a PNR ending in 2 adds a second, P1, male)
     * on one journey DEL-BOM on 2026-12-20 (flight XY 101), priced at the saver fare a traveller, its contact the e-mail asked and the first traveller's name.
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
        JsonObject passenger = JsonParser.parseString("{\"key\":\"P0\",\"value\":{\"info\":{\"gender\":\"Female\"},\"name\":{\"first\":\"Asha\",\"last\":\""
                + lastName + "\"}}}").getAsJsonObject();
        JsonArray passengers = new JsonArray();
        passengers.add(passenger);
        if (text(v, "recordLocator", "").endsWith("2")) {
            passengers.add(JsonParser.parseString("{\"key\":\"P1\",\"value\":{\"info\":{\"gender\":\"Male\"},\"name\":{\"first\":\"Ravi\",\"last\":\"" + lastName + "\"}}}"));
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("key", "P");
        JsonObject value = new JsonObject();
        value.add("emailAddress", v.has("emailAdress") ? v.get("emailAdress") : JsonNull.INSTANCE);
        value.add("name", passenger.getAsJsonObject("value").get("name").deepCopy());
        contact.add("value", value);
        JsonArray contacts = new JsonArray();
        contacts.add(contact);
        JsonObject answer = new JsonObject();
        answer.add("recordLocator", v.get("recordLocator"));
        answer.add("info", JsonParser.parseString("{\"status\":\"Confirmed\",\"createdAgentId\":0}"));
        answer.add("journeys", journeys);
        answer.add("passengers", passengers);
        answer.add("contacts", contacts);
        answer.addProperty("currencyCode", "INR");
        answer.add("breakdown", JsonParser.parseString("{\"totalAmount\":" + Double.parseDouble(FARES[0][1]) * passengers.size() + ",\"balanceDue\":0}"));
        return answer;
    }

    /** Whether the booking has a traveller of the last name or a contact of the e-mail (either given, case aside). */
    private static boolean heldBy(JsonObject held, String lastName, String email) {
        for (JsonElement p : held.has("passengers") ? held.getAsJsonArray("passengers") : new JsonArray())
            if (!lastName.isEmpty() && p.getAsJsonObject().getAsJsonObject("value").has("name")
                    && lastName.equalsIgnoreCase(text(p.getAsJsonObject().getAsJsonObject("value").getAsJsonObject("name"), "last", ""))) return true;
        for (JsonElement c : held.has("contacts") ? held.getAsJsonArray("contacts") : new JsonArray())
            if (!email.isEmpty() && email.equalsIgnoreCase(text(c.getAsJsonObject().getAsJsonObject("value"), "emailAddress", ""))) return true;
        return false;
    }

    /** Bookings held by record locator (committed, split off or held by a test) and the passengers checked in (record locator|journey key). */
    private static final Map<String, JsonObject> bookings = new ConcurrentHashMap<>();
    private static final Map<String, java.util.Set<String>> checkins = new ConcurrentHashMap<>();

    /** Holds a guest's booking of the PNR (pnrBooking's, on the day given): found by PNR and last name, listed under no one. */
    public static void holdBooking(String pnr, String day) {
        holdBooking("", pnr, day);
    }

    /** Holds for the user (number or address; "" a guest) a booking of the PNR (pnrBooking's, on the day given), as if they had made it. */
    public static synchronized void holdBooking(String user, String pnr, String day) {
        bookings.put(pnr, JsonParser.parseString(pnrBooking(JsonParser.parseString("{\"recordLocator\":\"" + pnr + "\"}").getAsJsonObject())
                .toString().replace("2026-12-20", day)).getAsJsonObject());
        owners.put(pnr, user);
    }

    /** Drops the journey of the key (all when null) from the booking in state, Cancelled once none is left; whether one went. */
    private static boolean cancel(String journeyKey) {
        JsonArray journeys = booking.has("journeys") ? booking.getAsJsonArray("journeys") : new JsonArray();
        boolean gone = false;
        for (int i = journeys.size() - 1; i >= 0; i--)
            if (journeyKey == null || journeys.get(i).getAsJsonObject().get("journeyKey").getAsString().equals(journeyKey)) gone = journeys.remove(i) != null;
        if (gone && journeys.size() == 0 && booking.has("info")) booking.getAsJsonObject("info").addProperty("status", "Cancelled");
        if (gone) repriced(booking);
        return gone;
    }

    /** The check-in status of each passenger of each journey of a booking (CheckedIn, else Default), as indigoCheckinJourneys. */
    private static JsonArray checkinJourneys(JsonObject held) {
        JsonArray journeys = new JsonArray();
        for (JsonElement j : held.has("journeys") ? held.getAsJsonArray("journeys") : new JsonArray()) {
            String key = j.getAsJsonObject().get("journeyKey").getAsString();
            JsonArray lifts = new JsonArray();
            for (JsonElement p : held.has("passengers") ? held.getAsJsonArray("passengers") : new JsonArray()) {
                boolean in = checkins.getOrDefault(text(held, "recordLocator", "") + "|" + key, java.util.Set.of()).contains(p.getAsJsonObject().get("key").getAsString());
                lifts.add(JsonParser.parseString("{\"key\":\"" + p.getAsJsonObject().get("key").getAsString() + "\",\"value\":[{\"status\":\"" + (in ? "CheckedIn" : "Default") + "\"}]}"));
            }
            journeys.add(JsonParser.parseString("{\"journeyKey\":\"" + key + "\",\"canUndo\":true,\"liftStatusList\":" + lifts + "}"));
        }
        return journeys;
    }

    /** The boarding pass of each passenger checked in on the journey of the booking in state: name, flight, seat (row 10 on), boarding 45 minutes before. */
    private static JsonObject boardingPasses(String journeyKey) {
        JsonArray passes = new JsonArray();
        JsonObject journey = null;
        for (JsonElement j : booking.has("journeys") ? booking.getAsJsonArray("journeys") : new JsonArray())
            if (j.getAsJsonObject().get("journeyKey").getAsString().equals(journeyKey)) journey = j.getAsJsonObject();
        java.util.Set<String> in = checkins.getOrDefault(text(booking, "recordLocator", "") + "|" + journeyKey, java.util.Set.of());
        for (JsonElement p : journey == null ? new JsonArray() : booking.getAsJsonArray("passengers")) {
            JsonObject value = p.getAsJsonObject().getAsJsonObject("value");
            if (!in.contains(p.getAsJsonObject().get("key").getAsString())) continue;
            JsonObject name = value.getAsJsonObject("name").deepCopy();
            name.addProperty("title", value.has("info") && "Male".equals(text(value.getAsJsonObject("info"), "gender", "")) ? "Mr" : "Ms");
            JsonObject segment = journey.getAsJsonArray("segments").get(0).getAsJsonObject();
            JsonObject designator = journey.getAsJsonObject("designator");
            String boarding = java.time.LocalDateTime.parse(designator.get("departure").getAsString()).minusMinutes(45) + ":00";
            passes.add(JsonParser.parseString(String.format("{\"boardingPass\":{\"passenger\":{\"name\":%s},\"segments\":[{\"designator\":%s,\"identifier\":%s,"
                    + "\"boardingTime\":\"%s\",\"legs\":[{\"boarding\":{\"boardingSequence\":%d},\"seat\":{\"designator\":\"10%s\"}}]}]}}",
                    name, designator, segment.has("identifier") ? segment.get("identifier") : "{}", boarding, passes.size() + 1, (char) ('A' + passes.size()))));
        }
        JsonObject route = new JsonObject();
        route.add("recordLocator", booking.get("recordLocator"));
        route.add("boardingPasses", passes);
        return route;
    }

    /** The fares each journey is sold at: product class and adult fare (R saver, J flexi). */
    private static final String[][] FARES = {{"R", "4500"}, {"J", "6200"}};

    /** The infant fee: code, domestic and international amount (infantFare). */
    private static final String[] INFANT_FEE = {"INFT", "1500", "2500"};

    /** The stations served: code, name, country, currency. */
    private static final String[][] STATIONS = {{"DEL", "Delhi", "IN", "INR"}, {"BOM", "Mumbai", "IN", "INR"}, {"BLR", "Bengaluru", "IN", "INR"},
            {"GOI", "Goa", "IN", "INR"}, {"DXB", "Dubai", "AE", "AED"}};

    /** Lap-infant seats (INFT nest) each leg offers. */
    private static final int INFANT_SEATS = 10;

    /** The promotion codes known, with the discount each takes off a booking (ApplyPromo, a trip sold with one). */
    private static final Map<String, Double> PROMOS = new ConcurrentHashMap<>(Map.of("FLY500", 500.0, "FAMILY1000", 1000.0, "SAVE10", 10.0));

    /** A fare of the product class: a passenger fare for each passenger type asked (adult when none), its price that type's. */
    private static JsonObject fareAvailable(String key, String productClass, JsonArray types) {
        JsonArray passengerFares = passengerFares(productClass, types);
        for (JsonElement f : passengerFares) f.getAsJsonObject().add("fareAmount", f.getAsJsonObject().getAsJsonArray("serviceCharges").get(0).getAsJsonObject().get("amount"));
        JsonObject value = new JsonObject();
        value.addProperty("productClass", productClass);
        value.add("passengerFares", passengerFares);
        JsonObject entry = new JsonObject();
        entry.addProperty("key", key);
        entry.add("value", value);
        return entry;
    }

    /** The text member of a request, or the fallback when absent, null or empty. */
    private static String text(JsonObject o, String member, String fallback) {
        return o.has(member) && !o.get(member).isJsonNull() && !o.get(member).getAsString().isEmpty() ? o.get(member).getAsString() : fallback;
    }

    /** Each person's profile as updated (updateProfile; by user, "" a guest): name, and the number and email entries with their keys; the one last updated. */
    private static final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    private static JsonObject profile = new JsonObject();
    /** Each person's travel documents (addTravelDoc, updateDocument; by user, "" a guest). */
    private static final Map<String, JsonArray> documents = new ConcurrentHashMap<>();

    /** What the profile updates sent for the person last updating it: {name, number: {personPhoneNumberKey, number}, email: {personEmailKey, email}}. */
    public static synchronized JsonObject profile() {
        return profile.deepCopy();
    }

    /** Account deletions queued (number|address), feedback kept, others' bookings saved, card applications made, nominee keys given. */
    private static final java.util.Set<String> deletions = ConcurrentHashMap.newKeySet();
    private static final java.util.List<JsonObject> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final JsonArray others = new JsonArray();
    private static int applications, nomineeKeys;

    /** Bags checked in: journey key → passenger key → count (addBaggage). */
    private static final Map<String, Map<String, Integer>> bags = new ConcurrentHashMap<>();

    /** Each person's nominees saved (AddUpdateNomineeDetails; by user, "" a guest) and the numbers opted in to messaging (addOptIn). */
    private static final Map<String, JsonArray> nominees = new ConcurrentHashMap<>();
    /** Each person's favourite travellers and GST details saved (user/AddFavoriteTravellersV2, indigo/member/multigst; by user, "" a guest). */
    private static final Map<String, JsonArray> favourites = new ConcurrentHashMap<>(), gsts = new ConcurrentHashMap<>();
    /** Facebook access codes linked to a member (FacebookLink); the answer of the request being handled is 201 Created when set. */
    private static final java.util.Set<String> facebookLinked = ConcurrentHashMap.newKeySet();
    private static volatile boolean created;
    private static final java.util.Set<String> optedIn = ConcurrentHashMap.newKeySet();
    /** Welcome benefits applied to a payment and not reversed (indigo/loyalty/ApplyPromos). */
    private static final java.util.Set<String> benefitsInUse = ConcurrentHashMap.newKeySet();

    /** The users (number or address) the sessions were opened for, the loyalty members (loyalty/register), the user whose each booking
     *  is (committed, held for them or split off theirs: record locator → user, "" for a guest) and the points redeemed in payments ({user, txnId, txnRewardQty, txnDate}). */
    private static final Map<String, String> sessionUsers = new ConcurrentHashMap<>(), owners = new ConcurrentHashMap<>();
    private static final java.util.Set<String> loyaltyMembers = ConcurrentHashMap.newKeySet();
    private static final java.util.List<JsonObject> redemptions = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Who asks: the user a session or user token of the request was given to (null for a guest). */
    private static String asker() {
        String user = token == null ? null : sessionUsers.getOrDefault(token, userTokens.get(token));
        return user == null || user.isEmpty() ? null : user;
    }

    /** Who asks, as the person's lists are kept: the asker, "" for a guest. */
    private static String who() {
        return Objects.toString(asker(), "");
    }

    /** The asking person's list of those kept by user (nominees, favourites, GST details, travel documents). */
    private static JsonArray own(Map<String, JsonArray> lists) {
        return lists.computeIfAbsent(who(), k -> new JsonArray());
    }

    /** A payment (airline credit, UPI or pay later, credit shell) paying with points (redeemPoints) once payments are authorised: a redemption of the asker's. */
    private static void redeemed(String operation, String request) {
        Matcher points = Pattern.compile("redeemPoints\\\\?\"?\\s*:\\s*(\\d+)").matcher(request);
        if (!paymentsAuthorized || refusal != 0 || asker() == null || !points.find() || Integer.parseInt(points.group(1)) == 0
                || !java.util.List.of("postPaymentCredit", "indigo/booking/paymentsV3", "indigo/booking/payments/bookingCreditv2").contains(operation)) return;
        JsonObject redemption = data("user", asker());
        redemption.addProperty("txnId", redemptions.size() + 1);
        redemption.addProperty("txnRewardQty", Integer.parseInt(points.group(1)));
        redemption.addProperty("txnDate", java.time.LocalDate.now().toString());
        redemptions.add(redemption);
    }

    /** The payment SDK's orders made (payments/order), by id: their state (dortaRixStatus, and once charged the record locator). */
    private static final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    /** The convenience fee's rate (per cent of the amount due) of each payment method code (paymentsV2): credit cards 2, debit
     *  cards 1, net banking and the wallet 1.5, UPI none, pay later 2. */
    private static final Map<String, Double> CCF_RATES = Map.of("AC", 2.0, "VC", 2.0, "MD", 1.0, "HD", 1.5, "OB", 1.5, "PT", 1.5, "UP", 0.0, "ES", 2.0);

    /** The boarding passes the booking in state holds: its passengers checked in, journey by journey. */
    private static int passesHeld() {
        int passes = 0;
        for (JsonElement j : booking.has("journeys") ? booking.getAsJsonArray("journeys") : new JsonArray())
            passes += boardingPasses(j.getAsJsonObject().get("journeyKey").getAsString()).getAsJsonArray("boardingPasses").size();
        return passes;
    }

    private static JsonElement rest(String path, JsonElement body, String query) {
        JsonObject data = new JsonObject();
        switch (path) {
            case "indigo/booking/ValidatePromoCode": {
                // A promotion code the stand-in holds (PROMOS) is valid, with its discount; another is refused.
                Matcher asked = Pattern.compile("promotionCode=([^&]*)").matcher(query == null ? "" : query);
                String code = asked.find() ? asked.group(1).toUpperCase() : "";
                return PROMOS.containsKey(code) ? data("discount", PROMOS.get(code)) : refuse(400, "Invalid promotion code " + code);
            }
            case "indigo/booking/travelInsurance": {
                // A policy for each traveller of the booking in state, of the plan and days asked.
                JsonObject plan = body.isJsonObject() && body.getAsJsonObject().has("plan") ? body.getAsJsonObject().getAsJsonObject("plan") : new JsonObject();
                JsonObject travel = body.isJsonObject() && body.getAsJsonObject().has("travelDetails") ? body.getAsJsonObject().getAsJsonObject("travelDetails") : new JsonObject();
                JsonArray policies = new JsonArray();
                for (JsonElement p : booking.has("passengers") ? booking.getAsJsonArray("passengers") : new JsonArray()) {
                    JsonObject policy = new JsonObject();
                    policy.add("passengerKey", p.getAsJsonObject().get("key"));
                    policy.addProperty("response", "Policy " + text(plan, "planName", "") + " for " + text(travel, "days", "0") + " days");
                    policies.add(policy);
                }
                return data("insuranceResponses", policies);
            }
            case "indigo/6esession": {
                // The user named (credentials.username) with a user token given to them signs in; anyone else gets a guest's session.
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                JsonObject nsk = q.has("nskTokenRequest") ? q.getAsJsonObject("nskTokenRequest") : new JsonObject();
                return session(text(nsk.has("credentials") ? nsk.getAsJsonObject("credentials") : new JsonObject(), "username", ""), text(q, "strToken", ""));
            }
            case "OTP/GetOtpV5":
            case "OTP/GetOtpV7":
            case "OTP/GetOTPOnEmail":
            case "booking/payments/getBookingCreditOTP": {
                // An OTP is sent to the number (an e-mail OTP to the address) asked.
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                String to = text(q, path.endsWith("Email") ? "strEmail" : "strMobileNo", "");
                if (to.isEmpty()) return refuse(400, "No number or address");
                sendOtp(to);
                if (path.endsWith("CreditOTP")) otps.put(to, otps.get(to).substring(2));   // the credit shell's OTP has four digits
                data.addProperty(path.endsWith("Email") ? "OTPStatus" : "otpStatus", "Sent");
                data.add("strMobileNo", q.get("strMobileNo"));
                data.add("strEmail", q.get("strEmail"));
                return data;
            }
            case "OTP/SendEmailBoardingPass":
                // The boarding passes of the booking in state are mailed: their number, or -1 when no one on it is checked in.
                return new JsonPrimitive(String.valueOf(passesHeld() > 0 ? passesHeld() : -1));
            case "OTP/ValidateOTPV2": {
                // The OTP sent to the number or address (strMobileNo) gives a user token to it; any other is refused (403).
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                if (!otpValid(text(q, "strMobileNo", ""), text(q, "strOTPText", ""))) return refuse(403, "Incorrect OTP");
                String userToken = UUID.randomUUID().toString();
                userTokens.put(userToken, text(q, "strMobileNo", ""));
                return data("strToken", userToken);
            }
            case "OTP/ChangePasswordV2": {
                // A new PIN for the user a user token was given to: a new user token; else refused (403).
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                String user = text(q, "strMobileNo", "");
                if (user.isEmpty() || !user.equals(userTokens.get(text(q, "strToken", "")))) return refuse(403, "Not verified");
                String userToken = UUID.randomUUID().toString();
                userTokens.put(userToken, user);
                return data("strToken", userToken);
            }
            case "indigo/user": {
                // A registration with a user token: the person (names, e-mail, birth date, gender, number) is kept under the number
                // and the address, and signed in; any other token is refused (403).
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                JsonObject user = q.has("userRequest") ? q.getAsJsonObject("userRequest") : new JsonObject();
                String verified = userTokens.get(text(q, "strToken", "")), number = text(user, "mobileNo", ""), email = text(user, "email", "");
                if (verified == null) return refuse(403, "Not verified");
                JsonObject person = JsonParser.parseString(String.format("{\"customerNumber\":\"C%d\",\"name\":{\"first\":%s,\"last\":%s},"
                        + "\"details\":{\"dateOfBirth\":%s,\"gender\":%s},\"emailAddresses\":[{\"personEmailKey\":\"E1\",\"email\":%s,\"default\":true}],"
                        + "\"phoneNumbers\":[{\"personPhoneNumberKey\":\"M1\",\"number\":%s}]}", people.size() + 1, user.get("firstName"), user.get("lastName"),
                        user.get("dateOfBirth"), user.get("gender"), user.get("email"), user.get("mobileNo"))).getAsJsonObject();
                for (String key : new String[]{verified, number, email}) if (!key.isEmpty()) people.put(key, person);
                String userToken = UUID.randomUUID().toString();
                userTokens.put(userToken, number.isEmpty() ? verified : number);
                data.addProperty("strToken", userToken);
                data.add("indigoTokenResponse", session(userTokens.get(userToken), userToken));
                return data;
            }
            case "user/UpdateSchemaV2":
                return data("updateStatus", true);
            case "user/DeleteUserQueue": {
                // The account (the number and address sent) is queued for deletion once; queued again, it is refused (false).
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                boolean queued = !text(q, "reason", "").isEmpty() && deletions.add(text(q, "reason", "") + "|" + text(q, "feedback", ""));
                data.addProperty("status", queued);
                data.addProperty("data", queued);
                data.addProperty("statusCode", queued ? 200 : 409);
                data.addProperty("message", queued ? "Queued (" + deletions.size() + ")" : "Already queued");
                return data;
            }
            case "Feedback": {
                // Feedback of a subject and a rating of 1 to 5 is kept (result true); other is not.
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                boolean kept = !text(q, "subject", "").isEmpty() && text(q, "rating", "").matches("[1-5]") && feedbacks.add(q);
                return data("result", kept);
            }
            case "indigo/loyalty/AddUpdateNomineeDetails":
                // Each nominee replaces the one of its key (cunId, else the same names); a new one gets the next key.
                for (JsonElement n : body.getAsJsonObject().getAsJsonArray("nomineeSet")) {
                    JsonObject nominee = n.getAsJsonObject().deepCopy();
                    for (int i = own(nominees).size() - 1; i >= 0; i--) {
                        JsonObject old = own(nominees).get(i).getAsJsonObject();
                        if (nominee.has("cunId") ? nominee.get("cunId").equals(old.get("cunId"))
                                : Objects.equals(old.get("cunName"), nominee.get("cunName")) && Objects.equals(old.get("cunLastName"), nominee.get("cunLastName"))) {
                            if (!nominee.has("cunId")) nominee.add("cunId", old.get("cunId"));
                            own(nominees).remove(i);
                        }
                    }
                    if (!nominee.has("cunId")) nominee.addProperty("cunId", String.valueOf(++nomineeKeys));
                    own(nominees).add(nominee);
                }
                return data("message", own(nominees).size() + " nominees");
            case "indigo/loyalty/GetNomineeDetails":
                data.addProperty("status", "success");
                data.add("data", own(nominees).deepCopy());
                return data;
            case "user/AddFavoriteTravellersV2":
                own(favourites).addAll(body.getAsJsonObject().getAsJsonArray("content"));
                return data("saved", own(favourites).size());
            case "user/GetFavoriteTravellersV2":
                return own(favourites).deepCopy();
            case "indigo/member/multigst": {
                // POST saves the body's GST number, GET lists them, DELETE (?gstNumber=) drops one.
                String number = body.isJsonObject() ? body.getAsJsonObject().get("gstNumber").getAsString()
                        : query == null ? null : query.replaceFirst("^.*gstNumber=([^&]*).*$", "$1");
                if (number == null) return own(gsts).deepCopy();
                boolean had = false;
                for (int i = own(gsts).size() - 1; i >= 0; i--)
                    if (number.equals(own(gsts).get(i).getAsJsonObject().get("gstNumber").getAsString())) had = own(gsts).remove(i) != null;
                if (body.isJsonObject()) own(gsts).add(body);
                return new JsonPrimitive(body.isJsonObject() || had);
            }
            case "indigo/bookingPlanBEligible":
                return new JsonPrimitive(booking.has("journeys") && booking.getAsJsonArray("journeys").size() > 0);
            case "addOptIn":
                optedIn.add(body.getAsJsonObject().get("phoneNumber").getAsString());
                return data("success", true);
            case "getOptIn":
                return data("optInStatus", String.valueOf(optedIn.contains(body.getAsJsonObject().get("phoneNumber").getAsString())));
            case "indigo/loyalty/GetCustomerTransactionList": {
                // The redemptions the asking person made (points paid with), the page asked (pageNumber, pageSize).
                int size = Integer.parseInt(text(body.getAsJsonObject(), "pageSize", "10")), page = Integer.parseInt(text(body.getAsJsonObject(), "pageNumber", "1"));
                java.util.List<JsonObject> made = redemptions.stream().filter(r -> text(r, "user", "").equals(asker())).collect(java.util.stream.Collectors.toList());
                JsonArray rows = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(made.size(), page * size); i++) {
                    JsonObject row = made.get(i).deepCopy();
                    row.remove("user");
                    rows.add(row);
                }
                data.add("data", rows);
                data.addProperty("pagenumber", String.valueOf(page));
                data.addProperty("totalelements", String.valueOf(made.size()));
                data.addProperty("totalpages", String.valueOf((made.size() + size - 1) / size));
                return data;
            }
            case "indigo/loyalty/AccrualsWrapper": {
                // Points earned: each booking the asking person committed (flown) accrues its total, in its currency, on its first flight (none for
                // other types, none for a guest).
                JsonArray accruals = new JsonArray();
                String type = body.isJsonObject() && body.getAsJsonObject().has("Type") ? body.getAsJsonObject().get("Type").getAsString() : "";
                for (JsonObject b : type.equals("FLIGHT") ? flown : java.util.List.<JsonObject>of()) {
                    if (asker() == null || !asker().equals(owners.get(text(b, "recordLocator", "")))) continue;
                    JsonObject accrual = new JsonObject(), first = b.getAsJsonArray("journeys").size() == 0 ? new JsonObject()
                            : b.getAsJsonArray("journeys").get(0).getAsJsonObject().getAsJsonObject("designator");
                    accrual.addProperty("txnDate", java.time.LocalDate.now().toString());
                    accrual.addProperty("txnAmount", b.has("breakdown") ? b.getAsJsonObject("breakdown").get("totalAmount").getAsDouble() : 0);
                    accrual.addProperty("accCurrency", text(b, "currencyCode", "INR"));
                    JsonObject sale = new JsonObject();
                    sale.addProperty("salSaleType", "FLIGHT_BOOKING");
                    for (String[] f : new String[][]{{"ORIGIN", text(first, "origin", "")}, {"DEST", text(first, "destination", "")},
                            {"FLIGHT_DATE", text(first, "departure", "").replaceFirst("T.*", "")}, {"PNR", text(b, "recordLocator", "")}})
                        sale.addProperty(f[0], f[1]);
                    accrual.add("saleAttrs", sale);
                    accruals.add(accrual);
                }
                return data("accrualsData", accruals);
            }
            case "indigo/loyalty/PromoList":
            case "indigo/loyalty/ApplyPromos":
            case "indigo/loyalty/ReversePromos": {
                // The member's welcome benefits WB1500 and WB3000 (AVAILABLE). A code applied is IN_PROGRESS and worth its value up to
                // the amount paid otherwise (otherFOPAmount); a code reversed is AVAILABLE again (reversePromos only when it was applied).
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                JsonArray codes = q.has("promoCodes") ? q.getAsJsonArray("promoCodes") : new JsonArray(), promos = new JsonArray();
                double otherFop = q.has("otherFOPAmount") ? q.get("otherFOPAmount").getAsDouble() : 0, total = 0;
                for (int value : new int[]{1500, 3000}) {
                    String code = "WB" + value;
                    if (codes.contains(new JsonPrimitive(code)) && path.endsWith("ApplyPromos") && benefitsInUse.add(code)) {
                        total += Math.min(value, otherFop);
                        promos.add(JsonParser.parseString("{\"code\":\"" + code + "\",\"value\":" + Math.min(value, otherFop) + "}"));
                    } else if (codes.contains(new JsonPrimitive(code)) && path.endsWith("ReversePromos") && benefitsInUse.remove(code)) {
                        data.add("reversePromos", new JsonObject());
                    } else if (path.endsWith("PromoList")) {
                        promos.add(JsonParser.parseString(String.format("{\"prcPromoCode\":\"%s\",\"prcValue\":\"%d\",\"prcReference\":\"FREE_FLIGHT_%d\",\"prcStatus\":\"%s\"}",
                                code, value, value, benefitsInUse.contains(code) ? "IN_PROGRESS" : "AVAILABLE")));
                    }
                }
                data.add("promos", promos);
                if (path.endsWith("ApplyPromos")) data.addProperty("totalPrcValue", total);
                return data;
            }
            case "OTP/getBookingCancelOTP":
            case "OTP/ValidateHoldOtpV2":
            case "OTP/validateBookingCancelOTP": {
                // A booking's OTP (sent at its hold, or asked to cancel it): valid once, as sent for the record locator of the booking in state.
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                boolean known = booking.has("recordLocator") && booking.get("recordLocator").getAsString().equals(text(q, "recordLocator", ""));
                if (path.endsWith("getBookingCancelOTP")) return known ? data("otpStatus", !sendOtp(text(q, "recordLocator", "")).isEmpty()) : refuse(404, "No such booking");
                return data("otpStatus", known && otpValid(text(q, "recordLocator", ""), text(q, "strOTPText", "")));
            }
            case "api/nsk/v1/resources/Stations": {
                // The stations served (STATIONS: code, name, country, currency), all active.
                JsonArray stations = new JsonArray();
                for (String[] st : STATIONS) stations.add(JsonParser.parseString(String.format("{\"stationCode\":\"%s\",\"fullName\":\"%s\","
                        + "\"shortName\":\"%2$s\",\"currencyCode\":\"%s\",\"inActive\":\"false\",\"locationDetails\":{\"countryCode\":\"%s\"}}", st[0], st[1], st[3], st[2])));
                return stations;
            }
            case "indigo/local/resource":
                // The home metadata: the seat legends' section (seat group → name key), under its version tag (eTag).
                return JsonParser.parseString("{\"eTag\":\"2\",\"homeSections\":[{\"mbox\":\"SeatLegend_v2\",\"Legends\":"
                        + "[{\"unit\":1,\"Label\":\"standardSeat\"},{\"unit\":2,\"Label\":\"premiumSeats\"}]}]}");
            case "indigo/loyalty/BalancePoints":
            case "indigo/loyalty/EligiblePoints": {
                // The asking person's balance is the points of their flight accruals (1 point = 1 rupee) less those redeemed; as much of it as the
                // amount asked (if any) is eligible. A member is one who applied (loyalty/register).
                int balance = 0;
                for (JsonElement a : rest("indigo/loyalty/AccrualsWrapper", JsonParser.parseString("{\"Type\":\"FLIGHT\"}"), null)
                        .getAsJsonObject().getAsJsonArray("accrualsData")) balance += (int) a.getAsJsonObject().get("txnAmount").getAsDouble();
                for (JsonObject r : redemptions) if (text(r, "user", "").equals(asker())) balance -= r.get("txnRewardQty").getAsInt();
                balance = Math.max(0, balance);
                int asked = body.isJsonObject() ? body.getAsJsonObject().get("otherFOPAmount").getAsInt() : 0;
                int eligible = asked > 0 ? Math.min(balance, asked) : balance;
                data.addProperty("isLoyalityMember", asker() != null && loyaltyMembers.contains(asker()));
                data.addProperty("exchangeRate", 1);
                data.addProperty("balancePoints", balance);
                data.addProperty("eligiblePoints", eligible);
                data.addProperty("eligiblePointsValue", eligible);
                return data;
            }
            case "indigo/booking/paymentsV2": {
                // The payment options: cards, net banking, a wallet, UPI apps and pay later, all active; no flex pay.
                String[][] options = {{"OPTCRDC", "Credit Card", "Mastercard:AC,Visa:VC"}, {"OPTDBCRD", "Debit Card", "Mastercard:MD"},
                        {"OPTNBK", "Net Banking", "HDFC Bank:HD,Other Bank:OB"}, {"OPTWLT", "Wallet", "Paytm:PT"},
                        {"RazorPay UPI", "UPI", "Google Pay:UP"}, {"OPTFNPL", "Fly now pay later", "EarlySalary:ES"}};
                JsonArray payOption = new JsonArray();
                for (String[] o : options) {
                    JsonArray cards = new JsonArray();
                    for (String c : o[2].split(",")) {
                        JsonObject card = new JsonObject();
                        card.addProperty("cardName", c.split(":")[0]);
                        card.addProperty("cardType", o[0].equals("RazorPay UPI") ? "UPI" : c.split(":")[0]);
                        card.addProperty("payOptType", o[0]);
                        card.addProperty("payOptDesc", o[1]);
                        card.addProperty("paymentMethodCode", c.split(":")[1]);
                        card.addProperty("status", "ACTI");
                        cards.add(card);
                    }
                    JsonObject cardsList = new JsonObject(), option = new JsonObject();
                    cardsList.add("card", cards);
                    option.addProperty("payOpt", o[0]);
                    option.addProperty("payOptDesc", o[1]);
                    option.add("cardsList", cardsList);
                    payOption.add(option);
                }
                // The payment SDK's methods (V2 screen): a card, net banking, a wallet and UPI.
                JsonArray methods = new JsonArray();
                for (String[] m : new String[][]{{"CARD", "CARD", "Card"}, {"NB_HDFC", "NB", "HDFC Bank"}, {"PAYTM", "Wallet", "Paytm"}, {"UPI", "UPI", "UPI"}}) {
                    JsonObject method = new JsonObject();
                    method.addProperty("paymentMethod", m[0]);
                    method.addProperty("paymentMethodType", m[1]);
                    method.addProperty("paymentMethodCode", m[0]);
                    method.addProperty("description", m[2]);
                    method.addProperty("dortarixBankCode", m[1].equals("NB") ? "HDFC" : "");
                    methods.add(method);
                }
                return JsonParser.parseString("{\"ccAvenuePaymentOptions\":{\"paymentOptions\":{\"getJsonDataResponse\":{\"payOptions\":{\"payOption\":"
                        + payOption + "}}}},\"flexPayment\":{\"isEligible\":false},\"dortarixPaymentOptions\":{\"paymentMethods\":" + methods + "}}");
            }
            case "indigo/booking/payments/fees/CCF": {
                // The convenience fee of the payment method asked (PaymentMethodCode): the amount due of the booking in state at the
                // method's rate (CCF_RATES); an unknown method is refused.
                String method = query == null ? "" : query.replaceFirst("^.*PaymentMethodCode=([^&]*).*$", "$1");
                if (!CCF_RATES.containsKey(method)) return refuse(400, "Unknown payment method " + method);
                double due = booking.has("breakdown") ? booking.getAsJsonObject("breakdown").get("balanceDue").getAsDouble() : 0;
                data.addProperty("feeAmount", Math.round(due * CCF_RATES.get(method)) / 100.0);
                data.addProperty("isFixedAmount", false);
                return data;
            }
            case "indigo/booking/paymentsV3": {
                // A UPI payment: setPayment opens an order; confirmPayment carries a payment key once a test authorised payments.
                JsonObject razorPay = new JsonObject();
                if (body.getAsJsonObject().has("setPayment")) {
                    razorPay.addProperty("orderId", "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
                    razorPay.addProperty("indigoTransactionId", UUID.randomUUID().toString());
                } else if (paymentsAuthorized) {
                    razorPay.addProperty("paymentKey", UUID.randomUUID().toString());
                }
                data.add("indigoRazorPayResponse", razorPay);
                if (lenderOpen && body.toString().contains("\"paymentMethodCode\":\"SK\"")) {   // the lender's page under a transaction of its own; its confirmation: the loan's status
                    JsonObject confirm = body.getAsJsonObject().getAsJsonObject("confirmPayment");
                    boolean paid = paymentsAuthorized && confirm != null && loans.contains(text(confirm, "OrderId", ""));
                    String loan = "SK" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
                    if (confirm == null) loans.add(loan);
                    data.add("payLaterResponse", JsonParser.parseString(confirm != null
                            ? "{\"status\":" + paid + ",\"loanApplicationStatus\":\"" + (paid ? "APPROVED" : "REJECTED") + "\"}"
                            : "{\"orderId\":\"" + loan + "\",\"redirectUrl\":\"" + System.getProperty("api.base.url") + "lender\"}"));
                }
                return data;
            }
            case "indigo/booking/payments/bookingCredit": {
                // The credit of the committed booking in state (its fares) is open to its record locator; any other is refused (errorCode 1).
                String pnr = query == null ? "" : query.replaceFirst("^.*RecordLocator=([^&]*).*$", "$1");
                boolean known = booking.has("recordLocator") && booking.get("recordLocator").getAsString().equalsIgnoreCase(pnr);
                data.addProperty("isBookingCreditAllowed", known);
                if (!known) {
                    data.addProperty("errorCode", 1);
                    return data;
                }
                double amount = 0;
                for (JsonElement j : booking.getAsJsonArray("journeys")) {
                    String productClass = j.getAsJsonObject().getAsJsonArray("segments").get(0).getAsJsonObject().getAsJsonArray("fares")
                            .get(0).getAsJsonObject().get("productClass").getAsString();
                    for (String[] fare : FARES) if (fare[0].equals(productClass)) amount += Double.parseDouble(fare[1]) * booking.getAsJsonArray("passengers").size();
                }
                JsonObject account = new JsonObject();
                account.addProperty("accountReference", pnr);
                account.addProperty("amount", amount);
                account.add("currencyCode", booking.get("currencyCode"));
                data.addProperty("allowedBookingCreditAmount", amount);
                data.add("creditAccount", account);
                return data;
            }
            case "booking/payments/validateBookingCreditOTP": {
                // Valid once, as sent to the number (getBookingCreditOTP).
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                return data("otpStatus", String.valueOf(otpValid(text(q, "strMobileNo", ""), text(q, "strOTPText", ""))));
            }
            case "indigo/booking/payments/bookingCreditv2": {
                // A credit-shell redemption (its PNR in validation) is paid from the committed booking in state once a test authorised payments.
                JsonObject validation = body.getAsJsonObject().getAsJsonObject("validation");
                boolean known = booking.has("recordLocator") && booking.get("recordLocator").getAsString().equalsIgnoreCase(text(validation, "recordLocator", ""));
                return known && paymentsAuthorized ? new JsonPrimitive(UUID.randomUUID().toString()) : JsonNull.INSTANCE;
            }
            case "FacebookLogin":
            case "FacebookLink": {
                // A Facebook account linked (FacebookLink: CanBeLinked while not yet linked) signs in (200); any other gets a registration token (201).
                String code = body.getAsJsonObject().get("AccessCode").getAsString();
                if (path.equals("FacebookLink")) return data("CanBeLinked", facebookLinked.add(code));
                created = !facebookLinked.contains(code);
                String userToken = UUID.randomUUID().toString();
                userTokens.put(userToken, "");   // a user token that registers (201) or signs in (200) no one known by number
                return data("strToken", userToken);
            }
            case "indigo/booking/voucher":
            case "indigo/booking/voucher/all": {
                // A voucher held comes off the balance due of the booking in state (as much as is left of it, at most the due); removed
                // (?reference=, or all), its amount goes back on the due and the voucher. An unknown or used-up voucher is refused.
                JsonObject due = booking.has("breakdown") ? booking.getAsJsonObject("breakdown") : new JsonObject();
                if (!booking.has("vouchers")) booking.add("vouchers", new JsonObject());
                JsonObject applied = booking.getAsJsonObject("vouchers");
                String code = body.isJsonObject() ? text(body.getAsJsonObject(), "voucherCode", "") : query == null ? "" : query.replaceFirst("^.*reference=([^&]*).*$", "$1");
                for (String v : new java.util.ArrayList<>(applied.keySet()))
                    if (!body.isJsonObject() && (path.endsWith("all") || v.equals(code))) {
                        double amount = applied.remove(v).getAsDouble();
                        vouchers.merge(v, amount, Double::sum);
                        due.addProperty("balanceDue", due.get("balanceDue").getAsDouble() + amount);
                    }
                if (path.endsWith("all")) return new JsonPrimitive(true);
                if (!body.isJsonObject()) return data("voucherInfo", data("reference", code));
                if (!vouchers.containsKey(code)) return refuse(200, "Voucher not found");
                double amount = Math.min(vouchers.get(code), due.has("balanceDue") ? due.get("balanceDue").getAsDouble() : 0);
                if (amount <= 0 || applied.has(code)) return refuse(200, "Insufficient applicable funds");
                vouchers.merge(code, -amount, Double::sum);
                applied.addProperty(code, amount);
                due.addProperty("balanceDue", due.get("balanceDue").getAsDouble() - amount);
                JsonObject info = data("reference", code);
                info.addProperty("amount", amount);
                info.add("currencyCode", booking.get("currencyCode"));
                JsonObject answer = data("voucherInfo", info), collected = data("collected", amount);
                collected.add("currencyCode", booking.get("currencyCode"));
                answer.add("voucherPayment", data("amounts", collected));
                return answer;
            }
            case "indigo/trip/info": {
                // Flight status of the day asked: the flight asked (at its time in the schedule, else 06:00), else the schedule's two flights
                // on the route asked (DEL-BOM when none); two hours long, estimated late by the schedule's delay (203: 45 minutes).
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                String from = text(q, "origin", "DEL"), to = text(q, "destination", "BOM"), number = text(q, "flightNumber", "");
                String day = text(q, "departureDate", java.time.LocalDate.now().toString()), carrier = text(q, "carrierCode", "XY");
                String[][] schedule = {{"101", "6", "0"}, {"203", "18", "45"}};
                JsonArray journeys = new JsonArray();
                for (String[] flight : number.isEmpty() ? schedule : new String[][]{number.equals("203") ? schedule[1] : new String[]{number, "6", "0"}}) {
                    java.time.LocalDateTime departure = java.time.LocalDate.parse(day.substring(0, 10)).atTime(Integer.parseInt(flight[1]), 0);
                    long delay = Long.parseLong(flight[2]);
                    String designator = String.format("{\"origin\":\"%s\",\"destination\":\"%s\",\"departure\":\"%s:00\",\"arrival\":\"%s:00\"}",
                            from, to, departure, departure.plusHours(2)), id = String.format("{\"carrierCode\":\"%s\",\"identifier\":\"%s\"}", carrier, flight[0]);
                    String times = String.format("{\"departureTimes\":{\"estimated\":\"%s:00\"},\"onBlockTimes\":{\"estimated\":\"%s:00\"}}",
                            departure.plusMinutes(delay), departure.plusHours(2).plusMinutes(delay));
                    journeys.add(JsonParser.parseString(String.format("{\"journeyKey\":\"%s~%s~%s~%s\",\"designator\":%s,\"segments\":[{\"designator\":%s,"
                            + "\"identifier\":%s,\"legs\":[{\"designator\":%s,\"tripStatus\":{\"operationDetails\":{\"identifier\":%s,\"status\":0,"
                            + "\"tripOperationTimes\":%s}}}]}]}", from, to, day, flight[0], designator, designator, id, designator, id, times)));
                }
                JsonObject trip = new JsonObject();
                trip.add("journeys", journeys);
                JsonArray trips = new JsonArray();
                trips.add(trip);
                return data("trips", trips);
            }
            case "ChangeFlight": {
                // The booking in state drops the journeys asked (journeyKeys) and takes those sold (tripSellRequest).
                JsonObject change = body.getAsJsonObject();
                JsonArray dropped = change.has("journeyKeys") ? change.getAsJsonArray("journeyKeys") : new JsonArray();
                JsonArray journeys = new JsonArray();
                for (JsonElement j : booking.has("journeys") ? booking.getAsJsonArray("journeys") : new JsonArray())
                    if (!dropped.contains(j.getAsJsonObject().get("journeyKey"))) journeys.add(j);
                if (change.has("tripSellRequest")) journeys.addAll(soldBooking(change.getAsJsonObject("tripSellRequest")).getAsJsonArray("journeys"));
                booking.add("journeys", journeys);
                return data("journeys", journeys.size());
            }
            case "indigo/booking/payments/order":
            case "indigo/booking/payments/customer": {
                JsonObject sdk = new JsonObject();
                sdk.addProperty("client_auth_token", UUID.randomUUID().toString());
                JsonObject made = new JsonObject();
                made.addProperty("id", UUID.randomUUID().toString());
                made.addProperty("order_id", "ORD" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000));
                made.add("dortarix", sdk);
                if (path.endsWith("customer")) return made;
                orders.put(made.get("id").getAsString(), data("dortaRixStatus", "PENDING"));   // the order of the booking in state, not yet charged
                return data("dortarixOrderInitiateReturnResp", made);
            }
            case "indigo/booking/payments/vpa": {
                String vpa = query == null ? "" : query.replaceFirst("^.*vpa=([^&]*).*$", "$1").replace("%40", "@");
                data.addProperty("vpa", vpa);
                data.addProperty("status", vpa.matches("[\\w.-]+@[\\w]+") ? "VALID" : "INVALID");
                return data;
            }
            case "indigo/booking/payments/order/status": {
                // The state of the order asked (confirmPayment.orderId; an unknown one is not found). Its payment confirmed here once payments
                // are authorised, the order is CHARGED and the booking in state committed (as CommitBooking does) under its record locator.
                JsonObject confirm = body.isJsonObject() && body.getAsJsonObject().has("confirmPayment") ? body.getAsJsonObject().getAsJsonObject("confirmPayment") : new JsonObject();
                JsonObject state = orders.get(text(confirm, "orderId", ""));
                if (state == null) return refuse(404, "Order not found " + text(confirm, "orderId", ""));
                if (paymentsAuthorized && text(state, "dortaRixStatus", "").equals("PENDING") && booking.has("journeys")) {
                    state.add("recordLocator", graph("CommitBooking", new JsonObject(), "").getAsJsonObject().getAsJsonObject("indigoBookingCommitRoute").get("recordLocator"));
                    state.addProperty("dortaRixStatus", "CHARGED");
                }
                state.addProperty("bookingStatus", state.has("recordLocator") ? "BookingConfirmed" : "PENDING");
                state.addProperty("responseStatus", state.has("recordLocator"));
                return data("dortarixOrderStatusConfirmReturnResp", state.deepCopy());
            }
            case "indigo/booking/feelist": {
                // The fees charged: the infant fee and each SSR's price.
                JsonArray fees = new JsonArray();
                fees.add(data("code", INFANT_FEE[0]));
                fees.get(0).getAsJsonObject().addProperty("amount", Double.parseDouble(INFANT_FEE[1]));
                for (String[] ssr : SSRS) {
                    JsonObject fee = data("code", ssr[0]);
                    fee.addProperty("amount", Double.parseDouble(ssr[3]));
                    fees.add(fee);
                }
                JsonArray lists = new JsonArray();
                lists.add(fees);
                return lists;
            }
            case "validate/vpa":
            case "v1/payments/validate/vpa":
                // The address checked (handle answers whether it reads name@bank).
                return data("vpa", body.isJsonObject() ? text(body.getAsJsonObject(), "vpa", "") : "");
            case "indigo/member/otherbookings":
                // Another's booking (pnr, last name) kept on the member's list (otherbookingsV4 answers it), once.
                if (!others.contains(body)) others.add(body);
                return data("saved", others.size());
            case "indigo/member/otherbookingsV4":
                return others.deepCopy();
            case "indigo/loyalty/register": {
                // A card application: its number and state, for the name sent.
                JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                if (asker() != null) loyaltyMembers.add(asker());   // the person applying is a loyalty member from now on
                JsonObject application = data("data", "APP" + (++applications));
                application.addProperty("status", "SUBMITTED");
                application.addProperty("loyaltyResponse", "Application for " + text(q, "FirstName", "") + " " + text(q, "LastName", ""));
                return application;
            }
            case "indigo/bookingAddSSRID":
            case "indigo/booking/passengers/addresses":
                // A special-fare ID (SsrID) or the travellers' emergency contacts go on the booking in state.
                booking.add(path.endsWith("addresses") ? "emergencyContacts" : "specialFareId", body);
                return data(path.endsWith("addresses") ? "emergencyContacts" : "specialFareId", booking.has("journeys"));
            default:
                // A booking's itinerary mailed (bookings/{pnr}/email): the booking in state's or one on the member's list.
                Matcher mail = Pattern.compile("indigo/bookings/(\\w+)/email").matcher(path);
                if (mail.matches() && (mail.group(1).equalsIgnoreCase(text(booking, "recordLocator", "")) || others.toString().contains("\"" + mail.group(1) + "\"")))
                    return data("mailed", mail.group(1));
                if (mail.matches()) return refuse(404, "No booking " + mail.group(1));
                return refuse(404, "Unknown path " + path);
        }
    }
}
