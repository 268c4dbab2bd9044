/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of login, SMS code, password, app config, profile settings (LoginRepository, AppConfigRepository, PerfilRepository, TyCRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

final class SessionRoutes {
    private SessionRoutes() {}

    static void add(BackendServer s) {
    }
}
