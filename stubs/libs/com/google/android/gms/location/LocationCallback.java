// Stand-in for play-services-location's LocationCallback (Java, so that Kotlin overrides taking
// LocationResult or LocationResult? both compile).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
