/*
 * Declares an empty adapter class with no members or behavior.
 */
package mx.evrirel.adapters

class NewsFilterAdapter {
}
