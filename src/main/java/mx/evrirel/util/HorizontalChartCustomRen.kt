/*
 * Declares an empty class with no members or behavior.
 */
package mx.evrirel.util

class HorizontalChartCustomRen
