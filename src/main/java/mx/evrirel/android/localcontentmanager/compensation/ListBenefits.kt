/*
 * Mutable wrapper around a growable list of ItemBenefits entries.
 */
package mx.evrirel.android.localcontentmanager.compensation

data class ListBenefits (
    var items: ArrayList<ItemBenefits>
)
