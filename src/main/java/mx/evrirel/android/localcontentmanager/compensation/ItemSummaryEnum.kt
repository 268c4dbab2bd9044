/*
 * Summary categories, each paired with a fixed integer id.
 */
package mx.evrirel.android.localcontentmanager.compensation

enum class ItemSummaryEnum(val id: Int) {
    CASH_FLOW(1),
    NON_ECONOMIC_BENEFITS(2),
    NON_ECONOMIC_BENEFITS_PER_EVENT(3),
    SUBSIDIZED_BENEFITS(4);

    companion object {
        /**
         * Searches the constants in order, and an id that matches none of them throws
         * NoSuchElementException.
         */
        fun fromInt(value: Int) = ItemSummaryEnum.values().first { it.id == value }
    }
}
