// Stand-in for the com.quadavan SDK's servers (api and events), an HTTP server on loopback.
// The SDK reaches it through its own settings: UpshotConfig.json endPoints or the init Bundle's
// "api"/"events" set to base() + "webservices/" and base() + "events/"; start() also sets the SDK's
// default bases (system properties quadavan.api.url, quadavan.events.url). It answers from what each
// request carries and keeps what it was sent, for tests to read. Rewards: each program's rewards
// (rewards/status.json lists all, rewards/details.json one program); rewards/redeem.json moves the
// program's reward of offer "start" and item "recipientId" to its history, which
// rewards/history.json answers ten a page. Files put in files (push bundles) are served as they are.
// The inbox fetch serves each activity with the user's inbox variables (their profile), as the SDK's
// activity parsers read them; a poll's results are the votes (activity responses) received for it,
// and a trivia's grades its served grade table with how many received answers fell in each grade.
// An activity served with a "filename" gets a "url" here: the zip of its files (for an ad, its own
// JSON as ads.txt, and its images), unpacked by the SDK into the folder the name gives.
package com.quadavan.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuadaVanStubServer {
    public static final int DEFAULT_PORT = 18086;
    private static HttpServer server;

    /** Every request received: its path and form fields. */
    public static final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    /** Events received, in order. */
    public static final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    /** The profile of each appuid: field name to value. */
    public static final Map<String, JSONObject> profiles = Collections.synchronizedMap(new HashMap<>());
    /** App ids whose account is switched off: authentication answers appStatus false. */
    public static final Set<String> inactiveApps = Collections.synchronizedSet(new HashSet<>());
    /** Push payloads waiting for the SDK's next push-status sync. */
    public static final List<JSONObject> pendingPushes = Collections.synchronizedList(new ArrayList<>());
    /** Messages the inbox fetch answers (notifications), and the rule set it carries ({aggregates, aggValues, liveRules}). */
    public static final List<JSONObject> notifications = Collections.synchronizedList(new ArrayList<>());
    public static volatile JSONObject ruleSet;
    /** Badges the inbox fetch answers. */
    public static final List<JSONObject> badges = Collections.synchronizedList(new ArrayList<>());
    /** Streak entries the streak request answers. */
    public static final List<JSONObject> streaks = Collections.synchronizedList(new ArrayList<>());
    /** Reward programs: id to {rewards: [{offerId, itemId, ...}], history: [redeemed rewards]}. */
    public static final Map<String, JSONObject> rewardPrograms = Collections.synchronizedMap(new HashMap<>());
    /** Files served at base() + their path (push bundles): path to bytes. */
    public static final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());
    /** The journey script version the inbox fetch names (the SDK's assets/journey.txt carries 1.0). */
    public static final String JOURNEY_VERSION = "1.0";
    /** Inbox messages: id to read flag. */
    public static final Map<String, Boolean> inbox = Collections.synchronizedMap(new HashMap<>());

    private QuadaVanStubServer() {}

    public static synchronized String start(int port) throws IOException {
        // The port is the one the app's UpshotConfig.json names: while another run on this machine
        // holds it, this waits for it (up to two minutes).
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException e) {
                if (tries == 240) throw e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw e;
                }
                continue;
            }
            server.createContext("/", QuadaVanStubServer::handle);
            server.start();
        }
        // The SDK's default bases (used when its stored endpoints are cleared) point here too.
        System.setProperty("quadavan.api.url", base() + "webservices/");
        System.setProperty("quadavan.events.url", base() + "events/");
        return base();
    }

    public static String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void reset() {
        requests.clear();
        events.clear();
        profiles.clear();
        inactiveApps.clear();
        pendingPushes.clear();
        rewardPrograms.clear();
        files.clear();
        inbox.clear();
        notifications.clear();
        streaks.clear();
        badges.clear();
        ruleSet = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file = files.get(path.substring(1));
        if (file != null) {
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Map<String, String> form = parseForm(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
        form.put("path", path);
        requests.add(form);
        if (path.contains("/zip/")) {
            byte[] zip = zipOf(path.substring(path.indexOf("/zip/") + 5));
            ex.sendResponseHeaders(zip == null ? 404 : 200, zip == null ? -1 : zip.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (zip != null) out.write(zip);
            }
            return;
        }
        int code = 200;
        JSONObject reply = new JSONObject();
        try {
            reply.put("statusCode", 200);
            String appId = form.getOrDefault("appId", "");
            if (path.endsWith("app/authenticate.json")) {
                if (appId.isEmpty() || form.getOrDefault("ownerId", "").isEmpty()) {
                    code = 400;
                    reply.put("statusCode", 400).put("message", "appId and ownerId required");
                } else if (inactiveApps.contains(appId)) {
                    reply.put("appStatus", "false");
                } else {
                    reply.put("appStatus", "true").put("pushSwitch", 1).put("subEventName", new JSONObject())
                            .put("license", new JSONObject().put("type", appId.endsWith("-lt") ? "lite" : "full"))
                            .put("appuidState", 1).put("userIdState", 1).put("data_opt", 0);
                }
            } else if (path.endsWith("v1/events.json")) {
                JSONArray batch = new JSONArray(form.getOrDefault("events", "[]"));
                for (int i = 0; i < batch.length(); i++) events.add(batch.getJSONObject(i));
                reply.put("received", batch.length());
            } else if (path.endsWith("user/userInfo.json")) {
                // The SDK sends its changed profile rows as [{k, v, ft, t} ...]: added to the user's profile.
                JSONArray rows = new JSONArray(form.getOrDefault("userInfo", "[]"));
                JSONObject profile = profiles.getOrDefault(form.getOrDefault("profileAppuid", ""), new JSONObject());
                for (int i = 0; i < rows.length(); i++) profile.put(rows.getJSONObject(i).getString("k"), rows.getJSONObject(i).opt("v"));
                profiles.put(form.getOrDefault("profileAppuid", ""), profile);
            } else if (path.endsWith("inbox/status.json")) {
                int unread = 0;
                JSONArray history = new JSONArray();
                synchronized (inbox) {
                    for (Map.Entry<String, Boolean> m : inbox.entrySet()) {
                        if (!m.getValue()) unread++;
                        history.put(new JSONObject().put("msgId", m.getKey()).put("read", m.getValue()));
                    }
                }
                reply.put("pageId", "1").put("unreadCount", String.valueOf(unread)).put("data", history);
            } else if (path.endsWith("inbox/read.json")) {
                JSONArray ids = new JSONArray(form.getOrDefault("messageIds", "[]"));
                for (int i = 0; i < ids.length(); i++) inbox.put(ids.optString(i), true);
            } else if (path.endsWith("pushAmplification/status.json")) {
                JSONArray data = new JSONArray();
                synchronized (pendingPushes) {
                    for (JSONObject push : pendingPushes) data.put(push);
                    pendingPushes.clear();
                }
                reply.put("data", data);
            } else if (path.endsWith("v1/rewards/status.json")) {
                JSONArray programs = new JSONArray();
                synchronized (rewardPrograms) {
                    for (Map.Entry<String, JSONObject> p : rewardPrograms.entrySet()) {
                        programs.put(new JSONObject().put("programId", p.getKey()).put("rewards", p.getValue().optJSONArray("rewards")));
                    }
                }
                reply.put("programs", programs);
            } else if (path.contains("v1/rewards/")) {
                String programId = form.getOrDefault("programId", "");
                JSONObject program = rewardPrograms.get(programId);
                reply.put("programId", programId);
                if (program == null) {
                    code = 404;
                    reply.put("statusCode", 404).put("message", "unknown program");
                } else if (path.endsWith("rewards/details.json")) {
                    reply.put("rewards", program.getJSONArray("rewards"));
                } else if (path.endsWith("rewards/history.json")) {
                    JSONArray history = program.optJSONArray("history"), page = new JSONArray();
                    int first = (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * 10;
                    for (int i = Math.max(first, 0); history != null && i < Math.min(first + 10, history.length()); i++) page.put(history.get(i));
                    reply.put("page", form.getOrDefault("page", "1")).put("history", page);
                } else if (path.endsWith("rewards/redeem.json")) {
                    JSONArray rewards = program.getJSONArray("rewards");
                    JSONObject redeemed = null;
                    for (int i = 0; i < rewards.length() && redeemed == null; i++) {
                        JSONObject r = rewards.getJSONObject(i);
                        if (form.get("start").equals(r.optString("offerId")) && form.get("recipientId").equals(r.optString("itemId"))) {
                            redeemed = (JSONObject) rewards.remove(i);
                            JSONArray history = program.has("history") ? program.getJSONArray("history") : new JSONArray();
                            program.put("history", history.put(redeemed.put("redeemString", form.getOrDefault("searchKey", ""))));
                        }
                    }
                    if (redeemed == null) {
                        code = 404;
                        reply.put("statusCode", 404).put("message", "no such reward");
                    } else {
                        reply.put("redeemed", redeemed).put("rewards", rewards);
                    }
                } else {
                    code = 404;
                    reply.put("statusCode", 404);
                }
            } else if (path.endsWith("inbox/fetch.json")) {
                reply.put("notifications", served(form.getOrDefault("appuid", ""))).put("rewards", new JSONArray()).put("badges", array(badges))
                        .put("metadata", new JSONObject().put("ruleJSVersion", JOURNEY_VERSION));
                JSONObject rules = ruleSet;
                if (rules != null) for (java.util.Iterator<String> k = rules.keys(); k.hasNext(); ) {
                    String key = k.next();
                    reply.put(key, rules.get(key));
                }
            } else if (path.endsWith("activity/results.json")) {
                JSONObject votes = new JSONObject();
                for (JSONObject r : responses(form.get("activityId"))) {
                    String option = r.optString("optionId");
                    if (!option.isEmpty()) votes.put(option, votes.optInt(option) + 1);
                }
                reply.put("data", votes);
            } else if (path.endsWith("activity/grades.json")) {
                JSONObject grades = new JSONObject();
                for (JSONObject n : notificationsList())
                    for (JSONObject act : activities(n))
                        if (act.optString("id").equals(form.get("activityId")) && act.has("grades")) grades = new JSONObject(act.getJSONObject("grades").toString());
                for (java.util.Iterator<String> k = grades.keys(); k.hasNext(); ) {
                    JSONObject grade = grades.getJSONObject(k.next());
                    int count = 0;
                    for (JSONObject r : responses(form.get("activityId"))) {
                        int score = r.optInt("score");
                        if (score >= grade.optInt("minScore") && score <= grade.optInt("maxScore")) count++;
                    }
                    grade.put("responseCount", count);
                }
                reply.put("data", new JSONObject().put("grades", grades));
            } else if (path.endsWith("v1/streaks.json")) {
                reply.put("data", array(streaks));
            } else if (!(path.endsWith("user/UserPrivacy.json") || path.endsWith("user/pushRequest.json")
                    || path.endsWith("activity/response.json") || path.endsWith("crash/upload.json") || path.endsWith("activity/limit.json")
                    || path.endsWith("inbox/campaign.json") || path.endsWith("inbox/pushStatus.json"))) {
                code = 404;
                reply.put("statusCode", 404);
            }
        } catch (Exception e) {
            code = 400;
            reply = new JSONObject(Collections.singletonMap("statusCode", 400));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The notifications as served to appuid: each activity carries the user's inbox variables (a JSON text), unless it has its own. */
    private static JSONArray served(String appuid) throws org.json.JSONException {
        JSONArray out = new JSONArray();
        String variables = profiles.getOrDefault(appuid, new JSONObject()).toString();
        for (JSONObject n : notificationsList()) {
            JSONObject copy = new JSONObject(n.toString());
            for (JSONObject act : activities(copy)) {
                if (!act.has("inboxVariables")) act.put("inboxVariables", variables);
                if (act.has("filename") && !act.has("url")) act.put("url", base() + "zip/" + act.getString("filename"));
            }
            out.put(copy);
        }
        return out;
    }

    /** The files of the served activity named filename, zipped under its folder (the name less its "-suffix"). */
    private static byte[] zipOf(String filename) throws IOException {
        for (JSONObject n : notificationsList())
            for (JSONObject act : activities(n)) {
                if (!filename.equals(act.optString("filename"))) continue;
                String folder = filename.contains("-") ? filename.substring(0, filename.lastIndexOf('-')) : filename;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry(folder + "/"));
                    int type = act.optInt("type");
                    if (type == 3 || type == 4 || type == 5) {
                        zip.putNextEntry(new java.util.zip.ZipEntry(folder + "/ads.txt"));
                        zip.write(act.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    JSONArray ads = act.optJSONArray("ads");
                    for (int i = 0; ads != null && i < ads.length(); i++) {
                        String image = ads.optJSONObject(i) == null ? "" : ads.optJSONObject(i).optString("image");
                        if (!image.isEmpty()) zip.putNextEntry(new java.util.zip.ZipEntry(folder + "/" + image));
                    }
                }
                return bytes.toByteArray();
            }
        return null;
    }

    private static List<JSONObject> notificationsList() {
        synchronized (notifications) {
            return new ArrayList<>(notifications);
        }
    }

    private static List<JSONObject> activities(JSONObject notification) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject bk = notification.optJSONObject("customData") == null ? null : notification.optJSONObject("customData").optJSONObject("bk");
        JSONArray acts = bk == null ? null : bk.optJSONArray("activity");
        for (int i = 0; acts != null && i < acts.length(); i++) if (acts.optJSONObject(i) != null) out.add(acts.optJSONObject(i));
        return out;
    }

    /** The activity responses received for activityId. */
    private static List<JSONObject> responses(String activityId) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (requests) {
            for (Map<String, String> r : requests) {
                if (!r.get("path").endsWith("activity/response.json")) continue;
                try {
                    JSONObject response = new JSONObject(r.getOrDefault("response", "{}"));
                    if (response.optString("activityId").equals(activityId)) out.add(response);
                } catch (org.json.JSONException ignored) {
                    // not a response
                }
            }
        }
        return out;
    }

    private static JSONArray array(List<JSONObject> list) {
        synchronized (list) {
            return new JSONArray(list);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static Map<String, String> parseForm(String body, String contentType) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (body.isEmpty() || (contentType != null && contentType.startsWith("multipart/"))) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }
}
