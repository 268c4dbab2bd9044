/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of code of conduct, T4I topics, KPIs, org chart, the interactive plant map, rewards and favourites (ConductRepository, T4iRepository's T4I paths, KPIDetailRepository, OrganigramaRepository, InteractiveMapRepository, MapRouteRepositiry's reward, favourite and like paths),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

final class CompanyRoutes {
    private CompanyRoutes() {}

    static void add(BackendServer s) {
    }
}
