/*
 * Stand-in for the company's backend (the app's server, which can't be had): the session rules
 * (control number check, SMS code, new password, login) that SessionRoutes serves at the local
 * paths chosen for LoginRepository's hidden endpoints, reading its body keys under their local names.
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
    static final String CONTROL_NUMBER = "controlNumberKey", PASSWORD = "passwordKey", CONFIRMATION = "passwordConfirmationKey",
            CODE = "confirmationNumberKey", TOKEN_PUSH = "tokenPushKey", REGISTERED = "isRegisteredKey", VALID = "valid";
    private static final Random RANDOM = new Random();

    private Sessions() {}

    private static BackendServer.Resp loginError(String... errors) {
        BackendServer.Resp resp = error(400, "LOGIN01", errors[0]);
        JsonArray list = new JsonArray();
        for (String e : errors) list.add(e);
        resp.body().getAsJsonObject().add("errors", list);
        return resp;
    }

    static BackendServer.Resp run(BackendServer server, String name, BackendServer.Req r) {
        String cn = r.b(CONTROL_NUMBER);
        JsonObject user = cn == null ? null : server.store.user(cn), out = new JsonObject();
        if (user == null) return name.equals("login") ? loginError("Wrong control number or password") : error(400, "USR01", "Unknown control number");
        switch (name) {
            case "controlNumber" -> out.addProperty(REGISTERED, user.has("password"));
            case "sendCode" -> {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                user.addProperty("_smsCode", code);
                user.remove("_codeValidated");
                JsonObject sms = new JsonObject();
                sms.addProperty("controlNumber", cn);
                sms.addProperty("code", code);
                sms.addProperty("sentAt", Store.now());
                sms.addProperty("message", "Your validation code is " + code);
                server.coll("sms").add(sms);
                System.out.println("backend: SMS code for " + cn + ": " + code);
                out.addProperty("sent", true);
            }
            case "validateCode" -> {
                boolean valid = str(user, "_smsCode") != null && str(user, "_smsCode").equals(r.b(CODE));
                if (valid) user.addProperty("_codeValidated", true);
                out.addProperty(VALID, valid);
            }
            case "setPassword" -> {
                String password = r.b(PASSWORD);
                if (password == null || password.length() < 6) return error(400, "PWD01", "The password needs at least 6 characters");
                if (!password.equals(r.b(CONFIRMATION))) return error(400, "PWD02", "The passwords differ");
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
                if (!user.has("password") || !str(user, "password").equals(r.b(PASSWORD))) {
                    int failures = (user.has("_failures") ? user.get("_failures").getAsInt() : 0) + 1;
                    user.addProperty("_failures", failures);
                    if (failures < MAX_FAILURES) return loginError("Wrong control number or password");
                    user.addProperty("_failures", 0);
                    user.addProperty("_blockedUntil", now.plus(BLOCK_MINUTES, ChronoUnit.MINUTES).toString());
                    return loginError("blocked", str(user, "_blockedUntil"));
                }
                user.remove("_failures");
                if (r.b(TOKEN_PUSH) != null) user.addProperty("_tokenPush", r.b(TOKEN_PUSH));
                out.addProperty("accessToken", server.store.openSession(cn));
                out.add("user", view(user, cn));
            }
            default -> { return error(500, "SRV02", "Unknown operation " + name); }
        }
        return ok(out);
    }
}
