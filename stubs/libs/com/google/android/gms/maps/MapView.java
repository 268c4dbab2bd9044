// Stand-in for play-services-maps' MapView: a plain View that draws its GoogleMap's areas,
// lines and markers on a Mercator projection around the camera, and hands the map to
// getMapAsync callbacks.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /**
     * These lifecycle calls do nothing here, while the library's MapView needs them forwarded to
     * create and run the map.
     */
    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onLowMemory() {}
    public void onSaveInstanceState(Bundle outState) {}

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private static PointF world(LatLng p) {
        double siny = Math.sin(Math.toRadians(p.latitude));
        siny = Math.max(-0.9999, Math.min(0.9999, siny));
        return new PointF((float) (256 * (0.5 + p.longitude / 360)),
                (float) (256 * (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI))));
    }

    private PointF screen(LatLng p) {
        double scale = Math.pow(2, map.camera.zoom);
        PointF w = world(p), c = world(map.camera.target);
        int cx = (getWidth() + map.padding[0] - map.padding[2]) / 2;
        int cy = (getHeight() + map.padding[1] - map.padding[3]) / 2;
        return new PointF((float) (cx + (w.x - c.x) * scale), (float) (cy + (w.y - c.y) * scale));
    }

    CameraPosition fit(LatLngBounds bounds, int padding) {
        PointF sw = world(bounds.southwest), ne = world(bounds.northeast);
        float dx = Math.max(Math.abs(ne.x - sw.x), 1e-6f), dy = Math.max(Math.abs(sw.y - ne.y), 1e-6f);
        int w = getWidth() - map.padding[0] - map.padding[2] - 2 * padding;
        int h = getHeight() - map.padding[1] - map.padding[3] - 2 * padding;
        // With no room, for example before layout, this gives zoom 2, where the library throws
        // IllegalStateException for such an update.
        float zoom = w > 0 && h > 0 ? (float) (Math.log(Math.min(w / dx, h / dy)) / Math.log(2)) : 2f;
        return new CameraPosition(bounds.getCenter(), Math.max(0f, Math.min(21f, zoom)));
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.mapType == GoogleMap.MAP_TYPE_NONE) return;
        // A plain background is painted here instead of map tiles.
        canvas.drawColor(Color.rgb(232, 232, 226));
        for (Polygon polygon : map.polygons) {
            Path path = path(polygon.getPoints(), true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        for (Polyline line : map.polylines) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getWidth());
            paint.setColor(line.getColor());
            canvas.drawPath(path(line.getPoints(), false), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) continue;
            PointF p = screen(marker.getPosition());
            Bitmap icon = null;
            if (marker.getIcon() != null) {
                icon = marker.getIcon().getBitmap();
                if (icon == null && marker.getIcon().getResourceId() != 0) {
                    icon = BitmapFactory.decodeResource(getResources(), marker.getIcon().getResourceId());
                }
            }
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 12f, paint);
            }
        }
    }

    private Path path(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = screen(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }
}
