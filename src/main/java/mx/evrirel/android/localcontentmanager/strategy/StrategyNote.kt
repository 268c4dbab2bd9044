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
    var id: Int? = null,
    var liked: Boolean = false,
    var media: StrategyNote.Media? = null,
    var slug: String = "",
    var subtitle: String? = null,
    var title: String? = null
) {
    /** A note's media: where it goes in the text, and the video and audio links. */
    data class Media(var location: String? = null, var video: Link? = null, var audio: Link? = null)
    data class Link(var url: String? = null)
}
