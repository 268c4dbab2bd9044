/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of chat REST, news, notifications and weather (ChatRepository, NewsRepository, NotificationRepository, HomeRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.Resp;
import static backend.BackendServer.Req;
import static backend.BackendServer.all;
import static backend.BackendServer.conflict;
import static backend.BackendServer.error;
import static backend.BackendServer.flag;
import static backend.BackendServer.need;
import static backend.BackendServer.notFound;
import static backend.BackendServer.ok;
import static backend.BackendServer.views;
import static backend.Store.arr;
import static backend.Store.find;
import static backend.Store.str;
import static backend.Store.view;
import static backend.Store.where;

/**
 * add registers the chat, news and notification routes on the given BackendServer through s.on,
 * and the weather routes through s.open instead. A chat's members are kept as objects holding a
 * controlNumber and a waiting or accepted status. myChat returns a chat only to one of its
 * members. chatView builds the reply from the user fields listed in PUBLIC, an unread count taken
 * from pendingMessages, and the latest message date. Likes, comment reports and notification views
 * are stored on the objects themselves as control numbers in the _likedBy, _reportedBy and
 * _viewedBy arrays. Blocks between users live in chatUserBlocks, which ChatServer also checks.
 * Unblocking a user also clears the chat blocks that socket frames added on the two users' shared
 * single chats. The weather routes answer from a forecast kept for each weekday, and return 404
 * when any of the next five days has none.
 */
final class CommunicationRoutes {
    private CommunicationRoutes() {}

    /** The user fields a chat shows of another person. */
    private static final String[] PUBLIC = {"controlNumber", "userName", "name", "lastName", "mothersLastName", "fullname",
        "picture", "chatPicture", "chatStatus", "uo", "uoDescription", "funcion", "companyEmail", "type"};

    static void add(BackendServer s) {
        chat(s);
        news(s);
        notifications(s);
        weather(s);
    }

    // ---------------------------------------------------------------- chat

    static JsonObject person(Store store, String cn) {
        JsonObject u = store.user(cn), out = new JsonObject();
        if (u == null) { out.addProperty("controlNumber", cn); return out; }
        for (String k : PUBLIC) if (u.has(k)) out.add(k, u.get(k).deepCopy());
        return out;
    }

    static JsonObject member(JsonObject chat, String cn) {
        for (JsonElement m : arr(chat, "members"))
            if (m.isJsonObject() && cn.equals(str(m.getAsJsonObject(), "controlNumber"))) return m.getAsJsonObject();
        return null;
    }

    /** A chat as its members see it: each member with the person's data and the member's own status (waiting or accepted). */
    private static JsonObject chatView(BackendServer s, JsonObject chat, String cn) {
        JsonObject v = view(chat, cn);
        JsonArray members = new JsonArray();
        for (JsonElement m : arr(chat, "members")) {
            JsonObject p = person(s.store, str(m.getAsJsonObject(), "controlNumber"));
            String status = str(m.getAsJsonObject(), "status");
            p.addProperty("status", status == null ? "accepted" : status);
            if (chat.has("bossControlNumbers")) p.addProperty("groupOwner", arr(chat, "bossControlNumbers").contains(p.get("controlNumber")));
            members.add(p);
        }
        v.add("members", members);
        String id = str(chat, "chatId");
        int unread = 0;
        for (JsonObject p : where(s.coll("pendingMessages"), "controlNumber", cn))
            if (id.equals(str(p, "chatId")) && !flag(p, "alreadyRead")) unread++;
        v.addProperty("counter", unread);
        for (JsonObject m : where(s.coll("chatMessages"), "chatId", id)) {
            v.add("lastMessageDate", m.get("messageSentAt"));
            if (!v.has("lastMessage")) v.add("lastMessage", m.get("message"));
        }
        return v;
    }

    private static JsonObject myChat(BackendServer s, Req r, String id) {
        JsonObject c = find(s.coll("chats"), "chatId", id);
        return c != null && member(c, r.cn) != null ? c : null;
    }

    private static JsonObject newMember(String cn, String status) {
        JsonObject m = new JsonObject();
        m.addProperty("controlNumber", cn);
        m.addProperty("status", status);
        return m;
    }

    private static void chat(BackendServer s) {
        s.on("GET", "chat/chats", r -> {
            JsonArray chats = new JsonArray();
            for (JsonObject c : all(s.coll("chats"))) if (member(c, r.cn) != null) chats.add(chatView(s, c, r.cn));
            JsonObject out = new JsonObject();
            out.add("chats", chats);
            out.add("controlNumbersBlockedByMe", views(where(s.coll("chatUserBlocks"), "controlNumber", r.cn), r.cn));
            out.add("controlNumbersBlockedByOthers", views(where(s.coll("chatUserBlocks"), "userBlocked", r.cn), r.cn));
            return ok(out);
        });
        s.on("POST", "chat/chats", r -> {
            String name = need(r, "chatName");
            JsonArray asked = r.body.has("members") && r.body.get("members").isJsonArray() ? r.body.getAsJsonArray("members") : new JsonArray();
            JsonObject chat = new JsonObject();
            chat.addProperty("chatId", s.store.nextId());
            chat.addProperty("chatType", "group");
            chat.addProperty("chatName", name);
            chat.addProperty("image", r.b("image") == null ? "" : r.b("image"));
            chat.addProperty("createdAt", Store.now());
            arr(chat, "bossControlNumbers").add(r.cn);
            arr(chat, "members").add(newMember(r.cn, "accepted"));
            for (JsonElement e : asked) {
                String cn = str(e.getAsJsonObject(), "controlNumber");
                if (cn == null || s.store.user(cn) == null) return error(400, "CHAT02", "Unknown member " + cn);
                if (member(chat, cn) == null) arr(chat, "members").add(newMember(cn, "waiting"));
            }
            if (arr(chat, "members").size() < 2) return error(400, "CHAT03", "A group needs members");
            s.coll("chats").add(chat);
            return ok("created", chatView(s, chat, r.cn));
        });
        s.on("POST", "chat/chats/{id}/accept", r -> {
            JsonObject c = myChat(s, r, r.p("id"));
            if (c == null) return notFound("Chat");
            JsonObject me = member(c, r.cn);
            if (!"waiting".equals(str(me, "status"))) return conflict("There is no request to accept");
            me.addProperty("status", "accepted");
            return ok("chat", chatView(s, c, r.cn));
        });
        s.on("POST", "chat/chats/{id}/refuse", r -> {
            JsonObject c = myChat(s, r, r.p("id"));
            if (c == null) return notFound("Chat");
            if (!"waiting".equals(str(member(c, r.cn), "status"))) return conflict("There is no request to refuse");
            Store.removeIf(arr(c, "members"), m -> r.cn.equals(str(m, "controlNumber")));
            return ok("refused", r.p("id"));
        });
        s.on("GET", "chat/users", r -> {
            String search = r.q("search") == null ? null : r.q("search").toLowerCase(Locale.ROOT);
            JsonArray users = new JsonArray();
            for (JsonElement e : arr(s.store.data, "users")) {
                JsonObject u = e.getAsJsonObject();
                if (r.cn.equals(str(u, "controlNumber")) || !"collaborator".equals(str(u, "type"))) continue;
                String text = (str(u, "fullname") + " " + str(u, "userName")).toLowerCase(Locale.ROOT);
                if (search == null || text.contains(search)) users.add(person(s.store, str(u, "controlNumber")));
            }
            return ok("users", users);
        });
        s.on("PATCH", "chat/users", r -> {
            r.user.addProperty("chatStatus", need(r, "status"));
            return ok("chatStatus", r.b("status"));
        });
        s.on("GET", "chat/users/detail/{cn}", r ->
            s.store.user(r.p("cn")) == null ? notFound("User") : ok("user", person(s.store, r.p("cn"))));
        s.on("PATCH", "chat/users/report", r -> {
            String cn = need(r, "controlNumber");
            if (s.store.user(cn) == null) return notFound("User");
            JsonObject report = new JsonObject();
            report.addProperty("controlNumber", cn);
            report.addProperty("reportedBy", r.cn);
            report.addProperty("what", "picture");
            report.addProperty("createdAt", Store.now());
            s.coll("chatReports").add(report);
            return ok("reported", true);
        });
        s.on("POST", "chat/block", r -> {
            String cn = need(r, "userBlockedControlNumber");
            if (s.store.user(cn) == null) return notFound("User");
            if (block(s, r.cn, cn) == null) {
                JsonObject b = new JsonObject();
                b.addProperty("controlNumber", r.cn);
                b.addProperty("userBlocked", cn);
                b.addProperty("createdAt", Store.now());
                s.coll("chatUserBlocks").add(b);
            }
            return ok("blocked", cn);
        });
        s.on("POST", "chat/unblock", r -> {
            String cn = need(r, "userBlockedControlNumber");
            if (block(s, r.cn, cn) == null) return conflict("That user is not blocked");
            Store.removeIf(s.coll("chatUserBlocks"), b -> r.cn.equals(str(b, "controlNumber")) && cn.equals(str(b, "userBlocked")));
            // the blocks the socket's "block" frames put on their single chats go with it
            for (JsonObject c : all(s.coll("chats")))
                if ("single".equals(str(c, "chatType")) && member(c, r.cn) != null && member(c, cn) != null)
                    Store.removeIf(s.coll("chatBlocks"), b -> str(c, "chatId").equals(str(b, "chatId")) && r.cn.equals(str(b, "controlNumber")));
            return ok("unblocked", cn);
        });
        s.on("GET", "chat/pending", r -> {
            JsonArray messages = new JsonArray();
            for (JsonObject p : where(s.coll("pendingMessages"), "controlNumber", r.cn))
                if (!flag(p, "alreadyRead")) messages.add(view(p, r.cn));
            JsonObject pending = new JsonObject();
            pending.add("messages", messages);
            return ok("pendingMessages", pending);
        });
        s.on("POST", "chat/pending", r -> {
            int n = 0;
            for (JsonObject p : where(s.coll("pendingMessages"), "controlNumber", r.cn))
                if (!flag(p, "alreadyRead")) { p.addProperty("alreadyRead", true); n++; }
            return ok("read", n);
        });
        s.on("GET", "chat/groups/{id}", r -> {
            JsonObject c = myChat(s, r, r.p("id"));
            return c == null ? notFound("Chat") : ok("chat", chatView(s, c, r.cn));
        });
        s.on("POST", "chat/groups/{id}", r -> {
            JsonObject c = myChat(s, r, r.p("id"));
            if (c == null || !"group".equals(str(c, "chatType"))) return notFound("Group");
            JsonArray asked = r.body.has("members") && r.body.get("members").isJsonArray() ? r.body.getAsJsonArray("members") : new JsonArray();
            if (asked.isEmpty()) throw new IllegalArgumentException("members is required");
            for (JsonElement e : asked) {
                String cn = str(e.getAsJsonObject(), "controlNumber");
                if (cn == null || s.store.user(cn) == null) return error(400, "CHAT02", "Unknown member " + cn);
                if (member(c, cn) == null) arr(c, "members").add(newMember(cn, "waiting"));
            }
            return ok("chat", chatView(s, c, r.cn));
        });
        s.on("PATCH", "chat/groups/{id}", r -> {
            JsonObject c = myChat(s, r, r.p("id"));
            if (c == null || !"group".equals(str(c, "chatType"))) return notFound("Group");
            String gone = r.b("controlNumber") == null ? r.cn : r.b("controlNumber");
            if (!gone.equals(r.cn) && !arr(c, "bossControlNumbers").contains(new JsonPrimitive(r.cn)))
                return error(403, "CHAT04", "Only the group's administrator removes members");
            if (member(c, gone) == null) return notFound("Member");
            Store.removeIf(arr(c, "members"), m -> gone.equals(str(m, "controlNumber")));
            arr(c, "bossControlNumbers").remove(new JsonPrimitive(gone));
            if (arr(c, "members").isEmpty()) s.coll("chats").remove(c);
            else if (arr(c, "bossControlNumbers").isEmpty()) arr(c, "bossControlNumbers").add(arr(c, "members").get(0).getAsJsonObject().get("controlNumber"));
            return ok("removed", gone);
        });
        s.on("DELETE", "chat/groups/{id}", r -> {
            JsonObject c = myChat(s, r, r.p("id"));
            if (c == null) return notFound("Chat");
            if ("group".equals(str(c, "chatType")) && !arr(c, "bossControlNumbers").contains(new JsonPrimitive(r.cn)))
                return error(403, "CHAT04", "Only the group's administrator deletes it");
            s.coll("chats").remove(c);
            Store.removeIf(s.coll("chatMessages"), m -> r.p("id").equals(str(m, "chatId")));
            Store.removeIf(s.coll("pendingMessages"), m -> r.p("id").equals(str(m, "chatId")));
            return ok("deleted", r.p("id"));
        });
        s.on("PATCH", "chat/groups/image/{id}", r -> {
            JsonObject c = myChat(s, r, r.p("id"));
            if (c == null || !"group".equals(str(c, "chatType"))) return notFound("Group");
            c.addProperty("image", need(r, "image"));
            return ok("image", r.b("image"));
        });
    }

    /** The block one user put on another, or null. */
    static JsonObject block(BackendServer s, String by, String blocked) {
        for (JsonObject b : where(s.coll("chatUserBlocks"), "controlNumber", by))
            if (blocked.equals(str(b, "userBlocked"))) return b;
        return null;
    }

    // ---------------------------------------------------------------- news

    private static JsonObject newsItem(BackendServer s, String idOrSlug) {
        JsonObject n = find(s.coll("news"), "id", idOrSlug);
        return n != null ? n : find(s.coll("news"), "slug", idOrSlug);
    }

    private static Resp newsList(BackendServer s, Req r, boolean onlyTop) {
        List<JsonObject> items = all(s.coll("news"));
        if (onlyTop) items.removeIf(n -> !flag(n, "top"));
        items.sort(Comparator.comparing((JsonObject n) -> String.valueOf(str(n, "date"))).reversed());
        JsonArray out = views(items, r.cn);
        for (JsonElement v : out) v.getAsJsonObject().add("heartCount", v.getAsJsonObject().get("likes"));   // the app's New reads its likes there
        return ok("news", out);
    }

    private static void news(BackendServer s) {
        s.on("GET", "blog/news", r -> newsList(s, r, false));
        s.on("GET", "blog/top", r -> newsList(s, r, true));
        s.on("GET", "blog/comments", r -> {
            JsonObject n = r.q("newId") == null ? null : newsItem(s, r.q("newId"));
            if (n == null && r.q("slug") != null) n = newsItem(s, r.q("slug"));
            if (n == null) return notFound("News");
            if (!flag(n, "enableComments")) return error(400, "COM01", "Comments are disabled on this news");
            return ok("comments", views(where(s.coll("newsComments"), "newId", str(n, "id")), r.cn));
        });
        s.on("POST", "blog/comments", r -> {
            JsonObject n = newsItem(s, need(r, "newId"));
            if (n == null) return notFound("News");
            if (!flag(n, "enableComments")) return error(400, "COM01", "Comments are disabled on this news");
            need(r, "body");
            JsonObject c = r.body.deepCopy();
            c.addProperty("newId", str(n, "id"));
            c.add("slug", n.get("slug"));
            if (r.user.has("uo")) c.add("uo", r.user.get("uo"));
            return ok("created", view(s.created("newsComments", c, r), r.cn));
        });
        s.on("POST", "blog/comments/report/{id}", r -> {
            JsonObject c = find(s.coll("newsComments"), "id", r.p("id"));
            if (c == null) return notFound("Comment");
            if (!arr(c, "_reportedBy").contains(new JsonPrimitive(r.cn))) arr(c, "_reportedBy").add(r.cn);
            return ok("reported", true);
        });
        s.on("POST", "blog/likes/{slug}", r -> {
            JsonObject n = newsItem(s, r.p("slug"));
            if (n == null) return notFound("News");
            if (!r.body.has("like")) throw new IllegalArgumentException("like is required");
            JsonArray likedBy = arr(n, "_likedBy");
            likedBy.remove(new JsonPrimitive(r.cn));
            if (flag(r.body, "like")) likedBy.add(r.cn);
            JsonObject v = view(n, r.cn);
            return ok("likes", v.get("likes"), "liked", v.get("liked"));
        });
    }

    // ---------------------------------------------------------------- notifications

    /** A notification goes to everyone, to one user (controlNumber) or to one user type (userType). */
    private static boolean mine(JsonObject n, Req r) {
        String to = str(n, "controlNumber"), type = str(n, "userType");
        return (to == null || to.equals(r.cn)) && (type == null || type.equals(str(r.user, "type")));
    }

    private static void notifications(BackendServer s) {
        s.on("GET", "users/notifications", r -> {
            List<JsonObject> items = all(s.coll("notifications"));
            items.removeIf(n -> !mine(n, r));
            items.sort(Comparator.comparing((JsonObject n) -> String.valueOf(str(n, "createdAt"))).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject n : items) {
                JsonObject v = view(n, r.cn);
                v.addProperty("viewed", arr(n, "_viewedBy").contains(new JsonPrimitive(r.cn)));
                out.add(v);
            }
            return ok("notifications", out);
        });
        s.on("GET", "users/notifications/viewed/{id}", r -> {
            JsonObject n = find(s.coll("notifications"), "notificationId", r.p("id"));
            if (n == null || !mine(n, r)) return notFound("Notification");
            if (!arr(n, "_viewedBy").contains(new JsonPrimitive(r.cn))) arr(n, "_viewedBy").add(r.cn);
            return ok("notificationId", r.p("id"), "viewed", true);
        });
    }

    // ---------------------------------------------------------------- weather (HomeRepository.requestWeatherData, requestCurrentWeatherData)

    /** The next five days' forecast, from the forecast kept for each day of the week; the headline is today's. */
    private static void weather(BackendServer s) {
        s.open("GET", "weather/forecast", r -> {
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            JsonArray days = new JsonArray();
            JsonObject headline = new JsonObject();
            for (int i = 0; i < 5; i++) {
                LocalDate d = today.plusDays(i);
                JsonObject f = find(s.coll("weatherForecast"), "weekday", d.getDayOfWeek().name().toLowerCase(Locale.ROOT));
                if (f == null) return error(404, "WEA01", "No forecast for " + d.getDayOfWeek());
                JsonObject day = view(f, null);
                day.addProperty("date", d.toString());
                days.add(day);
                if (i == 0) { headline.addProperty("date", d.toString()); headline.add("text", f.get("summary")); }
            }
            JsonObject out = new JsonObject();
            out.add("Headline", headline);
            out.add("DailyForecasts", days);
            return ok(out);
        });
        // The current conditions at a location, with the text in the query's language (es-es, en-en).
        s.open("GET", "currentconditions/v1/{location}", r -> {
            JsonObject c = find(s.coll("currentConditions"), "location", r.p("location"));
            if (c == null) return notFound("Location " + r.p("location"));
            String language = r.q("language") == null ? "" : r.q("language").split("-")[0];
            JsonElement text = c.getAsJsonObject("weatherText").get(language);
            if (text == null) return error(400, "WEA02", "No text in language " + r.q("language"));
            JsonObject now = view(c, null);
            now.remove("location");
            now.add("weatherText", text);
            JsonArray out = new JsonArray();
            out.add(now);
            return ok(out);
        });
    }
}
