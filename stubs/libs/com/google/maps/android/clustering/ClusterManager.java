// Stand-in for android-maps-utils' ClusterManager: keeps the items, groups those that fall in
// the same screen cell at the camera's zoom, and hands the groups to its renderer.
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    private static final double CELL_PIXELS = 100;
    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        markerManager = new MarkerManager(map);
        markers = markerManager.newCollection();
        clusterMarkers = markerManager.newCollection();
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager getMarkerManager() { return markerManager; }
    public MarkerManager.Collection getMarkerCollection() { return markers; }
    public MarkerManager.Collection getClusterMarkerCollection() { return clusterMarkers; }

    public ClusterRenderer<T> getRenderer() { return renderer; }
    /**
     * Only swaps the renderer; the real one clears both collections, passes the listeners to the
     * new renderer and re-clusters.
     */
    public void setRenderer(ClusterRenderer<T> renderer) { this.renderer = renderer; }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        renderer.setOnClusterItemInfoWindowClickListener(listener);
    }

    public void addItem(T item) { items.add(item); }
    public void clearItems() { items.clear(); }

    /**
     * Runs at once on the caller's thread over fixed screen cells, whereas the real manager
     * clusters by distance on a background task.
     */
    public void cluster() {
        double cell = CELL_PIXELS / (256 * Math.pow(2, map.getCameraPosition().zoom));
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            if (p == null) continue;
            double y = 0.5 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(p.latitude) / 2)) / (2 * Math.PI);
            String key = (long) Math.floor((p.longitude / 360 + 0.5) / cell) + ":" + (long) Math.floor(y / cell);
            List<T> list = cells.get(key);
            if (list == null) cells.put(key, list = new ArrayList<>());
            list.add(item);
        }
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (List<T> list : cells.values()) clusters.add(new Group<>(list));
        renderer.onClustersChanged(clusters);
    }

    @Override public void onCameraIdle() { cluster(); }
    @Override public boolean onMarkerClick(Marker marker) { return markerManager.onMarkerClick(marker); }
    @Override public void onInfoWindowClick(Marker marker) { markerManager.onInfoWindowClick(marker); }

    private static final class Group<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;

        Group(List<T> items) { this.items = items; }

        /**
         * The mean of the items' positions; the real algorithm places a cluster at the item it
         * grew from.
         */
        @Override public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override public Collection<T> getItems() { return items; }
        @Override public int getSize() { return items.size(); }
    }
}
