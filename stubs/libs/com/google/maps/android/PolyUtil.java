// Stand-in for android-maps-utils' PolyUtil: whether a point lies inside a polygon.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;

public final class PolyUtil {
    private PolyUtil() {}

    /**
     * Ray casting over latitude/longitude, with longitudes taken relative to the point so that
     * polygons across the antimeridian work. Edges are straight in latitude/longitude whether or
     * not {@code geodesic} is set, which matches the sphere closely for areas of city size.
     */
    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        int n = polygon.size();
        if (n == 0) return false;
        boolean inside = false;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            double yi = polygon.get(i).latitude, yj = polygon.get(j).latitude;
            double xi = wrap(polygon.get(i).longitude - point.longitude);
            double xj = wrap(polygon.get(j).longitude - point.longitude);
            if ((yi > point.latitude) != (yj > point.latitude)) {
                double x = xi + (point.latitude - yi) * (xj - xi) / (yj - yi);
                if (x > 0) inside = !inside;
            }
        }
        return inside;
    }

    private static double wrap(double lng) {
        return ((lng + 180) % 360 + 360) % 360 - 180;
    }
}
