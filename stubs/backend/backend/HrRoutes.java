/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of payroll, vouchers, internal mobility, Ecadia, HR advisor and STIBA credentials (SecureRepository, VoucherRepository, OpenToMoveRepository, T4iRepository's Ecadia and advisor paths, m19.Main),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.all;
import static backend.BackendServer.error;
import static backend.BackendServer.need;
import static backend.BackendServer.notFound;
import static backend.BackendServer.ok;
import static backend.BackendServer.views;
import static backend.Store.arr;
import static backend.Store.find;
import static backend.Store.str;
import static backend.Store.view;
import static backend.Store.where;

final class HrRoutes {
    static final int MAX_ACTIVE_REQUESTS = 3;
    private static final Set<String> REQUEST_FIELDS = Set.of("ou", "ouSub", "ouInterest", "ouSubInterest", "reasons", "resume");
    private static final SecureRandom RANDOM = new SecureRandom();

    private HrRoutes() {}

    static void add(BackendServer s) {
        // the benefits club's PDFs (m18.Main downloads them from the file store), as the data file gives them
        for (JsonObject f : all(s.coll("benefitClubFiles")))
            s.store.files.put(str(f, "bucket") + "/" + str(f, "key"), str(f, "content").getBytes(StandardCharsets.UTF_8));

        // payroll receipts (SecureRepository): the user's secret key, the receipts of a month, the last one
        s.on("GET", "compensations/payroll/secretKey", r -> ok("value", secretKey(s, r.cn)));
        s.on("GET", "compensations/payroll", r -> {
            String month = r.q("date");
            if (month == null || !month.matches("\\d{6}")) throw new IllegalArgumentException("date must be yyyyMM");
            String prefix = month.substring(0, 4) + "-" + month.substring(4);
            List<JsonObject> receipts = where(s.coll("payrollReceipts"), "controlNumber", r.cn);
            receipts.removeIf(p -> !String.valueOf(str(p, "date")).startsWith(prefix));
            return ok("content", payrolls(s, receipts));
        });
        s.on("GET", "compensations/payroll/last", r -> {
            JsonObject last = null;
            for (JsonObject p : where(s.coll("payrollReceipts"), "controlNumber", r.cn))
                if (last == null || str(p, "date").compareTo(str(last, "date")) > 0) last = p;
            return ok("content", payrolls(s, last == null ? List.of() : List.of(last)));
        });

        // the vouchers card photo (VoucherRepository)
        s.on("PUT", "compensations/vouchers/card", r -> {
            if (!r.cn.equals(need(r, "controlNumberKey"))) return error(403, "AUTH02", "Not your card");
            String url = need(r, "voucherCardUrlKey");
            JsonObject card = find(s.coll("voucherCards"), "controlNumber", r.cn);
            if (card == null) s.coll("voucherCards").add(card = new JsonObject());
            card.addProperty("controlNumber", r.cn);
            card.addProperty("url", url);
            card.addProperty("updatedAt", Store.now());
            return ok(view(card, r.cn));
        });
        s.on("DELETE", "compensations/vouchers/card/{cn}", r -> {
            if (!r.cn.equals(r.p("cn"))) return error(403, "AUTH02", "Not your card");
            JsonObject card = find(s.coll("voucherCards"), "controlNumber", r.cn);
            if (card == null) return notFound("Card photo");
            s.coll("voucherCards").remove(card);
            return ok("deleted", true);
        });

        // internal mobility (OpenToMoveRepository)
        s.on("GET", "openToMove/users/{cn}", r -> {
            if (s.store.user(r.p("cn")) == null) return notFound("User");
            return ok(status(s, r.p("cn")));
        });
        s.on("PUT", "openToMove/users/{cn}", r -> {
            if (!r.cn.equals(r.p("cn"))) return error(403, "AUTH02", "Not your status");
            String status = need(r, "status");
            if (!status.equals("enabled") && !status.equals("disabled")) throw new IllegalArgumentException("status is enabled or disabled");
            if (status.equals("disabled"))   // switching off withdraws the active requests
                for (JsonObject q : active(s, r.cn)) q.addProperty("status", "withdrawn");
            record(s, r.cn).addProperty("status", status);
            return ok(status(s, r.cn));
        });
        s.on("POST", "openToMove/users/{cn}/requests", r -> {
            if (!r.cn.equals(r.p("cn"))) return error(403, "AUTH02", "Not your request");
            for (String k : REQUEST_FIELDS)
                if (r.b(k) == null || r.b(k).isBlank()) return mobilityError("validation", k + " is required");
            if (active(s, r.cn).size() >= MAX_ACTIVE_REQUESTS)
                return mobilityError("maxRequests", "You already have " + MAX_ACTIVE_REQUESTS + " active requests");
            if (find(s.coll("openToMoveReasons"), "name", r.b("reasons")) == null) return mobilityError("validation", "Unknown reason");
            JsonObject q = s.created("openToMoveRequests", r.body.deepCopy(), r);
            q.addProperty("status", "active");
            record(s, r.cn).addProperty("status", "enabled");
            return ok(view(q, r.cn));
        });
        s.on("GET", "openToMove/users/{cn}/requests", r -> {
            if (!r.cn.equals(r.p("cn"))) return error(403, "AUTH02", "Not your requests");
            List<JsonObject> items = where(s.coll("openToMoveRequests"), "controlNumber", r.cn);
            if (r.q("status") != null) items.removeIf(q -> !r.q("status").equals(str(q, "status")));
            return ok("items", views(items, r.cn));
        });
        s.on("DELETE", "openToMove/requests/{id}", r -> {
            JsonObject q = s.mine("openToMoveRequests", r.p("id"), r);
            if (q == null || !"active".equals(str(q, "status"))) return notFound("Request");
            q.addProperty("status", "deleted");
            return ok(view(q, r.cn));
        });
        s.on("GET", "openToMove/subUnits", s.list("openToMoveSubUnits", "items"));
        s.on("POST", "openToMove/reasons", r -> {
            if (!"list".equals(r.b("action"))) throw new IllegalArgumentException("Unknown action " + r.b("action"));
            return ok("items", views(all(s.coll("openToMoveReasons")), r.cn));
        });

        // the Ecadia portal's options and the HR advisor's topics (T4iRepository)
        s.on("GET", "ecadia/options", r -> ok("respuesta", views(published(s.coll("ecadiaOptions")), r.cn)));
        s.on("GET", "hrAdvisor/topics", r -> ok("dataRH", views("true".equals(r.q("published")) ? published(s.coll("hrAdvisorTopics")) : all(s.coll("hrAdvisorTopics")), r.cn)));
        s.on("GET", "hrAdvisor/topics/{entryId}", r -> {   // a topic by the id its QR poster links to
            JsonObject t = find(s.coll("hrAdvisorTopics"), "entryId", r.p("entryId"));
            return t == null || ("true".equals(r.q("published")) && !published(t)) ? notFound("Topic") : ok(view(t, r.cn));
        });

        // the digital business card's public link (mpcard.MainPresentationCard's QR): what anyone scanning it sees
        s.open("GET", "vcards/public/{cn}", r -> {
            JsonObject u = s.store.user(r.p("cn")), card = new JsonObject();
            if (u == null) return notFound("Card");
            for (String k : new String[]{"name", "lastName", "mothersLastName", "companyEmail", "funcion", "uoDescription"}) if (u.has(k)) card.add(k, u.get(k));
            if (BackendServer.flag(u, "allowPersonalCellphoneNumber") && u.has("personalCellphoneNumber")) card.add("personalCellphoneNumber", u.get("personalCellphoneNumber"));
            return ok(card);
        });

        // STIBA temporary credentials (m19.Main): the ones valid on the date the app sends
        s.on("POST", "users/stiba/credentials/{cn}", r -> {
            if (!r.cn.equals(r.p("cn"))) return error(403, "AUTH02", "Not your credentials");
            JsonObject filter = r.body.has("filter") && r.body.get("filter").isJsonObject() ? r.body.getAsJsonObject("filter") : new JsonObject();
            String date = str(filter, "currentDate");
            if (date == null || date.isBlank()) throw new IllegalArgumentException("filter.currentDate is required");
            for (JsonObject c : where(s.coll("stibaCredentials"), "controlNumber", r.cn))
                if (str(c, "dateFrom").compareTo(date) <= 0 && date.compareTo(str(c, "dateTo")) <= 0) {
                    JsonObject out = new JsonObject();
                    for (String k : new String[]{"user", "password", "dateFrom", "dateTo"}) out.add(k, c.get(k));
                    return ok(out);
                }
            return notFound("Valid credentials");
        });
    }

    // ---------------------------------------------------------------- payroll

    /** The user's payroll key (32 bytes, base64): the data file's, or one made on first use. */
    static String secretKey(BackendServer s, String cn) {
        JsonObject k = find(s.coll("payrollKeys"), "controlNumber", cn);
        if (k == null) {
            byte[] key = new byte[32];
            RANDOM.nextBytes(key);
            k = new JsonObject();
            k.addProperty("controlNumber", cn);
            k.addProperty("value", Base64.getEncoder().encodeToString(key));
            s.coll("payrollKeys").add(k);
        }
        return str(k, "value");
    }

    /** Receipts grouped by date, each a list of its files ({key, type, payrollType}); each file is sealed into the file store. */
    private static JsonArray payrolls(BackendServer s, List<JsonObject> receipts) {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        List<JsonObject> sorted = new ArrayList<>(receipts);
        sorted.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        for (JsonObject p : sorted) {
            JsonArray files = new JsonArray();
            for (JsonElement e : arr(p, "files")) {
                JsonObject f = e.getAsJsonObject(), out = new JsonObject();
                publish(s, p, f);
                out.add("key", f.get("key"));
                out.add("type", f.get("type"));
                out.add("payrollType", p.get("payrollType"));
                files.add(out);
            }
            byDate.computeIfAbsent(str(p, "date"), d -> new JsonArray()).add(files);
        }
        JsonArray content = new JsonArray();
        byDate.forEach((date, files) -> {
            JsonObject o = new JsonObject();
            o.addProperty("date", date);
            o.add("files", files);
            content.add(o);
        });
        return content;
    }

    /** Puts a receipt's file in the file store as the app downloads it: base64(nonce + secretbox(base64(base64(content)))) under the user's key. */
    private static void publish(BackendServer s, JsonObject receipt, JsonObject file) {
        String path = str(receipt, "bucket") + "/" + str(file, "key");
        if (s.store.files.containsKey(path)) return;
        byte[] content = str(file, "content").getBytes(StandardCharsets.UTF_8);
        byte[] plain = Base64.getEncoder().encode(Base64.getEncoder().encode(content));
        byte[] key = Base64.getDecoder().decode(secretKey(s, str(receipt, "controlNumber"))), nonce = new byte[24];
        RANDOM.nextBytes(nonce);
        byte[] box = secretbox(plain, nonce, key), sealed = new byte[24 + box.length];
        System.arraycopy(nonce, 0, sealed, 0, 24);
        System.arraycopy(box, 0, sealed, 24, box.length);
        s.store.files.put(path, Base64.getEncoder().encode(sealed));
    }

    /** NaCl crypto_secretbox (XSalsa20 and Poly1305): the 16-byte authenticator followed by the ciphertext. */
    static byte[] secretbox(byte[] msg, byte[] nonce, byte[] key) {
        XSalsa20Engine salsa = new XSalsa20Engine();
        salsa.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        byte[] in = new byte[32 + msg.length], stream = new byte[in.length];
        System.arraycopy(msg, 0, in, 32, msg.length);
        salsa.processBytes(in, 0, in.length, stream, 0);
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(stream, 0, 32));
        mac.update(stream, 32, msg.length);
        byte[] box = new byte[16 + msg.length];
        mac.doFinal(box, 0);
        System.arraycopy(stream, 32, box, 16, msg.length);
        return box;
    }

    // ---------------------------------------------------------------- internal mobility

    private static JsonObject record(BackendServer s, String cn) {
        JsonObject o = find(s.coll("openToMove"), "controlNumber", cn);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("controlNumber", cn);
            o.addProperty("status", "disabled");
            s.coll("openToMove").add(o);
        }
        return o;
    }

    private static List<JsonObject> active(BackendServer s, String cn) {
        List<JsonObject> items = where(s.coll("openToMoveRequests"), "controlNumber", cn);
        items.removeIf(q -> !"active".equals(str(q, "status")));
        return items;
    }

    private static JsonObject status(BackendServer s, String cn) {
        JsonObject o = new JsonObject();
        o.addProperty("status", str(record(s, cn), "status"));
        o.addProperty("requests", active(s, cn).size());
        return o;
    }

    /** The app reads a refused request's type and message (Response.Error). */
    private static BackendServer.Resp mobilityError(String type, String message) {
        BackendServer.Resp resp = error(400, "OTM01", message);
        resp.body().getAsJsonObject().addProperty("type", type);
        return resp;
    }

    // ---------------------------------------------------------------- contents

    private static boolean published(JsonObject o) { return !o.has("published") || BackendServer.flag(o, "published"); }

    private static List<JsonObject> published(JsonArray items) {
        List<JsonObject> out = all(items);
        out.removeIf(o -> !published(o));
        return out;
    }
}
