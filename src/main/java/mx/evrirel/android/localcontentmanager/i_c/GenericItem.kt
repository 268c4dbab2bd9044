package mx.evrirel.android.localcontentmanager.i_c

/**
 * An entry (topic, file or section) of the integrity and compliance screens.
 */
data class GenericItem(
    var typeItem: Integrity? = null,
    var description: String = "",
    var file_type: String = "",
    var file_url: String = "",
    var icon: Int = 0,
    var id: Int = 0,
    var idColor: String = "",
    var imageUrl: String? = null,
    var is_parent: Boolean = false,
    var listSubTopic: ArrayList<GenericItem> = arrayListOf(),
    var name: String = "",
    var nameSection: String = "",
    var quote: String? = null,
    var title: String = "",
    var typeView: Int = 0
)
