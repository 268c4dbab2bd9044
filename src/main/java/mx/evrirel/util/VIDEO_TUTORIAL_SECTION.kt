/*
 * Names the sections that have video tutorials.
 */
package mx.evrirel.util

/**
 * Video tutorial sections
 */
enum class VIDEO_TUTORIAL_SECTION {
    HOME, MAPS, CALENDAR, IDEAS, NOTIFICATIONS, CONDUCT, INFO, LOGIN, NEWS, LOST, VOUCHERS, ORGANIGRAMA, EVENTOS, SURVEYS, PAY, SERVICE_LINE;

    /**
     * For example, SERVICE_LINE becomes service_line.
     */
    fun getResourceName(): String {
        return this.name.toLowerCase()
    }
}
