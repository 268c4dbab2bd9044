/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of events, tickets, calendar and the dining menu (EventsRepository, CalendarRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

final class EventRoutes {
    private EventRoutes() {}

    static void add(BackendServer s) {
    }
}
