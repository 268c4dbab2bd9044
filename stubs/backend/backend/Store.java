/*
 * Stand-in for the company's backend (the app's server, which can't be had): the data it holds.
 * It starts from a data file a person gives it (users, sessions, collections, pages)
 * and keeps in memory what the app changes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    final JsonObject data;
    final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Instant> opened = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long lastId = 1000;

    Store(JsonObject data) {
        this.data = data;
        JsonObject s = obj(data, "sessions");
        for (String token : s.keySet()) { sessions.put(token, s.get(token).getAsString()); opened.put(token, Instant.now()); }
    }

    /** "{today}", "{today+N}" or "{today-N}" in the data file is that day (yyyy-MM-dd, UTC), "{year}", "{year-N}" that year: sample history that stays recent. */
    private static final java.util.regex.Pattern DAY = java.util.regex.Pattern.compile("\\{(today|year)([+-]\\d+)?}");

    static Store load(Path file) throws IOException {
        String text = DAY.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).replaceAll(m -> {
            long n = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            return m.group(1).equals("year") ? String.valueOf(today.getYear() + n) : today.plusDays(n).toString();
        });
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    static JsonObject obj(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    static JsonArray arr(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) parent.add(key, new JsonArray());
        return parent.getAsJsonArray(key);
    }

    /** A collection of the data file ("collections" → name). */
    public synchronized JsonArray coll(String name) { return arr(obj(data, "collections"), name); }

    /** A top-level section of the data file ("app", "checkin", "pages"...). */
    public synchronized JsonObject section(String name) { return obj(data, name); }

    public synchronized JsonObject user(String controlNumber) {
        return find(arr(data, "users"), "controlNumber", controlNumber);
    }

    /** Opens a session for a user and gives its token (what a login does). */
    public synchronized String openSession(String controlNumber) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, controlNumber);
        opened.put(token, Instant.now());
        return token;
    }

    /** The user whose session the token opened; a session older than the data file's lifetime (app.sessionSeconds) has ended. */
    synchronized String session(String token) {
        JsonObject app = obj(data, "app");
        if (app.has("sessionSeconds") && opened.containsKey(token)
                && Instant.now().isAfter(opened.get(token).plusSeconds(app.get("sessionSeconds").getAsLong()))) sessions.remove(token);
        return sessions.get(token);
    }

    synchronized String nextId() { return String.valueOf(++lastId); }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items)
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> where(JsonArray items, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items)
            if (e.isJsonObject() && (value == null || value.equals(str(e.getAsJsonObject(), field)))) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return null;
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** What the app sees of a stored item: no password, no server-only fields (those starting with "_"). */
    static JsonObject view(JsonObject item, String controlNumber) {
        JsonObject out = new JsonObject();
        for (String k : item.keySet()) if (!k.startsWith("_") && !k.equals("password")) out.add(k, item.get(k).deepCopy());
        if (item.has("_likedBy")) {
            JsonArray likedBy = item.getAsJsonArray("_likedBy");
            out.addProperty("likes", likedBy.size());
            out.addProperty("liked", controlNumber != null && likedBy.contains(new com.google.gson.JsonPrimitive(controlNumber)));
        }
        return out;
    }

    static void removeIf(JsonArray items, java.util.function.Predicate<JsonObject> test) {
        for (int i = items.size() - 1; i >= 0; i--)
            if (items.get(i).isJsonObject() && test.test(items.get(i).getAsJsonObject())) items.remove(i);
    }

    static String now() { return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString(); }   // milliseconds, as the app reads ISO dates

    static String today() { return LocalDate.now(ZoneOffset.UTC).toString(); }
}
