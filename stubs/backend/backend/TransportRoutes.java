/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of stops, transport points, driver trips and booking (MapRouteRepositiry's stop and transport paths, QrAccessRepository, BookingRepository) and lost and found (LostThingsRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.all;
import static backend.BackendServer.date10;
import static backend.BackendServer.error;
import static backend.BackendServer.flag;
import static backend.BackendServer.need;
import static backend.BackendServer.notFound;
import static backend.BackendServer.ok;
import static backend.BackendServer.views;
import static backend.Store.arr;
import static backend.Store.find;
import static backend.Store.obj;
import static backend.Store.str;
import static backend.Store.view;
import static backend.Store.where;

final class TransportRoutes {
    private TransportRoutes() {}

    static void add(BackendServer s) {
        // the platforms' PDFs (DetailTrip downloads its schedule's from the file store), as the data file gives them
        for (JsonObject f : all(s.coll("platformFiles")))
            s.store.files.put(str(f, "bucket") + "/" + str(f, "key"), str(f, "content").getBytes(StandardCharsets.UTF_8));

        // the plant map's stops, rewards and the user's favourites (MapRouteRepositiry)
        BackendServer.Handler stops = r -> ok("routes", mapPlaces(s, r, "mapStops"));
        // Plain listing and search share one handler, so both paths filter by the same type,
        // keyword and position query parameters.
        s.on("GET", "maps/stops", stops);
        s.on("GET", "maps/stops/search", stops);
        s.on("GET", "maps/stops/route/{routeId}", r -> ok("routes", views(where(s.coll("mapStops"), "routeId", r.p("routeId")), r.cn)));
        // The routes list of the rewards answer is always empty here; only benefits carry places.
        s.on("GET", "maps/rewards", r -> ok("routes", new JsonArray(), "benefits", mapPlaces(s, r, "mapRewards")));
        BackendServer.Handler favourites = r -> ok("routes", new JsonArray(), "favorites", mapFavourites(s, r));
        // The three favourites paths share one handler, so nearby gives every favourite, only
        // sorted by distance and never cut off by it, the same as all.
        s.on("GET", "maps/favorites", favourites);
        s.on("GET", "maps/favorites/nearby", favourites);
        s.on("GET", "maps/favorites/all", favourites);
        s.on("POST", "maps/favorites/like", r -> {
            String type = need(r, "typeKey");
            String id = need(r, "reward".equals(type) ? "benefitId" : "stopId");
            if (!"reward".equals(type) && !"stop".equals(type)) throw new IllegalArgumentException("Unknown type " + type);
            if (find(s.coll("reward".equals(type) ? "mapRewards" : "mapStops"), "reward".equals(type) ? "id" : "stopId", id) == null) return notFound("Place");
            for (JsonObject f : where(s.coll("mapFavorites"), "controlNumber", r.cn))
                if (type.equals(str(f, "type")) && id.equals(str(f, "placeId"))) {   // a like toggles
                    s.coll("mapFavorites").remove(f);
                    return ok("liked", false, "placeId", id);
                }
            JsonObject f = new JsonObject();
            f.addProperty("type", type);
            f.addProperty("placeId", id);
            f.addProperty("destinationType", r.b("destinationType"));
            s.created("mapFavorites", f, r);
            return ok("liked", true, "placeId", id);
        });

        // m16: the bus stops of the plannings running on a date, and the user's favourite stops
        s.on("GET", "v2.0/booking/stops", r -> {
            JsonArray out = transportStops(s, r);
            // favorites is only the count of the user's liked stops, sent as a string, not the
            // stops themselves.
            return ok("stops", out, "favorites", String.valueOf(where(s.coll("stopFavorites"), "controlNumber", r.cn).size()));
        });
        s.on("POST", "v2.0/booking/stops/favorites", r -> {
            if (!"stop".equals(need(r, "typeKey"))) throw new IllegalArgumentException("Only stops are liked here");
            if (!r.cn.equals(need(r, "idUserKey"))) return error(403, "AUTH02", "Not your favourites");
            String stopId = need(r, "favIdKey"), routeId = need(r, "idRouteKey");
            JsonObject f = null;
            for (JsonObject o : where(s.coll("stopFavorites"), "controlNumber", r.cn))
                if (stopId.equals(str(o, "stopId")) && routeId.equals(str(o, "routeId"))) f = o;
            if (f == null) {
                f = new JsonObject();
                f.addProperty("stopId", stopId);
                f.addProperty("routeId", routeId);
                s.created("stopFavorites", f, r);
            }
            for (JsonObject stop : allTransportStops(s, r.cn))
                if (stopId.equals(str(stop, "stopId")) && routeId.equals(str(stop, "routeId"))) return ok("data", stop);
            return notFound("Stop");
        });
        s.on("DELETE", "v2.0/booking/stops/favorites", r -> {
            JsonObject f = s.mine("stopFavorites", r.q("id"), r);
            if (f == null) return notFound("Favourite");
            s.coll("stopFavorites").remove(f);
            return ok("deleted", r.q("id"));
        });
        s.on("GET", "v2.0/booking/platforms/planning/{planningId}", r -> {
            JsonObject p = find(s.coll("planning"), "id", r.p("planningId"));
            if (p == null) return notFound("Planning");
            JsonArray platforms = new JsonArray();
            // Each platform named in platformsIds gets the same stops and times, those of the
            // whole planning.
            for (JsonElement name : arr(p, "platformsIds")) {
                JsonObject platform = new JsonObject(), stop;
                JsonArray stopsIds = new JsonArray(), times = new JsonArray();
                for (JsonElement e : arr(p, "stopsIds")) {
                    (stop = new JsonObject()).add("stop_description", e.getAsJsonObject().get("stopDescription"));
                    stopsIds.add(stop);
                    times.add(e.getAsJsonObject().get("time"));
                }
                platform.add("anden", name);
                platform.add("times", times);
                platform.add("stops_ids", stopsIds);
                platforms.add(platform);
            }
            return ok("platform", platforms);
        });

        // routes, trips, booking and cancelling (BookingRepository)
        s.on("POST", "v2.0/booking/search", r -> {
            JsonObject filters = r.body.has("filters") ? r.body.getAsJsonObject("filters") : new JsonObject();
            String action = need(r, "action");
            switch (action) {
                case "list_routes", "driver_list_routes" -> {
                    String date = day(str(filters, "dateFrom"));
                    JsonArray out = new JsonArray();
                    for (JsonObject p : plannings(s, date))
                        if (action.equals("driver_list_routes") || str(filters, "shift") == null || str(filters, "shift").equals(str(p, "shift")))
                            out.add(route(s, p, date));
                    return ok("data", out, "message", out.isEmpty() ? "No routes for that date" : "ok");
                }
                case "list", "historical" -> {
                    String cn = str(filters, "controlNumber") != null ? str(filters, "controlNumber") : r.cn;
                    if (!cn.equals(r.cn)) return error(403, "AUTH02", "Not your trips");
                    List<JsonObject> mine = where(s.coll("reservations"), "controlNumber", cn);
                    String today = Store.today();
                    mine.removeIf(o -> action.equals("list") == (date10(str(o, "bookingDate")).compareTo(today) < 0
                            || find(s.coll("boardings"), "reservationId", str(o, "id")) != null || flag(o, "isCancelled")));
                    mine.sort(Comparator.comparing((JsonObject o) -> str(o, "bookingDate")));
                    if (action.equals("historical")) java.util.Collections.reverse(mine);
                    JsonArray out = new JsonArray();
                    for (JsonObject o : mine) out.add(trip(s, o));
                    return ok("data", BackendServer.page(out, r), "message", "ok");
                }
                default -> throw new IllegalArgumentException("Unknown action " + action);
            }
        });
        s.on("POST", "v2.0/booking/reservations", r -> {
            if (!"create".equals(r.b("action"))) throw new IllegalArgumentException("Unknown action " + r.b("action"));
            JsonObject data = r.body.has("data") ? r.body.getAsJsonObject("data") : new JsonObject();
            JsonObject stop = data.has("stop") && data.get("stop").isJsonObject() ? data.getAsJsonObject("stop") : new JsonObject();
            String type = str(data, "bookingType"), date = day(str(data, "bookingDate"));
            if (!r.cn.equals(str(data, "controlNumber"))) return error(403, "AUTH02", "Bookings are made for yourself");
            if (type == null || !List.of("go", "back", "round").contains(type)) return error(400, "RES", "The booking type is go, back or round");
            JsonObject p = find(s.coll("planning"), "id", str(data, "planningId"));
            if (p == null || !plannings(s, date).contains(p)) return error(400, "DB01", "That route does not run on that date");
            if (date.compareTo(Store.today()) < 0) return error(400, "RES03", "Trips are booked from today on");
            List<String> legs = type.equals("round") ? List.of("go", "back") : List.of(type);
            for (String leg : legs) {
                for (JsonObject o : where(s.coll("reservations"), "controlNumber", r.cn))
                    if (date.equals(date10(str(o, "bookingDate"))) && leg.equals(str(o, "busDirection")) && !flag(o, "isCancelled"))
                        return error(400, "RES101", "You already have a trip that day in that direction");
                if (seats(s, p, date, leg) <= 0) return error(400, "RES05", "No seats left on that route");
            }
            JsonArray out = new JsonArray();
            for (String leg : legs) {
                JsonObject o = new JsonObject();
                // Booking ids come from the store's counter and are sent as numbers, while the
                // store keeps ids as strings.
                o.addProperty("id", Integer.parseInt(s.store.nextId()));
                o.addProperty("uuid", java.util.UUID.randomUUID().toString());
                o.addProperty("version", 1);
                o.addProperty("planningId", Integer.parseInt(str(p, "id")));
                o.addProperty("bookingDate", date);
                o.addProperty("bookingType", type);
                o.addProperty("busDirection", leg);
                o.addProperty("controlNumber", r.cn);
                o.addProperty("stopId", str(stop, "stopId"));
                o.addProperty("stopDescription", str(stop, "stopDescription"));
                o.addProperty("stopCoordenates", str(stop, "stopCoordenates"));
                o.addProperty("stopTime", str(stop, "stopTime"));
                JsonArray platforms = arr(p, "platformsIds");
                // A booking takes only the planning's first platform, or an empty name when it has
                // none.
                o.addProperty("platformName", platforms.isEmpty() ? "" : platforms.get(0).getAsString());
                o.addProperty("platformTime", str(p, "platformTime") == null ? "" : str(p, "platformTime"));
                o.addProperty("status", "active");
                o.addProperty("isCancelled", false);
                o.addProperty("createdAt", Store.now());
                o.addProperty("updatedAt", Store.now());
                s.coll("reservations").add(o);
                out.add(trip(s, o));
            }
            return ok("data", out, "message", "ok");
        });
        s.on("POST", "v2.0/booking/reservations/cancel", r -> {
            if (!"cancel".equals(r.b("action"))) throw new IllegalArgumentException("Unknown action " + r.b("action"));
            JsonObject data = r.body.has("data") ? r.body.getAsJsonObject("data") : new JsonObject();
            if (!r.cn.equals(str(data, "controlNumber"))) return error(403, "AUTH02", "Not your booking");
            String date = day(str(data, "bookingDate")), type = str(data, "bookingType");
            List<JsonObject> hit = new ArrayList<>();
            for (JsonObject o : where(s.coll("reservations"), "controlNumber", r.cn))
                if (date.equals(date10(str(o, "bookingDate"))) && !flag(o, "isCancelled")
                        && ("round".equals(type) ? "round".equals(str(o, "bookingType")) : type != null && type.equals(str(o, "busDirection")))) hit.add(o);
            if (hit.isEmpty()) return error(400, "RES100", "No booking to cancel");
            for (JsonObject o : hit) {
                JsonObject p = find(s.coll("planning"), "id", str(o, "planningId"));
                // A planning without cancellationHours falls back to a fixed 2 hours.
                int hours = p != null && p.has("cancellationHours") ? p.get("cancellationHours").getAsInt() : 2;
                LocalDateTime leaves = LocalDateTime.parse(date10(str(o, "bookingDate")) + "T" + (str(o, "stopTime") == null ? "00:00" : str(o, "stopTime")));
                if (LocalDateTime.now(ZoneOffset.UTC).plusHours(hours).isAfter(leaves)) {
                    BackendServer.Resp refused = error(400, "RES02", "Trips are cancelled up to " + hours + " hours before");
                    JsonObject extra = new JsonObject();
                    extra.addProperty("cancellation_round_trip", String.valueOf(hours));
                    extra.addProperty("cancellation_return_trip", String.valueOf(hours));
                    ((JsonObject) refused.body()).add("extra", extra);
                    return refused;
                }
            }
            for (JsonObject o : hit) {
                o.addProperty("isCancelled", true);
                o.addProperty("status", "cancelled");
                o.addProperty("updatedAt", Store.now());
            }
            return ok("cancelled", hit.size());
        });

        // the driver's trips (QrAccessRepository)
        s.on("POST", "qrAccess/trips", r -> {
            JsonObject data = r.body.has("data") && r.body.get("data").isJsonObject() ? r.body.getAsJsonObject("data") : new JsonObject();
            if (!"bus_driver".equals(str(r.user, "type"))) return error(400, "TR02", "Only bus drivers create trips");
            JsonObject p = find(s.coll("planning"), "id", str(data, "planning_id"));
            if (p == null || !plannings(s, Store.today()).contains(p)) return error(400, "TR01", "That route does not run today");
            String direction = str(data, "busDirection");
            if (!"go".equals(direction) && !"back".equals(direction)) return error(400, "VAL01", "The direction is go or back");
            if (str(data, "busNumber") == null || str(data, "busNumber").isBlank()) return error(400, "VAL01", "The bus number is required");
            for (JsonObject t : where(s.coll("travels"), "driverControlNumber", r.cn))
                if (!"finished".equals(str(t, "status")) && Store.today().equals(date10(str(t, "travelDate"))))
                    return error(400, "TR04", "You have a trip that is not finished");
            JsonObject t = new JsonObject();
            t.addProperty("id", s.store.nextId());
            t.addProperty("uuid", java.util.UUID.randomUUID().toString());
            t.addProperty("driverControlNumber", r.cn);
            t.add("routeType", p.get("routeType"));
            t.add("routeId", p.get("routeId"));
            t.add("shift", p.get("shift"));
            t.add("routeDescription", p.get("routeDescription"));
            t.add("planningId", p.get("id"));
            t.addProperty("travelDate", Store.today());
            for (String k : new String[]{"busNumber", "busDirection", "busRouteName", "workingShift", "latitude", "longitude"}) t.add(k, data.get(k));
            t.addProperty("status", "created");
            t.addProperty("createdAt", Store.now());
            s.coll("travels").add(t);
            return ok("data", travel(s, t));
        });
        s.on("PUT", "qrAccess/trips/start/{id}", r -> {
            JsonObject t = driversTrip(s, r);
            if (t == null) return error(400, "TR01", "Unknown trip");
            if (!"trip_start".equals(r.b("type"))) throw new IllegalArgumentException("Unknown type " + r.b("type"));
            if (!"created".equals(str(t, "status"))) return error(400, "TR06", "The trip has already started");
            t.addProperty("status", "started");
            t.addProperty("startedAt", Store.now());
            return ok("message", "ok", "data", content(t));
        });
        s.on("PUT", "qrAccess/trips/finish/{id}", r -> {
            JsonObject t = driversTrip(s, r);
            if (t == null) return error(400, "TR01", "Unknown trip");
            if (!"trip_end".equals(r.b("type"))) throw new IllegalArgumentException("Unknown type " + r.b("type"));
            if ("finished".equals(str(t, "status"))) return error(400, "TR07", "The trip has already finished");
            JsonObject data = r.body.has("data") && r.body.get("data").isJsonObject() ? r.body.getAsJsonObject("data") : new JsonObject();
            t.add("incidentReport", data.get("incidentReport"));
            t.add("incidentUbication", data.get("incidentUbication"));
            t.addProperty("status", "finished");
            t.addProperty("endedAt", Store.now());
            // The completion code is built here from "C", the trip id, "-" and the count of
            // boardings on the trip; for example, trip 1004 with 3 boardings gives C1004-3.
            t.addProperty("completionCode", "C" + str(t, "id") + "-" + where(s.coll("boardings"), "tripId", str(t, "id")).size());
            return ok("message", "ok", "data", content(t));
        });
        s.on("GET", "qrAccess/trips/detail/{id}", r -> {
            JsonObject t = driversTrip(s, r);
            return t == null ? error(400, "TR01", "Unknown trip") : ok("data", travel(s, t));
        });

        // lost and found
        s.on("GET", "lostAndFound/categories", r -> ok("categories", views(all(s.coll("lostCategories")), r.cn)));
        s.on("GET", "lostAndFound/items", r -> {
            String search = r.q("search"), category = r.q("category");
            List<JsonObject> items = where(s.coll("lostItems"), "status", "available");
            if (category != null) items.removeIf(o -> !category.equals(str(o, "categoryId")));
            if (search != null) items.removeIf(o -> !String.valueOf(str(o, "itemInfo")).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)));
            return ok("categories", views(items, r.cn));
        });
        s.on("GET", "lostAndFound/requests/mine", r -> ok("result", views(where(s.coll("lostRequests"), "controlNumber", r.cn), r.cn)));
        s.on("POST", "lostAndFound/requests", r -> {   // an item someone found, waiting to be collected from them
            need(r, "itemInfo");
            need(r, "placeCollection");
            if ((r.b("phone") == null || r.b("phone").isBlank()) && (r.b("email") == null || r.b("email").isBlank()))
                throw new IllegalArgumentException("A phone or an e-mail is required");
            JsonObject request = r.body.deepCopy();
            request.addProperty("status", "waiting_collection");
            return ok("created", view(s.created("lostRequests", request, r), r.cn));
        });
    }

    // ---------------------------------------------------------------- map places

    private static Double number(String v) {
        try { return v == null ? null : Double.valueOf(v); } catch (NumberFormatException e) { return null; }
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Items with lat/long get their distance from the given point and come nearest first. */
    private static JsonArray nearestFirst(List<JsonObject> items, Double lat, Double lon) {
        if (lat != null && lon != null) {
            for (JsonObject o : items)
                if (o.has("lat") && o.has("long"))
                    o.addProperty("distance", Math.round(distance(lat, lon, o.get("lat").getAsDouble(), o.get("long").getAsDouble())));
            items.sort(Comparator.comparingDouble(o -> o.has("distance") ? o.get("distance").getAsDouble() : Double.MAX_VALUE));
        }
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static boolean matches(JsonObject o, String keyword) {
        if (keyword == null || keyword.isBlank()) return true;
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String f : new String[]{"name", "description"})
            if (String.valueOf(str(o, f)).toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    private static boolean liked(BackendServer s, String cn, String type, String id) {
        for (JsonObject f : where(s.coll("mapFavorites"), "controlNumber", cn))
            if (type.equals(str(f, "type")) && String.valueOf(id).equals(str(f, "placeId"))) return true;
        return false;
    }

    /** Stops (by type and keyword) or rewards (by category), nearest first, each with the user's like. */
    private static JsonArray mapPlaces(BackendServer s, BackendServer.Req r, String coll) {
        boolean rewards = coll.equals("mapRewards");
        String type = r.q("type"), category = r.q("category"), keyword = r.q("keyword");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : all(s.coll(coll))) {
            if (type != null && !type.equals(str(o, "scheduleType"))) continue;
            if (rewards && category != null && !category.equals("all") && !category.equals(str(o, "category"))) continue;
            if (!matches(o, keyword)) continue;
            JsonObject v = view(o, r.cn);
            v.addProperty("isFavorite", liked(s, r.cn, rewards ? "reward" : "stop", rewards ? str(o, "id") : str(o, "stopId")));
            items.add(v);
        }
        return nearestFirst(items, number(r.q("latitude")), number(r.q("longitude")));
    }

    /** The user's liked stops and rewards as places, filtered by keyword or category, nearest first. */
    private static JsonArray mapFavourites(BackendServer s, BackendServer.Req r) {
        List<JsonObject> items = new ArrayList<>();
        String category = r.q("category");
        for (JsonObject f : where(s.coll("mapFavorites"), "controlNumber", r.cn)) {
            boolean reward = "reward".equals(str(f, "type"));
            JsonObject place = find(s.coll(reward ? "mapRewards" : "mapStops"), reward ? "id" : "stopId", str(f, "placeId"));
            if (place == null || !matches(place, r.q("keyword"))) continue;
            if (category != null && !category.equals("all") && !category.equals(str(place, "category"))) continue;
            JsonObject v = view(place, r.cn);
            v.addProperty("isFavorite", true);
            v.add("destinationType", f.get("destinationType"));
            items.add(v);
        }
        return nearestFirst(items, number(r.q("latitude")), number(r.q("longitude")));
    }

    // ---------------------------------------------------------------- plannings, stops, trips

    /** "2026/12/18", "2026-12-18" or a timestamp: the day as yyyy-MM-dd (today when none is given). */
    static String day(String d) {
        return d == null || d.isBlank() ? Store.today() : date10(d.replace('/', '-'));
    }

    /** The enabled plannings whose period holds the day. */
    static List<JsonObject> plannings(BackendServer s, String day) {
        List<JsonObject> out = all(s.coll("planning"));
        out.removeIf(p -> (p.has("enabled") && !flag(p, "enabled")) || date10(str(p, "periodFrom")).compareTo(day) > 0 || date10(str(p, "periodTo")).compareTo(day) < 0);
        return out;
    }

    private static String shiftName(BackendServer s, String shiftId) {
        JsonObject shift = find(arr(obj(s.store.data, "checkin"), "shifts"), "id", shiftId);
        return shift == null ? shiftId : str(shift, "shift_name");
    }

    /** Seats left on a planning for a day and direction: capacity less blocked seats less live bookings. */
    static int seats(BackendServer s, JsonObject p, String day, String direction) {
        int taken = 0;
        for (JsonObject o : where(s.coll("reservations"), "planningId", str(p, "id")))
            if (day.equals(date10(str(o, "bookingDate"))) && direction.equals(str(o, "busDirection")) && !flag(o, "isCancelled")) taken++;
        return (p.has("capacity") ? p.get("capacity").getAsInt() : 0) - (p.has("blockedSeats") ? p.get("blockedSeats").getAsInt() : 0) - taken;
    }

    private static JsonObject route(BackendServer s, JsonObject p, String day) {
        JsonObject route = new JsonObject();
        route.add("planning_id", p.get("id"));
        route.add("routeId", p.get("routeId"));
        route.add("routeName", p.get("routeDescription"));
        route.addProperty("shiftName", shiftName(s, str(p, "shift")));
        route.add("shiftEndTime", p.get("shiftEndTime"));
        route.addProperty("availableSeatsGo", seats(s, p, day, "go"));
        route.addProperty("availableSeatsBack", seats(s, p, day, "back"));
        JsonArray stops = new JsonArray();
        for (JsonElement e : arr(p, "stopsIds")) stops.add(appStop(e.getAsJsonObject(), "time"));
        route.add("stopsIds", stops);
        return route;
    }

    /** A planning's stop or a booking's stop as the app reads a stop: id, name, time (the field given) and coordinates. */
    private static JsonObject appStop(JsonObject st, String time) {
        JsonObject out = new JsonObject();
        out.add("id", st.get("stopId"));
        out.add("stopName", st.get("stopDescription"));
        out.add("time", st.get(time));
        out.add("coordenates", st.get("stopCoordenates"));
        return out;
    }

    /** Every stop of the plannings running today, as the app's transport points (id = the planning). */
    private static List<JsonObject> allTransportStops(BackendServer s, String cn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : all(s.coll("planning"))) out.addAll(stopsOf(s, p, cn));
        return out;
    }

    private static List<JsonObject> stopsOf(BackendServer s, JsonObject p, String cn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(p, "stopsIds")) {
            JsonObject st = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", p.get("id").getAsInt());
            o.add("stopId", st.get("stopId"));
            o.add("routeId", p.get("routeId"));
            o.add("routeType", p.get("routeType"));
            o.add("scheduleType", p.get("routeType"));
            o.add("name", st.get("stopDescription"));
            o.add("description", p.get("routeDescription"));
            String[] ll = String.valueOf(str(st, "stopCoordenates")).split(",");
            if (ll.length == 2 && number(ll[0].trim()) != null && number(ll[1].trim()) != null) {
                o.addProperty("lat", number(ll[0].trim()));
                o.addProperty("long", number(ll[1].trim()));
            }
            JsonArray schedules = new JsonArray();
            schedules.add(st.get("time"));
            o.add("schedules", schedules);
            o.add("andenes", p.get("platformsIds"));
            o.addProperty("isFavorite", false);
            for (JsonObject f : where(s.coll("stopFavorites"), "controlNumber", cn))
                if (String.valueOf(str(st, "stopId")).equals(str(f, "stopId")) && String.valueOf(str(p, "routeId")).equals(str(f, "routeId"))) {
                    o.addProperty("isFavorite", true);
                    o.addProperty("favoriteId", Integer.parseInt(str(f, "id")));
                }
            out.add(o);
        }
        return out;
    }

    /** The stops of the plannings of a type and shift running on a date, matching the search, nearest first. */
    private static JsonArray transportStops(BackendServer s, BackendServer.Req r) {
        String type = r.q("type"), shift = r.q("shift"), search = r.q("search");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : plannings(s, day(r.q("date")))) {
            if (type != null && !type.equals(str(p, "routeType"))) continue;
            if (shift != null && !shift.isEmpty() && !shift.equals(str(p, "shift"))) continue;
            for (JsonObject o : stopsOf(s, p, r.cn)) if (matches(o, search)) items.add(o);
        }
        return nearestFirst(items, number(r.q("lat")), number(r.q("lng")));
    }

    /** A booking as the app's DetailTrip: with its route, platform, the code its QR carries and the rating of its trip. */
    private static JsonObject trip(BackendServer s, JsonObject o) {
        JsonObject v = view(o, null), p = find(s.coll("planning"), "id", str(o, "planningId"));
        v.addProperty("isReservation", true);
        JsonObject code = new JsonObject(), platform = new JsonObject();
        if (p != null) {
            v.add("routeDescription", p.get("routeDescription"));
            v.add("routeType", p.get("routeType"));
            JsonArray platforms = arr(p, "platformsIds");
            if (!platforms.isEmpty()) v.add("platformName", platforms.get(0));
            v.add("platformTime", p.get("platformTime"));
        }
        platform.add("platformName", v.get("platformName"));
        platform.add("platformTime", v.get("platformTime"));
        for (String k : new String[]{"bookingDate", "busDirection", "controlNumber", "bookingType", "stopTime", "planningId"}) code.add(k, o.get(k));
        code.add("platform", platform);
        code.add("stop", appStop(o, "stopTime"));
        v.add("codeData", code);
        v.addProperty("codeBase64", Base64.getEncoder().encodeToString(code.toString().getBytes(StandardCharsets.UTF_8)));
        JsonObject boarding = find(s.coll("boardings"), "reservationId", str(o, "id"));
        if (boarding != null) {
            v.add("tripId", boarding.get("tripId"));
            v.add("checkinType", boarding.get("checkinType"));
            v.add("checkinDate", boarding.get("createdAt"));
            v.add("createdAt", boarding.get("createdAt"));   // a trip is rated within a day of boarding
            JsonObject t = find(s.coll("travels"), "id", str(boarding, "tripId"));
            if (t != null) { v.add("busNumber", t.get("busNumber")); v.add("tripStatus", t.get("status")); }
            for (JsonObject rating : where(s.coll("ratings"), "tripId", str(boarding, "tripId")))
                if (String.valueOf(str(o, "controlNumber")).equals(str(rating, "controlNumber"))) v.add("rating", view(rating, null));
        }
        return v;
    }

    private static JsonObject driversTrip(BackendServer s, BackendServer.Req r) {
        JsonObject t = find(s.coll("travels"), "id", r.p("id"));
        return t != null && r.cn.equals(str(t, "driverControlNumber")) ? t : null;
    }

    private static JsonObject content(JsonObject t) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "uuid", "startedAt", "completionCode", "status", "incidentReport", "incidentUbication", "endedAt"}) c.add(k, t.get(k));
        return c;
    }

    /** A trip as the app's Travel: its planning's seats and stops, and who boarded. */
    private static JsonObject travel(BackendServer s, JsonObject t) {
        JsonObject v = view(t, null), p = find(s.coll("planning"), "id", str(t, "planningId"));
        String day = date10(str(t, "travelDate")), direction = String.valueOf(str(t, "busDirection"));
        int boarded = 0, boardedReserved = 0;
        for (JsonObject b : where(s.coll("boardings"), "tripId", str(t, "id"))) {
            boarded++;
            if (str(b, "reservationId") != null) boardedReserved++;
        }
        v.addProperty("boardedSeats", boarded);
        v.addProperty("boardedReservedSeats", boardedReserved);
        if (p != null) {
            int capacity = p.has("capacity") ? p.get("capacity").getAsInt() : 0, free = seats(s, p, day, direction);
            v.addProperty("capacity", capacity);
            v.addProperty("availableSeats", free);
            v.addProperty("reservedSeats", capacity - (p.has("blockedSeats") ? p.get("blockedSeats").getAsInt() : 0) - free);
            JsonArray stops = new JsonArray();
            for (JsonElement e : arr(p, "stopsIds")) {
                JsonObject st = e.getAsJsonObject(), out = new JsonObject();
                int reserved = 0, boardedHere = 0;
                for (JsonObject o : where(s.coll("reservations"), "planningId", str(p, "id")))
                    if (day.equals(date10(str(o, "bookingDate"))) && direction.equals(str(o, "busDirection")) && !flag(o, "isCancelled")
                            && String.valueOf(str(st, "stopId")).equals(str(o, "stopId"))) {
                        reserved++;
                        if (find(s.coll("boardings"), "reservationId", str(o, "id")) != null) boardedHere++;
                    }
                out.add("idTravel", t.get("id"));
                out.add("stop_id", st.get("stopId"));
                out.add("stopDescription", st.get("stopDescription"));
                out.add("time", st.get("time"));
                out.addProperty("reservedSeats", reserved);
                out.addProperty("boardedReservedSeats", boardedHere);
                stops.add(out);
            }
            v.add("listStop", stops);
        }
        return v;
    }
}
