/*
 * Pairs a nullable date string with its list of Events.
 */
package mx.evrirel.audimexico.h03

data class Month(val date: String?, val events: List<Events>) {

}
