// Stand-in for android-maps-utils' DefaultClusterRenderer: a group of at least four items is one
// marker (a coloured circle with the count), smaller groups are one marker per item.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final ClusterManager<T> clusterManager;
    private final Map<Marker, T> itemsByMarker = new HashMap<>();
    private ClusterManager.OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;

    /**
     * The context and map are ignored here.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
        clusterManager.getMarkerCollection().setOnInfoWindowClickListener(marker -> {
            T item = itemsByMarker.get(marker);
            if (item != null && itemInfoWindowClickListener != null) itemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        });
    }

    protected int getColor(int clusterSize) {
        float hue = Math.max(0f, 220f - Math.min(clusterSize, 300) * 220f / 300f);
        return Color.HSVToColor(new float[] {hue, 1f, .6f});
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) { return cluster.getSize() >= 4; }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {}

    @Override
    public void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<T> listener) {
        itemInfoWindowClickListener = listener;
    }

    /**
     * Markers change at once; the real renderer works out changes off the main thread and animates
     * them.
     */
    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // An item still drawn on its own keeps its marker (and an open info window), as the real one does.
        Map<T, Marker> kept = new HashMap<>();
        for (Map.Entry<Marker, T> e : itemsByMarker.entrySet()) kept.put(e.getValue(), e.getKey());
        clusterManager.getClusterMarkerCollection().clear();
        itemsByMarker.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                clusterManager.getClusterMarkerCollection().addMarker(new MarkerOptions()
                        .position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.fromBitmap(clusterIcon(cluster.getSize()))));
                continue;
            }
            for (T item : cluster.getItems()) {
                Marker marker = kept.remove(item);
                if (marker != null) {
                    itemsByMarker.put(marker, item);
                    continue;
                }
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                if (item.getTitle() != null) options.title(item.getTitle());
                if (item.getSnippet() != null) options.snippet(item.getSnippet());
                onBeforeClusterItemRendered(item, options);
                itemsByMarker.put(clusterManager.getMarkerCollection().addMarker(options), item);
            }
        }
        for (Marker stale : kept.values()) clusterManager.getMarkerCollection().remove(stale);
    }

    /**
     * A fixed 64-pixel icon with the exact count; the real renderer scales with screen density and
     * shows counts of ten or more as buckets such as 10+ or 50+.
     */
    private Bitmap clusterIcon(int size) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getColor(size));
        canvas.drawCircle(32, 32, 30, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(size), 32, 40, paint);
        return bitmap;
    }
}
