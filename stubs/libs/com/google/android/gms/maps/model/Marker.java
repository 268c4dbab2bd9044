// Stand-in for play-services-maps' Marker: a marker the map keeps; showInfoWindow builds the
// window from the map's InfoWindowAdapter.
package com.google.android.gms.maps.model;

import android.view.View;

public final class Marker {
    /** The map that owns a marker (implemented by GoogleMap). */
    public interface Owner {
        void remove(Marker marker);
        View showInfoWindow(Marker marker);
    }

    private final Owner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private Object tag;
    private View infoWindow;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void showInfoWindow() { infoWindow = owner.showInfoWindow(this); }
    public void hideInfoWindow() { infoWindow = null; }
    public boolean isInfoWindowShown() { return infoWindow != null; }
    /** The view last built for this marker's info window (null when hidden). */
    public View getInfoWindowView() { return infoWindow; }

    public void remove() { owner.remove(this); }
}
