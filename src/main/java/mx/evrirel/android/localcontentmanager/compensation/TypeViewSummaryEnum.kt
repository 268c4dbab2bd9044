/*
 * Summary row kinds used by ItemSummary.typeView, each keyed by an integer id.
 */
package mx.evrirel.android.localcontentmanager.compensation

enum class TypeViewSummaryEnum(val id: Int) {
    MENU(1),
    HEADER(2),
    CONCEPT(3),
    FOOTER(4),
    HEADER_DATE(5),
    SPACE(6),
    NO_CONTENT(7);

    companion object {
        /**
         * An id that matches no constant throws NoSuchElementException.
         */
        fun fromInt(value: Int) = TypeViewSummaryEnum.values().first { it.id == value }
    }
}
