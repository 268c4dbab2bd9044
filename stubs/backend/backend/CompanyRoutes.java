/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of code of conduct, T4I topics, org chart and the interactive plant map (ConductRepository, T4iRepository's T4I paths, OrganigramaRepository, InteractiveMapRepository)
 * and the integrity documents' files,
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static backend.BackendServer.all;
import static backend.BackendServer.notFound;
import static backend.BackendServer.ok;
import static backend.Store.find;
import static backend.Store.str;
import static backend.Store.view;
import static backend.Store.where;

final class CompanyRoutes {
    private CompanyRoutes() {}

    static void add(BackendServer s) {
        // the integrity and compliance PDFs (mic.* downloads them from the file store), as the data file gives them
        for (JsonObject f : all(s.coll("integrityPdfs")))
            s.store.files.put(str(f, "bucket") + "/" + str(f, "key"), str(f, "content").getBytes(java.nio.charset.StandardCharsets.UTF_8));

        // Code of conduct and T4I: one entry's full text (the check-in lists them)
        s.on("GET", "codeOfConduct/entries/{id}", r -> entry(s.coll("codeOfConduct"), "id", r.p("id"), r.cn));
        s.on("GET", "t4i/entries/{id}/content", r -> entry(s.coll("t4iEntries"), "entryId", r.p("id"), r.cn));

        // Org chart: the chart around a person ("0": the one asking), people search, a person's details
        s.on("GET", "organizationChart/chart/{id}", r -> {
            JsonArray chart = s.coll("orgChart");
            JsonObject node = "0".equals(r.p("id")) ? node(chart, r.cn) : node(chart, r.p("id"));
            if (node == null && "0".equals(r.p("id")))
                for (JsonObject o : all(chart)) if (str(o, "boss") == null) { node = o; break; }
            if (node == null) return ok("organizationChart", new JsonArray());   // the app's own form of an empty chart
            JsonArray top = new JsonArray(), current = new JsonArray(), below = new JsonArray();
            for (JsonObject up = node(chart, str(node, "boss")); up != null; up = node(chart, str(up, "boss"))) top.add(person(up));
            current.add(person(node));
            for (JsonObject o : where(chart, "boss", str(node, "boss"))) if (o != node && str(node, "boss") != null) current.add(person(o));
            for (JsonObject o : where(chart, "boss", key(node))) below.add(person(o));
            JsonObject levels = new JsonObject();
            levels.add("topLevel", top);
            levels.add("currentLevel", current);
            levels.add("belowLevel", below);
            return ok("organizacionChar", levels);
        });
        s.on("GET", "organizationChart/search", r -> {
            String q = plain(r.q("query"));
            if (q.isBlank()) throw new IllegalArgumentException("query is required");
            JsonArray users = new JsonArray();
            for (JsonObject o : all(s.coll("orgChart")))
                if (str(o, "type") == null && plain(str(o, "name") + " " + str(o, "lastName") + " " + str(o, "mothersLastName")).contains(q.trim()))
                    users.add(person(o));
            return ok("users", users);
        });
        s.on("GET", "organizationChart/people/{cn}", r -> {
            JsonObject o = find(s.coll("orgChart"), "controlNumber", r.p("cn"));
            return o == null ? notFound("Person") : ok("user", person(o));
        });

        // Interactive map: categories, the points of some categories nearest a position, favourites per user
        s.on("GET", "interactiveMap/categories", s.list("mapCategories", "categories"));
        s.on("GET", "interactiveMap/points", r -> {
            double lat = Double.parseDouble(need(r.q("latitude"), "latitude")), lng = Double.parseDouble(need(r.q("longitude"), "longitude"));
            int limit = r.q("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("limit"));
            Set<String> categories = new HashSet<>();
            for (String c : need(r.q("categories"), "categories").split(",")) if (!c.isBlank()) categories.add(c.trim());
            List<JsonObject> points = new ArrayList<>();
            for (JsonObject p : all(s.coll("mapPoints"))) {
                if (!categories.contains(str(p, "category"))) continue;
                JsonObject v = view(p, r.cn);
                v.addProperty("distance", Math.round(meters(lat, lng, p.get("latMain").getAsDouble(), p.get("longMain").getAsDouble())));
                v.addProperty("isFavorite", favorite(s, r.cn, str(p, "id")) != null);
                points.add(v);
            }
            points.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            JsonArray out = new JsonArray();
            for (JsonObject p : points.subList(0, Math.min(limit, points.size()))) out.add(p);
            return ok("points", out);
        });
        s.on("POST", "interactiveMap/favorites", r -> {
            String id = BackendServer.need(r, "interactiveMapId");
            if (find(s.coll("mapPoints"), "id", id) == null) return notFound("Point");
            JsonObject fav = favorite(s, r.cn, id);
            if (fav == null) {
                fav = new JsonObject();
                fav.addProperty("type", r.b("type"));
                fav.addProperty("interactiveMapId", id);
                fav.addProperty("destinationType", r.b("destinationType"));
                s.created("mapFavorites", fav, r);
            }
            return ok("favorite", view(fav, r.cn));
        });
        s.on("DELETE", "interactiveMap/favorites/{id}", r -> {
            JsonObject fav = favorite(s, r.cn, r.p("id"));
            if (fav == null) return notFound("Favorite");
            s.coll("mapFavorites").remove(fav);
            return ok("deleted", r.p("id"));
        });
    }

    private static BackendServer.Resp entry(JsonArray items, String field, String id, String cn) {
        JsonObject o = find(items, field, id);
        return o == null || (o.has("published") && !o.get("published").getAsBoolean()) ? notFound("Entry") : ok(view(o, cn));
    }

    /** A chart node: a person by control number, or a position or unit by id. */
    private static JsonObject node(JsonArray chart, String key) {
        if (key == null) return null;
        JsonObject o = find(chart, "controlNumber", key);
        return o != null ? o : find(chart, "id", key);
    }

    private static String key(JsonObject node) { return str(node, "controlNumber") != null ? str(node, "controlNumber") : str(node, "id"); }

    private static JsonObject person(JsonObject node) {
        JsonObject v = view(node, null);
        v.remove("boss");
        return v;
    }

    /** Lower case without accents, so that "lopez" finds "López". */
    private static String plain(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static String need(String v, String name) {
        if (v == null || v.isBlank() || v.equals("null")) throw new IllegalArgumentException(name + " is required");
        return v;
    }

    private static JsonObject favorite(BackendServer s, String cn, String pointId) {
        for (JsonObject f : where(s.coll("mapFavorites"), "controlNumber", cn))
            if (pointId.equals(str(f, "interactiveMapId"))) return f;
        return null;
    }

    /** Great-circle distance in metres. */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
