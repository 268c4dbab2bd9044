/*
 * Groups three optional months around a current month, as one value.
 */
package mx.evrirel.audimexico.h03

/**
 * Each of the three months can be null independently.
 */
data class Calendar (
    val prevMonth : Month?,
    val currentMonth : Month?,
    val nextMonth : Month?
)
