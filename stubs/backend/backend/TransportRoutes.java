/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of stops, transport points, driver trips and booking (MapRouteRepositiry's stop and transport paths, QrAccessRepository, BookingRepository) and lost and found (LostThingsRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

final class TransportRoutes {
    private TransportRoutes() {}

    static void add(BackendServer s) {
    }
}
