// Stand-in for play-services-maps' OnMapReadyCallback (Java, so that Kotlin overrides taking
// GoogleMap or GoogleMap? both compile).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
