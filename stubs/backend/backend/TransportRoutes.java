/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of maps, stops, rewards, favourites, interactive map, driver trips and booking (MapRouteRepositiry, InteractiveMapRepository, QrAccessRepository, BookingRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

final class TransportRoutes {
    private TransportRoutes() {}

    static void add(BackendServer s) {
    }
}
