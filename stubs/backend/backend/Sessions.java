/*
 * Stand-in for the company's backend (the app's server, which can't be had): the session
 * operations the app reaches through paths and body keys that are hidden in its code (control
 * number check, SMS code, new password, login). The data file binds each operation to a
 * method+path and names the keys it reads ("operations": {"POST /x": {"op": "login", ...}}).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Random;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.Store.str;
import static backend.Store.view;

final class Sessions {
    static final int MAX_FAILURES = 5;
    static final int BLOCK_MINUTES = 15;
    private static final Random RANDOM = new Random();

    private Sessions() {}

    private static String key(JsonObject op, String name) { return op.has(name + "Key") ? str(op, name + "Key") : name; }

    private static BackendServer.Resp loginError(String... errors) {
        BackendServer.Resp resp = error(400, "LOGIN01", errors[0]);
        JsonArray list = new JsonArray();
        for (String e : errors) list.add(e);
        resp.body().getAsJsonObject().add("errors", list);
        return resp;
    }

    static BackendServer.Resp run(BackendServer server, JsonObject op, BackendServer.Req r) {
        String cn = r.b(key(op, "controlNumber"));
        JsonObject user = cn == null ? null : server.store.user(cn), out = new JsonObject();
        String name = String.valueOf(str(op, "op"));
        if (user == null) return name.equals("login") ? loginError("Wrong control number or password") : error(400, "USR01", "Unknown control number");
        switch (name) {
            case "controlNumber" -> out.addProperty(key(op, "registered"), user.has("password"));
            case "sendCode" -> {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                user.addProperty("_smsCode", code);
                user.remove("_codeValidated");
                JsonObject sms = new JsonObject();
                sms.addProperty("controlNumber", cn);
                sms.addProperty("code", code);
                sms.addProperty("sentAt", Store.now());
                server.coll("sms").add(sms);
                System.out.println("backend: SMS code for " + cn + ": " + code);
                out.addProperty("sent", true);
            }
            case "validateCode" -> {
                boolean valid = str(user, "_smsCode") != null && str(user, "_smsCode").equals(r.b(key(op, "code")));
                if (valid) user.addProperty("_codeValidated", true);
                out.addProperty(key(op, "valid"), valid);
            }
            case "setPassword" -> {
                String password = r.b(key(op, "password"));
                if (password == null || password.length() < 6) return error(400, "PWD01", "The password needs at least 6 characters");
                if (!password.equals(r.b(key(op, "passwordConfirmation")))) return error(400, "PWD02", "The passwords differ");
                if (!user.has("_codeValidated")) return error(409, "PWD03", "Validate the SMS code first");
                user.addProperty("password", password);
                user.remove("_smsCode");
                user.remove("_codeValidated");
                for (String k : new String[]{"acceptedTerms", "acceptedPrivacy", "acceptedTermsV2", "acceptedPrivacyV2"})
                    if (r.body.has(k)) user.add(k, r.body.get(k));
                out.addProperty("controlNumber", cn);
            }
            case "login" -> {
                Instant now = Instant.now();
                if (str(user, "_blockedUntil") != null && now.isBefore(Instant.parse(str(user, "_blockedUntil"))))
                    return loginError("blocked", str(user, "_blockedUntil"));
                if (!user.has("password") || !str(user, "password").equals(r.b(key(op, "password")))) {
                    int failures = (user.has("_failures") ? user.get("_failures").getAsInt() : 0) + 1;
                    user.addProperty("_failures", failures);
                    if (failures < MAX_FAILURES) return loginError("Wrong control number or password");
                    user.addProperty("_failures", 0);
                    user.addProperty("_blockedUntil", now.plus(BLOCK_MINUTES, ChronoUnit.MINUTES).toString());
                    return loginError("blocked", str(user, "_blockedUntil"));
                }
                user.remove("_failures");
                if (r.b(key(op, "tokenPush")) != null) user.addProperty("_tokenPush", r.b(key(op, "tokenPush")));
                out.addProperty("accessToken", server.store.openSession(cn));
                out.add("user", view(user, cn));
            }
            default -> { return error(500, "SRV02", "Unknown operation " + name); }
        }
        return ok(out);
    }
}
