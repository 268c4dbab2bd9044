/*
 * Mutable record for one benefit entry, with every field stored as a string.
 */
package mx.evrirel.android.localcontentmanager.compensation

data class ItemBenefits (
    var id: String,
    var uuid: String,
    var name: String,
    var value: String,
    var createdAt: String,
    var status: String,
    var token: String
)
