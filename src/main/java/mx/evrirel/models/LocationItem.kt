/*
 * Marker model for map clustering. The ClusterItem overrides return the stored position, title and
 * snippet, and the extra getters expose tag, id, index and type.
 */
package mx.evrirel.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Location model
 *
 */
class LocationItem : ClusterItem {
    var mPosition: LatLng? = null
    var mTitle: String? = null
    var mSnippet: String? = null
    var mTag: Any? = null
    /**
     * Id and index start at -1 and type at 0 until a caller sets them.
     */
    var mId: Int? = -1
    var mIndex: Int? = -1
    var mType: Int? = 0

    override fun getPosition(): LatLng? {
        return mPosition
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getSnippet(): String? {
        return mSnippet
    }

    fun getTag(): Any? {
        return mTag
    }

    fun getId(): Int? {
        return mId
    }

    fun getIndex(): Int? {
        return mIndex
    }

    fun gettype(): Int? {
        return mType
    }
}
