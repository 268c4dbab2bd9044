package mx.evrirel.util

/**
 * Has no members or state; creating it has no effect.
 */
class CalendarUtils
