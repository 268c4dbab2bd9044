/*
 * Renders map clusters of LocationItem for the maps clustering library. Clusters use the app
 * accent color, or red when there is no context. Items are grouped only while clustering is
 * switched on and a cluster holds more than one item. A single item's marker icon is chosen from
 * its mType by InteractiveMapsUtilities.
 */
package mx.evrirel.util

import android.content.Context
import android.graphics.Color

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import mx.evrirel.audimexico.R
import mx.evrirel.models.LocationItem

class AudiClusterRenderer(val context: Context?, map: GoogleMap?, clusterManager: ClusterManager<LocationItem>?): DefaultClusterRenderer<LocationItem>(context, map, clusterManager) {

    private val MIN_CLUSTER_SIZE = 1
    private var shouldCluster = true

    override fun getColor(clusterSize: Int): Int {
        return context?.resources?.getColor(R.color.colorAccent) ?: Color.RED
    }

    fun setMarkersToCluster(toCluster: Boolean) {
        shouldCluster = toCluster
    }

    /**
     * With setMarkersToCluster(false), every item is drawn as its own marker. A null cluster is
     * never grouped.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<LocationItem>?): Boolean {
        return shouldCluster && (cluster?.let { 
            it.size > MIN_CLUSTER_SIZE
        } ?: false)
    }

    override fun onBeforeClusterItemRendered(item: LocationItem?, markerOptions: MarkerOptions?) {
        item?.apply {
            // Items with a null mType keep the default marker icon.
            item.mType?.apply {
                val internalUtilities = InteractiveMapsUtilities()
                val icon = internalUtilities.geticonType(item.mType!!)
                markerOptions?.icon(BitmapDescriptorFactory.fromResource(icon))
            }
        }
        super.onBeforeClusterItemRendered(item, markerOptions)
    }
}
