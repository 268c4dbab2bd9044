package mx.evrirel.android.localcontentmanager.strategy

/**
 * A strategy news item.
 */
data class StrategyNote(
    var likes: Int? = null,
    var author: String? = null,
    var banner: String = "",
    var body: String? = null,
    var category: String? = null,
    var created_at: String? = null,
    var enableComments: Boolean? = null,
    var id: String? = null,
    var liked: Boolean = false,
    var media: String? = null,
    var slug: String = "",
    var subtitle: String? = null,
    var title: String? = null
)
