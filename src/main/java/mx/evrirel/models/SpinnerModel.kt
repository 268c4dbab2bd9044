package mx.evrirel.models

/**
 * Used as a generic model to populate spinners
 *
 * extra: some times we require to add a bit more info, for position etc.
 */
class SpinnerModel @JvmOverloads constructor(id: String, content: String, extra: Any? = null) {

    var id: String = ""
    var extra: Any? = null
    var name: String = ""

    init {
        this.id = id
        this.name = content
        this.extra = extra
    }

}
