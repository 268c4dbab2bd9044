package mx.evrirel.fragments

import com.google.maps.android.clustering.ClusterManager
import mx.evrirel.models.LocationItem

// Cluster item info window click listener; clicks are ignored
class MainMapFragmentClusterInfoWindowListener : ClusterManager.OnClusterItemInfoWindowClickListener<LocationItem> {

    /**
     * Info window taps on cluster items have no effect.
     */
    override fun onClusterItemInfoWindowClick(item: LocationItem?) {}
}
