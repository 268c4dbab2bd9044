/*
 * Stand-in for the company's backend (the app's server, which can't be had): the REST API the app
 * calls (base URL http://127.0.0.1:8765), a file store standing in for AWS S3 and Firestore, and
 * the chat WebSocket (ChatServer). It works on what the app sends and on the data file given to
 * main(). The paths that are hidden in the app's code are served at the local values chosen for
 * them (the *Routes files).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Store.arr;
import static backend.Store.find;
import static backend.Store.obj;
import static backend.Store.str;
import static backend.Store.view;
import static backend.Store.where;

public final class BackendServer {
    static final String HOST = System.getProperty("backend.host", "127.0.0.1");
    static final int PORT = Integer.getInteger("backend.port", 8765);
    static final int CHAT_PORT = Integer.getInteger("backend.chatPort", 8766);
    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    private static BackendServer running;

    interface Handler { Resp handle(Req r) throws Exception; }

    record Route(String method, String[] parts, boolean open, Handler handler) {}

    static final class Req {
        String method, key;
        final Map<String, String> query = new HashMap<>(), params = new HashMap<>();
        JsonElement rawBody;
        JsonObject body = new JsonObject(), user;
        String cn, token;
        String q(String k) { return query.get(k); }
        String p(String k) { return params.get(k); }
        String b(String k) { return str(body, k); }
    }

    record Resp(int status, JsonElement body) {}

    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private ServerSocket http;
    private ChatServer chat;

    BackendServer(Store store) {
        this.store = store;
        routes();
    }

    /** Starts the server once per JVM (tests call this), on the data file given or stubs/sample-data.json. */
    public static synchronized BackendServer startOnce(Path dataFile) throws Exception {
        if (running == null) {
            letHostSendPatch();
            BackendServer s = new BackendServer(Store.load(dataFile));
            s.start();
            running = s;
        }
        return running;
    }

    /**
     * The host's part, not the backend's: under Robolectric the app's Volley HurlStack runs on the JDK's
     * HttpURLConnection, which refuses PATCH where Android's accepts it. The JDK's list of methods gets
     * PATCH in the place of TRACE, which the app never sends (needs --add-opens java.base/java.net).
     */
    static void letHostSendPatch() throws Exception {
        java.lang.reflect.Field field = java.net.HttpURLConnection.class.getDeclaredField("methods");
        field.setAccessible(true);
        String[] methods = (String[]) field.get(null);
        for (int i = 0; i < methods.length; i++) if (methods[i].equals("TRACE")) methods[i] = "PATCH";
    }

    public static BackendServer startOnce() throws Exception { return startOnce(Paths.get("stubs/sample-data.json")); }

    public Store store() { return store; }

    public static void main(String[] args) throws Exception {
        startOnce(Paths.get(args.length > 0 ? args[0] : "stubs/sample-data.json"));
        System.out.println("backend: http://" + HOST + ":" + PORT + "  chat: ws://" + HOST + ":" + CHAT_PORT + "/chat");
    }

    void start() throws Exception {
        http = Http.listen(HOST, PORT, this::exchange);
        chat = new ChatServer(new InetSocketAddress(HOST, CHAT_PORT), store);
        chat.start();
        chat.awaitStart();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(Http.Exchange ex) throws IOException {
        Resp resp;
        byte[] raw = ex.body;
        String path = ex.path, query = ex.query;
        try {
            if (path.startsWith("/s3/")) { s3(ex, decode(path.substring(4)), raw); return; }
            synchronized (store) { resp = dispatch(ex, path, query, raw); }
        } catch (Exception e) {
            e.printStackTrace();
            resp = error(500, "SRV01", String.valueOf(e));
        }
        ex.send(resp.status, resp.body == null ? null : resp.body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Resp dispatch(Http.Exchange ex, String path, String query, byte[] raw) {
        Req r = new Req();
        r.method = ex.method;
        r.key = r.method + " " + path + (query != null ? "?" + query : "");
        if (query != null)
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                r.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        if (raw.length > 0) {
            try { r.rawBody = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)); }
            catch (Exception e) { return error(400, "REQ01", "The body is not JSON"); }
            if (r.rawBody.isJsonObject()) r.body = r.rawBody.getAsJsonObject();
        }
        if (path.startsWith("/firestore/")) return firestore(r, decode(path.substring(11)));
        String[] parts = path.substring(1).split("/", -1);
        for (Route route : routes) {
            if (!route.method.equals(r.method) || !matches(route.parts, parts, r.params)) { r.params.clear(); continue; }
            String auth = ex.header("Authorization");
            r.token = auth == null ? "" : auth.startsWith("Bearer") ? auth.substring(6).trim() : auth;   // "Bearer " with no token arrives trimmed
            r.cn = store.session(r.token);
            r.user = r.cn == null ? null : store.user(r.cn);
            if (!route.open && r.user == null) return error(401, "AUTH01", "The session is not valid");
            try { return route.handler.handle(r); }
            catch (IllegalArgumentException e) { return error(400, "REQ02", e.getMessage()); }
            catch (Exception e) { throw new RuntimeException(e); }
        }
        return error(404, "NOT_FOUND", "No route for " + r.key);
    }

    private static boolean matches(String[] pattern, String[] parts, Map<String, String> params) {
        if (pattern.length != parts.length) return false;
        for (int i = 0; i < parts.length; i++) {
            if (pattern[i].startsWith("{")) {
                if (parts[i].isEmpty()) return false;
                params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
            } else if (!pattern[i].equals(parts[i])) return false;
        }
        return true;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
        catch (IllegalArgumentException e) { return s; }   // a bare "%" in what the app appended
    }

    static Resp ok(JsonElement body) { return new Resp(200, body); }

    static Resp ok(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], new Gson().toJsonTree(keyValues[i + 1]));
        return ok(o);
    }

    static Resp error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new Resp(status, o);
    }

    static Resp conflict(String message) { return error(409, "CONFLICT", message); }

    static Resp notFound(String what) { return error(404, "NOT_FOUND", what + " not found"); }

    void on(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/", -1), false, h)); }

    void open(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/", -1), true, h)); }

    // ---------------------------------------------------------------- files, firestore

    private void s3(Http.Exchange ex, String key, byte[] raw) throws IOException {
        byte[] stored;
        synchronized (store) {
            // A PUT stores the bytes under any key, even one whose bucket holds nothing yet; S3
            // answers a PUT into a bucket that does not exist with a 404 NoSuchBucket error.
            if (ex.method.equals("PUT")) store.files.put(key, raw);
            stored = store.files.get(key);
            // A GET on a bucket name gives 200 with an empty body once some stored key starts with
            // that name and a slash. S3 answers a bucket GET with an XML listing of its objects,
            // and an S3 bucket exists whether or not it holds any objects.
            if (stored == null && !key.contains("/"))   // a bucket: it exists once something is stored in it
                for (String k : store.files.keySet()) if (k.startsWith(key + "/")) stored = new byte[0];
        }
        // An unknown key gets a bare 404 with no body, where S3 sends an XML error document with
        // the code NoSuchKey.
        if (stored == null) { ex.send(404, null, null); return; }
        try { ex.responseHeaders.put("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(stored)) + "\""); }
        catch (Exception e) { throw new IOException(e); }
        if (ex.method.equals("HEAD")) ex.responseHeaders.put("Content-Length", String.valueOf(stored.length));
        // Any method other than PUT or HEAD, DELETE included, is answered like a GET with the
        // stored bytes, and nothing is removed. S3 deletes the object on DELETE and answers 204
        // with no body.
        ex.send(200, ex.method.equals("PUT") ? null : stored, "application/octet-stream");
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private Resp firestore(Req r, String collection) {
        JsonArray docs = arr(obj(store.data, "firestore"), collection);
        if (r.method.equals("GET")) return ok("items", docs);
        if (!r.method.equals("POST") || r.rawBody == null || !r.rawBody.isJsonObject()) return error(400, "FS01", "POST a JSON object");
        JsonObject doc = r.body.deepCopy();
        doc.addProperty("id", store.nextId());
        docs.add(doc);
        return ok("id", str(doc, "id"));
    }

    // ---------------------------------------------------------------- helpers for the routes

    JsonArray coll(String name) { return store.coll(name); }

    JsonObject page(String name) { return obj(obj(store.data, "pages"), name); }

    static JsonArray views(Iterable<JsonObject> items, String cn) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(view(o, cn));
        return out;
    }

    static List<JsonObject> all(JsonArray items) { return where(items, "", null); }

    /** A GET listing a collection under a key, keeping items whose fields equal the given query or path values. */
    Handler list(String coll, String key, String... filters) {
        return r -> {
            List<JsonObject> items = all(coll(coll));
            for (String f : filters) {
                String v = r.params.containsKey(f) ? r.p(f) : r.q(f);
                if (v != null) items.removeIf(o -> !v.equals(str(o, f)));
            }
            return ok(key, page(views(items, r.cn), r));
        };
    }

    /** limit/offset paging when the request asks for it. */
    static JsonArray page(JsonArray items, Req r) {
        JsonObject pg = r.body.has("pagination") && r.body.get("pagination").isJsonObject() ? r.body.getAsJsonObject("pagination") : new JsonObject();
        String limit = r.q("limit") != null ? r.q("limit") : str(pg, "limit"), offset = r.q("offset") != null ? r.q("offset") : str(pg, "offset");
        if (limit == null) return items;
        int from = offset == null ? 0 : Integer.parseInt(offset), to = Math.min(items.size(), from + Integer.parseInt(limit));
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) out.add(items.get(i));
        return out;
    }

    JsonObject created(String coll, JsonObject item, Req r) {
        item.addProperty("id", store.nextId());
        item.addProperty("controlNumber", r.cn);
        item.addProperty("createdAt", Store.now());
        coll(coll).add(item);
        return item;
    }

    JsonObject mine(String coll, String id, Req r) {
        JsonObject o = find(coll(coll), "id", id);
        return o != null && (r.cn.equals(str(o, "controlNumber")) || r.cn.equals(str(o, "author"))) ? o : null;
    }

    static String need(Req r, String key) {
        String v = r.b(key);
        if (v == null || v.isBlank()) throw new IllegalArgumentException(key + " is required");
        return v;
    }

    static boolean flag(JsonObject o, String key) { return o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean(); }

    /** The version the data file gives for a generalInfo item ("Legal-Terms", "Legal-Privacy"). */
    String version(String item) {
        for (JsonElement e : arr(obj(store.data, "checkin"), "generalInfo"))
            if (e.isJsonObject() && e.getAsJsonObject().has(item)) return str(e.getAsJsonObject(), "version");
        return null;
    }

    static String date10(String s) { return s == null ? "" : s.length() > 10 ? s.substring(0, 10) : s; }

    // ---------------------------------------------------------------- the routes

    private void routes() {
        // session, user, settings
        open("POST", "users/checkin", this::checkin);
        on("DELETE", "users/logout", r -> { store.sessions.remove(r.token); return new Resp(204, null); });
        open("POST", "users/device/android", r -> ok("version", obj(store.data, "app").get("version"), "link", obj(store.data, "app").get("link")));
        on("POST", "users/sections", r -> {
            JsonArray chosen = r.body.has("sections") && r.body.get("sections").isJsonArray() ? r.body.getAsJsonArray("sections") : null;
            if (chosen == null) throw new IllegalArgumentException("sections must be a list");
            for (JsonElement k : chosen)
                if (find(arr(obj(store.data, "checkin"), "sections"), "key", k.getAsString()) == null) return error(400, "SEC01", "Unknown section " + k);
            r.user.add("sections", chosen);
            return ok("sections", chosen);
        });
        on("PATCH", "users/legalTerms/sign", r -> {
            String terms = need(r, "acceptedTermsV2"), privacy = need(r, "acceptedPrivacyV2");
            if (!terms.equals(version("Legal-Terms")) || !privacy.equals(version("Legal-Privacy")))
                return error(400, "TYC01", "Those are not the current terms and privacy versions");
            r.user.addProperty("acceptedTermsV2", terms);
            r.user.addProperty("acceptedPrivacyV2", privacy);
            return ok("acceptedTermsV2", terms, "acceptedPrivacyV2", privacy);
        });
        on("PATCH", "users/legalTerms/revoque", r -> {
            r.user.remove("acceptedTermsV2");
            r.user.remove("acceptedPrivacyV2");
            return ok("revoked", true);
        });
        open("GET", "users/getTermsAndPrivacy", r -> ok(page("termsAndPrivacy")));
        on("POST", "vcards/mobile/cards/{cn}", r -> {
            JsonObject u = store.user(r.p("cn"));
            if (u == null) return notFound("User");
            if (r.cn.equals(r.p("cn"))) u.addProperty("allowPersonalCellphoneNumber", flag(r.body, "allowPersonalCellphoneNumber"));
            JsonObject card = new JsonObject();
            for (String k : new String[]{"controlNumber", "name", "lastName", "mothersLastName", "companyEmail", "funcion", "uoDescription", "picture", "editableTelephoneExtension"})
                if (u.has(k)) card.add(k, u.get(k));
            if (flag(u, "allowPersonalCellphoneNumber") && u.has("personalCellphoneNumber")) card.add("personalCellphoneNumber", u.get("personalCellphoneNumber"));
            card.add("companyRole", u.get("funcion"));   // the card's names for the user's function and unit, and its public link (the QR)
            card.add("uo", u.get("uoDescription"));
            card.addProperty("url", "http://" + HOST + ":" + PORT + "/vcards/public/" + r.p("cn"));
            return ok(card);
        });

        // surveys and diagnosis
        on("GET", "surveys/getSurveys", r -> surveys(r, false));
        on("GET", "surveys/getSurveysUser", r -> surveys(r, true));
        on("POST", "surveys/userAnswerQuestion", r -> {
            String q = need(r, "id_question");
            if (surveyOf(q) == null) return error(400, "SUR01", "Unknown question " + q);
            Store.removeIf(coll("surveyAnswers"), a -> q.equals(str(a, "id_question")) && r.cn.equals(str(a, "controlNumber")));
            JsonObject answer = r.body.deepCopy();
            answer.addProperty("controlNumber", r.cn);
            answer.addProperty("answeredAt", Store.now());
            coll("surveyAnswers").add(answer);
            return ok("result", "saved");
        });
        on("POST", "diagnosis/surveys", this::diagnosisList);
        on("GET", "diagnosis/surveys/{id}", r -> {
            JsonObject s = find(coll("diagnosisSurveys"), "id", r.p("id"));
            return s == null ? notFound("Survey") : ok(diagnosisItem(s, r.cn));
        });
        on("PATCH", "diagnosis/surveys/{id}", this::diagnosisUpdate);

        // service line
        on("GET", "serviceLine/areas", list("serviceAreas", "respuesta"));
        on("GET", "serviceLine/secondaries", list("serviceSecondaries", "respuesta", "idArea"));
        on("GET", "serviceLine/denominations", list("serviceDenominations", "respuesta", "idSecundaria"));
        on("GET", "serviceLine/services", list("services", "respuesta"));
        on("POST", "serviceLine/sendEmail", r -> {
            JsonObject mail = r.body.deepCopy();
            need(r, "email");
            mail.addProperty("sentAt", Store.now());
            coll("outbox").add(mail);
            return ok("sent", true);
        });
        on("POST", "serviceLine", r -> {
            need(r, "requestedService");
            need(r, "incidentDescription");
            JsonObject report = created("serviceReports", r.body.deepCopy(), r);
            report.addProperty("folio", str(report, "id"));
            report.addProperty("reportDate", Store.now());   // the list and the detail read the report's date and extra information under these names
            report.addProperty("additionnalIncidentInfo", r.b("additionalIncidentInformation"));
            if (!report.has("status")) report.addProperty("status", "waitingForApproval");
            report.addProperty("isQualified", false);
            return ok("created", view(report, r.cn));
        });
        on("GET", "serviceLine", r -> {
            JsonArray open = new JsonArray(), closed = new JsonArray();
            for (JsonObject o : where(coll("serviceReports"), "controlNumber", r.cn))
                ("closed".equals(str(o, "status")) ? closed : open).add(view(o, r.cn));
            JsonObject services = new JsonObject();
            services.add("open", open);
            services.add("closed", closed);
            return ok("services", services);
        });
        on("POST", "serviceLine/{folio}", r -> {
            JsonObject o = mine("serviceReports", r.p("folio"), r);
            if (o == null) return notFound("Report");
            o.addProperty("isQualified", flag(r.body, "isQualified"));
            return ok("updated", view(o, r.cn));
        });
        on("PATCH", "serviceLine/score/{id}", r -> {
            JsonObject o = mine("serviceReports", r.p("id"), r);
            if (o == null) return notFound("Report");
            double score = Double.parseDouble(need(r, "score"));   // the app sends its RatingBar's float ("4.0", "3.5")
            if (score < 1 || score > 5) return error(400, "SL02", "The score goes from 1 to 5");
            o.addProperty("score", String.valueOf(score));
            o.addProperty("scoreComment", r.b("scoreComment"));
            return ok("updated", view(o, r.cn));
        });

        // booking alarms, ratings, offline sync
        on("GET", "v2.0/booking/alarms/{cn}", r -> r.cn.equals(r.p("cn")) ? ok(view(alarms(r.cn), r.cn)) : error(403, "AUTH02", "Not your alarms"));
        on("PATCH", "v2.0/booking/alarms/{cn}", r -> {
            if (!r.cn.equals(r.p("cn"))) return error(403, "AUTH02", "Not your alarms");
            JsonObject a = alarms(r.cn);
            for (String k : r.body.keySet()) {
                if (k.endsWith("Time") && !r.b(k).matches("\\d{2}:\\d{2}:\\d{2}")) return error(400, "AL01", k + " must be HH:mm:ss");
                if (k.endsWith("Time") || k.endsWith("Enabled") || k.equals("enabled")) a.add(k, r.body.get(k));
            }
            a.addProperty("updatedAt", Store.now());
            return ok(view(a, r.cn));
        });
        on("GET", "v2.0/booking/trips/rating/reasons", r -> ok(views(all(coll("ratingReasons")), r.cn)));
        on("POST", "v2.0/booking/trips/{tripId}/rating", r -> {
            double rating = Double.parseDouble(need(r, "rating"));
            if (rating < 0 || rating > 5) return error(400, "RAT01", "The rating goes from 0 to 5");
            for (JsonObject o : where(coll("ratings"), "tripId", r.p("tripId")))
                if (r.cn.equals(str(o, "controlNumber"))) return error(400, "RAT02", "This trip is already rated");
            JsonObject o = r.body.deepCopy();
            o.addProperty("tripId", r.p("tripId"));
            return ok(view(created("ratings", o, r), r.cn));
        });
        on("GET", "v2.0/booking/offline/users", list("availableUsers", "items"));
        on("GET", "v2.0/booking/offline/planning", r -> {
            String d = r.q("date");
            if (d == null) throw new IllegalArgumentException("date is required");
            List<JsonObject> items = all(coll("planning"));
            items.removeIf(p -> date10(str(p, "periodFrom")).compareTo(d) > 0 || date10(str(p, "periodTo")).compareTo(d) < 0);
            return ok("items", views(items, r.cn));
        });
        on("GET", "v2.0/booking/offline/reservations", r -> {
            String d = r.q("date");
            if (d == null) throw new IllegalArgumentException("date is required");
            List<JsonObject> items = all(coll("reservations"));
            items.removeIf(p -> !date10(str(p, "bookingDate")).equals(d));
            return ok("items", views(items, r.cn));
        });
        on("GET", "v2.0/booking/trips/driver/{driverControlNumber}", list("travels", "items", "driverControlNumber"));
        on("POST", "v2.0/booking/offline/boarding/sync", this::boardingSync);

        // driver trips and GPS
        on("POST", "qrAccess/insertPassengers/{travelId}/origin/{type}", r -> {
            if (find(coll("travels"), "id", r.p("travelId")) == null) return error(400, "TR01", "Unknown trip");
            JsonArray passengers = r.body.has("passengers") ? r.body.getAsJsonArray("passengers") : new JsonArray();
            for (JsonElement p : passengers) {
                JsonObject o = p.getAsJsonObject().deepCopy();
                o.addProperty("idTravel", r.p("travelId"));
                o.addProperty("origin", r.p("type"));
                coll("passengers").add(o);
            }
            return ok("inserted", passengers.size());
        });
        on("POST", "gps-tracking/routes/planning", r -> {
            List<JsonObject> items = all(coll("gpsRoutes"));
            String d = r.b("date"), shift = r.b("workshift");
            items.removeIf(o -> (d != null && !date10(str(o, "date")).equals(date10(d))) || (shift != null && !shift.equals(str(o, "workshift"))));
            return ok("items", page(views(items, r.cn), r), "total", items.size());
        });
        on("POST", "gps-tracking/routes/planning/{id}", r -> {
            JsonObject o = find(coll("gpsRouteDetails"), "id", r.p("id"));
            return o == null ? error(400, "GPS01", "Route not found") : ok(view(o, r.cn));
        });

        // news, strategy notes, content pages
        open("GET", "blog/public", list("publicNews", "news"));
        on("GET", "blog/news/{slug}", r -> {
            JsonObject n = find(coll("news"), "slug", r.p("slug"));
            if (n == null) return notFound("News");
            n.addProperty("_views", (n.has("_views") ? n.get("_views").getAsInt() : 0) + 1);
            return ok("slug", r.p("slug"), "views", n.get("_views"));
        });
        on("DELETE", "blog/comments/{id}", r -> deleteComment("newsComments", r));
        on("GET", "strategy/news", r -> {
            if ("true".equals(r.q("onlyCategories"))) {
                JsonArray cats = new JsonArray();
                for (JsonObject n : all(coll("strategyNews")))
                    if (str(n, "category") != null && !cats.contains(n.get("category"))) cats.add(n.get("category"));
                return ok("categories", cats);
            }
            return list("strategyNews", "news", "category").handle(r);
        });
        on("GET", "strategy/news/{id}", r -> {
            JsonObject n = note(r.p("id"));
            if (n == null) return notFound("Note");
            JsonArray news = new JsonArray();
            news.add(view(n, r.cn));
            return ok("news", news);
        });
        on("POST", "strategy/news/{slug}", r -> {
            JsonObject n = note(r.p("slug"));
            if (n == null) return notFound("Note");
            JsonArray likedBy = arr(n, "_likedBy");
            likedBy.remove(new JsonPrimitive(r.cn));
            if (flag(r.body, "like")) likedBy.add(r.cn);
            JsonObject v = view(n, r.cn);
            return ok("likes", v.get("likes"), "liked", v.get("liked"));
        });
        on("GET", "strategy/comments", r -> {
            JsonObject n = note(r.q("newId"));
            if (n == null) n = note(r.q("slug"));
            if (n == null) return notFound("Note");
            if (n.has("enableComments") && !flag(n, "enableComments")) return error(400, "COM01", "Comments are disabled on this note");
            return ok("comments", views(where(coll("strategyComments"), "newId", str(n, "id")), r.cn));
        });
        on("POST", "strategy/comments", r -> {
            JsonObject n = note(need(r, "newId"));
            if (n == null) return notFound("Note");
            if (n.has("enableComments") && !flag(n, "enableComments")) return error(400, "COM01", "Comments are disabled on this note");
            need(r, "body");
            JsonObject c = r.body.deepCopy();
            c.addProperty("newId", str(n, "id"));
            return ok("created", view(created("strategyComments", c, r), r.cn));
        });
        on("DELETE", "strategy/comments/{id}", r -> deleteComment("strategyComments", r));
        on("POST", "strategy/comments/report/{id}", r -> {
            JsonObject c = find(coll("strategyComments"), "id", r.p("id"));
            if (c == null) return notFound("Comment");
            if (!arr(c, "_reportedBy").contains(new JsonPrimitive(r.cn))) arr(c, "_reportedBy").add(r.cn);
            return ok("reported", true);
        });
        open("GET", "plant/layout/generalInfo", r -> ok("layout", page("generalInfoLayout")));

        // events and calendar
        on("GET", "event/app", this::events);
        on("PATCH", "event/ticket/{eventId}", this::ticket);
        on("POST", "event/users/{eventId}", r -> {
            JsonObject e = find(coll("events"), "id", r.p("eventId"));
            if (e == null) return notFound("Event");
            JsonObject mine = attendee(e, r.cn);
            if (!"".equals(str(mine, "status"))) return conflict("Already " + str(mine, "status"));
            mine.addProperty("status", "waiting");
            return ok("event", eventView(e, r.cn));
        });
        on("DELETE", "event/users/{eventId}", r -> {
            JsonObject e = find(coll("events"), "id", r.p("eventId"));
            if (e == null) return notFound("Event");
            JsonObject mine = attendee(e, r.cn);
            if (!"waiting".equals(str(mine, "status"))) return conflict("Not on the waiting list");
            mine.addProperty("status", "");
            return ok("event", eventView(e, r.cn));
        });
        on("GET", "events/categories", list("eventCategories", "categories"));
        on("GET", "calendar", r -> {
            YearMonth m = YearMonth.now(ZoneOffset.UTC);
            JsonObject months = page("calendar"), cal = new JsonObject();
            cal.add("prevMonth", months.get(m.minusMonths(1).toString()));
            cal.add("currentMonth", months.get(m.toString()));
            cal.add("nextMonth", months.get(m.plusMonths(1).toString()));
            return ok("calendar", cal);
        });

        // ideas
        on("GET", "cip/campaignIdeas", list("campaigns", "campaigns"));
        on("GET", "cip/campaignIdeas/{id}", r -> {
            JsonObject c = find(coll("campaigns"), "id", r.p("id"));
            return c == null ? notFound("Campaign") : ok(view(c, r.cn));
        });
        on("GET", "cip/top", r -> ok("ideaArray", views(where(coll("ideas"), "top", "true"), r.cn)));
        on("GET", "cip/ideas", list("ideas", "ideaArray", "author"));
        on("POST", "cip/ideas", this::postIdea);

        // compensation, KPIs, integrity and compliance
        on("POST", "compensations/profile", r -> {
            if (!r.cn.equals(need(r, "controlNumber"))) return error(403, "AUTH02", "Not your compensation");
            for (JsonObject o : where(coll("compensations"), "controlNumber", r.cn))
                if (need(r, "cumulativeYear").equals(str(o, "cumulativeYear"))) return ok(view(o, r.cn));
            return error(400, "CMP01", "No compensation data for that year");
        });
        on("GET", "compensations/no-economic/benefits", list("noEconomicBenefits", "items"));
        on("GET", "compensations/subsidiary/benefits", list("subsidiaryBenefits", "items"));
        on("GET", "kpis/dashboard", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject k : kpis(r)) if ("all".equals(r.q("kpiType")) || str(k, "type").equals(r.q("kpiType"))) result.add(view(k, r.cn));
            return ok("result", result);
        });
        on("GET", "kpis/dashboard/{type}", r -> {
            for (JsonObject k : kpis(r))
                if (r.p("type").equals(str(k, "type"))) return ok(view(k, r.cn));
            return error(400, "KPI01", "No " + r.p("type") + " figures for that month");
        });
        on("GET", "integrity-and-compliance/home", r -> ok(page("integrityHome")));
        on("GET", "integrity-and-compliance/categories", r -> ok(views(all(coll("integrityCategories")), r.cn)));
        on("GET", "integrity-and-compliance/categories/{id}", r -> integrity("categoryId", r));
        on("GET", "integrity-and-compliance/subcategories/{id}", r -> integrity("subcategoryId", r));
        on("GET", "integrity-and-compliance/documents/by-subcategory/{subcategoryId}/{year}", r -> documents(r));
        on("GET", "integrity-and-compliance/documents/by-subcategory/{subcategoryId}/{year}/{semester}", r -> documents(r));

        // the Intent-extra key the trips screen sends as a path
        on("GET", "extraEventSchedule", list("extraEventSchedule", "items"));

        // The paths that are hidden in the app's code, at the local values chosen for them
        SessionRoutes.add(this);
        TransportRoutes.add(this);
        CommunicationRoutes.add(this);
        EventRoutes.add(this);
        HrRoutes.add(this);
        CompanyRoutes.add(this);
    }

    // ---------------------------------------------------------------- behaviours

    /** The check-in: the data file's checkin section, the time of this update and, with a session, the user (a guest checks in without one). */
    private Resp checkin(Req r) {
        if (r.user == null && !r.token.isEmpty()) return error(401, "AUTH01", "The session is not valid");
        JsonObject out = obj(store.data, "checkin").deepCopy();
        out.addProperty("lastUpdate", Store.now());
        if (r.user == null) return ok(out);
        if (r.body.has("tokenPush")) r.user.add("_tokenPush", r.body.get("tokenPush"));
        out.add("user", view(r.user, r.cn));
        return ok(out);
    }

    private JsonObject surveyOf(String questionId) {
        for (JsonObject s : all(coll("surveys")))
            for (JsonElement q : arr(s, "questionsSurvey"))
                if (questionId.equals(str(q.getAsJsonObject(), "id"))) return s;
        return null;
    }

    /** Each survey with the user's step (questions answered), its status and, per answered question, the answer given. */
    private Resp surveys(Req r, boolean answered) {
        JsonArray out = new JsonArray();
        for (JsonObject s : all(coll("surveys"))) {
            JsonObject v = view(s, r.cn);
            int step = 0;
            for (JsonElement e : arr(v, "questionsSurvey")) {
                JsonObject q = e.getAsJsonObject();
                for (JsonObject a : where(coll("surveyAnswers"), "controlNumber", r.cn))
                    if (str(q, "id").equals(str(a, "id_question"))) { step++; q.add("answer", given(q, a)); }
            }
            v.addProperty("step", String.valueOf(step));
            v.addProperty("surveyStatus", step == arr(v, "questionsSurvey").size() ? "Completed" : "Pending");
            if (!answered || step > 0) out.add(v);
        }
        return ok("surveys", out);
    }

    private static JsonElement given(JsonObject question, JsonObject answer) {
        if (answer.has("answers")) {
            JsonArray chosen = new JsonArray();
            JsonElement ids = answer.get("answers");   // the app's org.json sends its id list as the text "[141, 143]"
            for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : JsonParser.parseString(ids.getAsString()).getAsJsonArray()) chosen.add(find(arr(question, "answersSurvey"), "id", id.getAsString()));
            return chosen;
        }
        JsonObject a = find(arr(question, "answersSurvey"), "id", str(answer, "id_answer"));
        if (a != null) return a;
        a = new JsonObject();
        a.add("id", question.get("id"));
        a.addProperty("name_en", str(answer, "answer"));
        return a;
    }

    private JsonObject progress(String cn, String surveyId, boolean create) {
        for (JsonObject p : where(coll("diagnosisProgress"), "controlNumber", cn))
            if (surveyId.equals(str(p, "surveyId"))) return p;
        if (!create) return null;
        JsonObject p = new JsonObject();
        p.addProperty("controlNumber", cn);
        p.addProperty("surveyId", surveyId);
        p.addProperty("step", 0);
        p.addProperty("status", "pending");
        p.add("answers", new JsonArray());
        coll("diagnosisProgress").add(p);
        return p;
    }

    private JsonObject diagnosisItem(JsonObject survey, String cn) {
        JsonObject p = progress(cn, str(survey, "id"), false), item = new JsonObject();
        item.add("id", survey.get("id"));
        item.addProperty("step", p == null ? 0 : p.get("step").getAsInt());
        item.addProperty("status", p == null ? "pending" : str(p, "status"));
        JsonObject v = view(survey, cn);
        v.add("answers", p == null ? new JsonArray() : p.get("answers"));   // the survey carries the user's answers so far
        item.add("survey", v);
        if (p != null) item.add("answers", p.get("answers"));
        return item;
    }

    private Resp diagnosisList(Req r) {
        if (!"list".equals(r.b("action"))) throw new IllegalArgumentException("Unknown action " + r.b("action"));
        JsonObject data = r.body.has("data") ? r.body.getAsJsonObject("data") : new JsonObject();
        String filter = r.b("filterBy") != null ? r.b("filterBy") : str(data, "filterBy");
        String cn = str(data, "controlNumber") != null ? str(data, "controlNumber") : r.cn;
        JsonArray items = new JsonArray();
        for (JsonObject s : all(coll("diagnosisSurveys"))) {
            JsonObject item = diagnosisItem(s, cn);
            boolean ended = "ended".equalsIgnoreCase(str(item, "status"));
            if (("ended".equals(filter) && !ended) || ("active".equals(filter) && (ended || (s.has("isActive") && !flag(s, "isActive"))))) continue;
            items.add(item);
        }
        return ok("items", items);
    }

    private Resp diagnosisUpdate(Req r) {
        JsonObject s = find(coll("diagnosisSurveys"), "id", r.p("id"));
        if (s == null) return notFound("Survey");
        JsonObject data = r.body.has("data") ? r.body.getAsJsonObject("data") : new JsonObject(), p = progress(r.cn, r.p("id"), true);
        if ("updateProgress".equals(r.b("action"))) {
            String q = str(data, "questionId");
            if (q == null) throw new IllegalArgumentException("questionId is required");
            Store.removeIf(arr(p, "answers"), a -> q.equals(str(a, "questionId")));
            arr(p, "answers").add(data);
            if ("pending".equals(str(p, "status"))) p.addProperty("status", "inProgress");
        } else if ("updateStatus".equals(r.b("action"))) {
            if (data.has("status")) p.add("status", data.get("status"));
            if (data.has("step")) p.add("step", data.get("step"));
        } else throw new IllegalArgumentException("Unknown action " + r.b("action"));
        return ok(diagnosisItem(s, r.cn));
    }

    private JsonObject alarms(String cn) {
        JsonObject a = find(coll("bookingAlarms"), "controlNumber", cn);
        if (a != null) return a;
        a = new JsonObject();
        a.addProperty("controlNumber", cn);
        a.addProperty("enabled", false);
        for (String d : DAYS) { a.addProperty(d + "Enabled", false); a.addProperty(d + "Time", "06:00:00"); }
        coll("bookingAlarms").add(a);
        return a;
    }

    private Resp boardingSync(Req r) {
        JsonObject trip = find(coll("travels"), "id", need(r, "id"));
        if (trip == null) return error(400, "TR01", "Unknown trip " + r.b("id"));
        JsonArray ids = new JsonArray();
        for (JsonElement e : r.body.has("boarding") ? r.body.getAsJsonArray("boarding") : new JsonArray()) {
            JsonObject b = e.getAsJsonObject(), stored = find(coll("boardings"), "uuid", str(b, "uuid"));
            if (stored == null) {
                stored = b.deepCopy();
                stored.addProperty("id", store.nextId());
                stored.add("tripId", trip.get("id"));
                coll("boardings").add(stored);
            }
            JsonObject id = new JsonObject();
            id.add("id", stored.get("id"));
            id.add("uuid", stored.get("uuid"));
            ids.add(id);
        }
        JsonObject t = new JsonObject(), planning = new JsonObject();
        for (String k : new String[]{"id", "planningId", "busDirection", "startedAt", "createdAt"}) if (trip.has(k)) t.add(k, trip.get(k));
        planning.add("id", trip.get("planningId"));
        return ok("trip", t, "planning", planning, "boardings", ids);
    }

    private JsonObject note(String idOrSlug) {
        JsonObject n = find(coll("strategyNews"), "id", idOrSlug);
        return n != null ? n : find(coll("strategyNews"), "slug", idOrSlug);
    }

    private Resp deleteComment(String coll, Req r) {
        JsonObject c = find(coll(coll), "id", r.p("id"));
        if (c == null) return notFound("Comment");
        if (!r.cn.equals(str(c, "controlNumber"))) return error(403, "COM02", "Only its author can delete a comment");
        coll(coll).remove(c);
        return ok("deleted", r.p("id"));
    }

    private static JsonObject attendee(JsonObject event, String cn) {
        JsonObject a = obj(obj(event, "_attendees"), cn);
        if (!a.has("status")) { a.addProperty("status", ""); a.add("tickets", new JsonArray()); }
        return a;
    }

    private static int confirmed(JsonObject event) {
        int n = 0;
        for (Map.Entry<String, JsonElement> a : obj(event, "_attendees").entrySet())
            if ("confirmed".equals(str(a.getValue().getAsJsonObject(), "status"))) n++;
        return n;
    }

    private static JsonObject eventView(JsonObject event, String cn) {
        JsonObject v = view(event, cn), mine = attendee(event, cn);
        v.add("status", mine.get("status"));
        v.add("tickets", mine.get("tickets"));
        if (event.has("quota")) v.addProperty("quota", event.get("quota").getAsInt() - confirmed(event));
        return v;
    }

    private Resp events(Req r) {
        String filter = r.q("filter"), today = Store.today();
        JsonArray out = new JsonArray();
        for (JsonObject e : all(coll("events"))) {
            boolean past = date10(str(e, e.has("dateEnd") ? "dateEnd" : "date")).compareTo(today) < 0;
            boolean keep = switch (filter == null ? "" : filter) {
                case "upcomingEvents" -> !past;
                case "confirmedEvents" -> !past && "confirmed".equals(str(attendee(e, r.cn), "status"));
                case "eventHistory" -> past;
                default -> throw new IllegalArgumentException("Unknown filter " + filter);
            };
            if (!keep) continue;
            // a listed event the user can still attend carries the ticket its confirmation makes theirs
            JsonArray held = arr(attendee(e, r.cn), "tickets");
            if (!past && held.isEmpty()) held.add(newTicket(e));
            out.add(eventView(e, r.cn));
        }
        return ok("events", out);
    }

    private Resp ticket(Req r) {
        JsonObject e = find(coll("events"), "id", r.p("eventId"));
        if (e == null) return notFound("Event");
        JsonObject mine = attendee(e, r.cn);
        if (flag(r.body, "confirmed")) {
            if ("confirmed".equals(str(mine, "status"))) return conflict("Already confirmed");
            if (e.has("quota") && e.get("quota").getAsInt() - confirmed(e) <= 0) return conflict("No places left");
            mine.addProperty("status", "confirmed");
            if (arr(mine, "tickets").isEmpty()) arr(mine, "tickets").add(newTicket(e));
        } else if (r.body.has("cancelled")) {
            if (!"confirmed".equals(str(mine, "status"))) return conflict("Not confirmed");
            mine.addProperty("status", "");
            mine.add("tickets", new JsonArray());
        } else throw new IllegalArgumentException("Send confirmed or cancelled");
        return ok("event", eventView(e, r.cn));
    }

    private JsonObject newTicket(JsonObject e) {
        JsonObject t = new JsonObject();
        String id = store.nextId();
        t.addProperty("id", Integer.parseInt(id));
        t.addProperty("code", "T" + id + "-" + (100000 + random.nextInt(900000)));
        t.add("eventId", e.get("id"));
        t.add("name", e.get("name"));
        t.addProperty("shared", false);
        return t;
    }

    private Resp postIdea(Req r) {
        need(r, "problem");
        need(r, "solution");
        String campaign = r.b("campaignId");
        JsonObject idea = r.body.deepCopy();
        if (campaign != null && !campaign.isEmpty() && !campaign.equals("0")) {
            JsonObject c = find(coll("campaigns"), "id", campaign);
            String now = Store.now();
            if (c == null || now.compareTo(str(c, "startsAt")) < 0 || now.compareTo(str(c, "endsAt")) > 0)
                return error(400, "CIP02", "That campaign is not running");
            idea.add("campaignName", c.get("title"));
        }
        int points = obj(store.data, "app").has("ideaPoints") ? obj(store.data, "app").get("ideaPoints").getAsInt() : 0;
        idea.addProperty("author", r.cn);
        idea.addProperty("status", "received");
        idea.addProperty("step", 1);
        idea.addProperty("top", false);
        idea.addProperty("points", points);
        created("ideas", idea, r);
        JsonObject score = obj(r.user, "score");
        score.addProperty("scoreIdeas", (score.has("scoreIdeas") ? score.get("scoreIdeas").getAsInt() : 0) + points);
        return ok("points", points, "idea", view(idea, r.cn));
    }

    private List<JsonObject> kpis(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : all(coll("kpis")))
            if (String.valueOf(r.q("month")).equals(str(k, "month")) && String.valueOf(r.q("year")).equals(str(k, "year"))) out.add(k);
        return out;
    }

    private Resp integrity(String field, Req r) {
        JsonObject out = new JsonObject();
        out.add("files", views(where(coll("integrityFiles"), field, r.p("id")), r.cn));
        out.add("subcategories", views(where(coll("integritySubcategories"), field.equals("categoryId") ? "categoryId" : "parentId", r.p("id")), r.cn));
        return ok(out);
    }

    private Resp documents(Req r) {
        List<JsonObject> docs = where(coll("integrityDocuments"), "subcategoryId", r.p("subcategoryId"));
        docs.removeIf(d -> !r.p("year").equals(str(d, "year")) || (r.p("semester") != null && !r.p("semester").equals(str(d, "semester"))));
        return ok(views(docs, r.cn));
    }
}
