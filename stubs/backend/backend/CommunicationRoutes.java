/*
 * Part of the stand-in for the company's backend (see BackendServer): the routes of chat REST, news, notifications and weather (ChatRepository, NewsRepository, NotificationRepository, HomeRepository),
 * at the local paths chosen for the paths that are hidden in the app's code.
 */
package backend;

final class CommunicationRoutes {
    private CommunicationRoutes() {}

    static void add(BackendServer s) {
    }
}
