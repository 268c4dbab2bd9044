// Stand-in for android-maps-utils' ClusterItem (Java, so that nullable Kotlin overrides compile).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
    String getTitle();
    String getSnippet();
}
