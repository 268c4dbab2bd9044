/*
 * Mutable summary row in which only concept and typeView are required to be non-null.
 */
package mx.evrirel.android.localcontentmanager.compensation

data class ItemSummary (
    var concept: String,
    var description: String?,
    var icon: Int?,
    var color: String?,
    var itemView: ItemSummaryEnum?,
    var typeView: TypeViewSummaryEnum
)
