/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of login, SMS code, password, app config, profile settings (LoginRepository, AppConfigRepository, PerfilRepository, TyCRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.Store.str;
import static backend.Store.view;

final class SessionRoutes {
    private SessionRoutes() {}

    static void add(BackendServer s) {
        s.open("POST", "users/validateControlNumber", r -> Sessions.run(s, "controlNumber", r));
        s.open("POST", "users/login", r -> Sessions.run(s, "login", r));
        s.open("POST", "users/sendCode", r -> Sessions.run(s, "sendCode", r));
        s.open("POST", "users/validateCode", r -> Sessions.run(s, "validateCode", r));
        s.open("POST", "users/setPassword", r -> Sessions.run(s, "setPassword", r));
        s.open("GET", "config/app", r -> ok(s.page("appConfig")));
        s.on("PATCH", "users/settings", r -> {
            if (!r.cn.equals(str(r.body, "controlNumber"))) return error(403, "AUTH02", "Not your profile");
            for (String k : new String[]{"editableCellPhoneNumber", "editableTelephoneExtension", "picture", "notifications"})
                if (r.body.has(k) && !r.body.get(k).isJsonNull()) r.user.add(k, r.body.get(k));
            JsonObject out = new JsonObject();
            out.add("user", view(r.user, r.cn));
            return ok(out);
        });
    }
}
