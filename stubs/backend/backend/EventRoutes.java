/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of events, tickets, calendar and the dining menu (EventsRepository, CalendarRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.all;
import static backend.BackendServer.date10;
import static backend.BackendServer.flag;
import static backend.BackendServer.need;
import static backend.BackendServer.notFound;
import static backend.BackendServer.ok;
import static backend.BackendServer.views;
import static backend.Store.arr;
import static backend.Store.find;
import static backend.Store.obj;
import static backend.Store.str;

final class EventRoutes {
    private EventRoutes() {}

    static void add(BackendServer s) {
        // staff scan a ticket's QR ("<code>?eventId=<id>"); a valid ticket (a confirmed attendee's) is marked used.
        s.on("GET", "event/qr/{code}", r -> {
            if (!flag(r.user, "validateQR")) return err(403, "not allowed to validate tickets");
            for (JsonObject e : all(s.coll("events")))
                for (Map.Entry<String, JsonElement> a : obj(e, "_attendees").entrySet())
                    for (JsonElement t : confirmedTickets(a.getValue().getAsJsonObject())) {
                        JsonObject ticket = t.getAsJsonObject();
                        if (!r.p("code").equals(str(ticket, "code"))) continue;
                        if (!str(e, "id").equals(r.q("eventId")) || ended(e)) return err(400, "invalid event");
                        if (flag(ticket, "used")) return err(400, "ticket used");
                        ticket.addProperty("used", true);
                        ticket.addProperty("usedAt", Store.now());
                        ticket.addProperty("usedBy", r.cn);
                        return ok("MESSAGE_KEY", "valid", "code", r.p("code"), "event", str(e, "name"));
                    }
            return err(404, "invalid ticket");
        });

        // the holder of a ticket sends it by e-mail to a guest (the mail goes to the outbox).
        s.on("POST", "event/share", r -> {
            String email = need(r, "email"), name = need(r, "name");
            need(r, "lastName");
            JsonObject e = find(s.coll("events"), "id", need(r, "eventId"));
            if (e == null) return notFound("Event");
            if (!flag(e, "sharedAllowed")) return BackendServer.error(400, "EVT02", "The tickets of this event cannot be shared");
            JsonArray codes = r.body.has("tickets") && r.body.get("tickets").isJsonArray() ? r.body.getAsJsonArray("tickets") : new JsonArray();
            if (codes.isEmpty()) throw new IllegalArgumentException("tickets is required");
            JsonArray mine = confirmedTickets(obj(obj(e, "_attendees"), r.cn));
            for (JsonElement c : codes) {
                JsonObject t = find(mine, "code", c.getAsString());
                if (t == null) return BackendServer.error(400, "EVT03", "Not your ticket: " + c.getAsString());
                if (flag(t, "shared")) return BackendServer.conflict("Ticket " + c.getAsString() + " is already shared");
            }
            for (JsonElement c : codes) {
                JsonObject t = find(mine, "code", c.getAsString());
                t.addProperty("shared", true);
                t.addProperty("sharedWith", email);
            }
            JsonObject mail = r.body.deepCopy();
            mail.addProperty("from", r.cn);
            mail.addProperty("subject", str(e, "name"));
            mail.addProperty("body", name + ", " + str(r.user, "name") + " shares with you a ticket for " + str(e, "name") + " (" + str(e, "date") + ").");
            mail.addProperty("sentAt", Store.now());
            s.coll("outbox").add(mail);
            return ok("shared", true);
        });

        // the work calendar of a shift ("6x1", "5x2"): the days of the month asked for and of the months around it
        // (under the names Gson fills in Entity.Calendar: currentMonth; currMonth is only its Room column).
        s.on("GET", "calendar/shift/{type}", r -> {
            String type = r.p("type");
            if (!type.equals("6x1") && !type.equals("5x2")) throw new IllegalArgumentException("Unknown shift " + type);
            YearMonth m;
            try { m = YearMonth.of(Integer.parseInt(String.valueOf(r.q("year"))), Integer.parseInt(String.valueOf(r.q("month")))); }
            catch (RuntimeException e) { throw new IllegalArgumentException("month and year are required"); }
            JsonObject cal = new JsonObject();
            cal.add("prevMonth", days(s, type, m.minusMonths(1), r.cn));
            cal.add("currentMonth", days(s, type, m, r.cn));
            cal.add("nextMonth", days(s, type, m.plusMonths(1), r.cn));
            return ok("calendar", cal);
        });

        // the dining-room menu from a day to the end of its week.
        s.on("GET", "calendar/menu/{date}", r -> {
            LocalDate from;
            try { from = LocalDate.parse(r.p("date")); }
            catch (DateTimeParseException e) { throw new IllegalArgumentException("The date must be yyyy-MM-dd"); }
            String first = from.toString(), last = from.plusDays(7 - from.getDayOfWeek().getValue()).toString();
            List<JsonObject> menus = all(s.coll("diningMenu"));
            menus.removeIf(o -> date10(str(o, "date")).compareTo(first) < 0 || date10(str(o, "date")).compareTo(last) > 0);
            menus.sort(Comparator.comparing(o -> str(o, "date")));
            return ok("diningMenu", views(menus, r.cn));
        });
    }

    /** The tickets an attendee holds: those of a confirmed attendee (the events list reserves one for a user who may still confirm). */
    private static JsonArray confirmedTickets(JsonObject attendee) {
        return "confirmed".equals(str(attendee, "status")) ? arr(attendee, "tickets") : new JsonArray();
    }

    private static boolean ended(JsonObject e) {
        return date10(str(e, e.has("dateEnd") ? "dateEnd" : "date")).compareTo(Store.today()) < 0;
    }

    private static JsonArray days(BackendServer s, String type, YearMonth m, String cn) {
        List<JsonObject> items = Store.where(s.coll("workCalendar"), "type", type);
        items.removeIf(o -> !date10(str(o, "date")).startsWith(m + "-"));
        return views(items, cn);
    }

    /** The reader's refusals: the app reads the reason under "err". */
    private static BackendServer.Resp err(int status, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("err", reason);
        return new BackendServer.Resp(status, o);
    }
}
