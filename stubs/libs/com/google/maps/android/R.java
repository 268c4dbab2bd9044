// Stand-in for android-maps-utils' R class: its id "webview" (layout amu_webview) is the app's
// id of the same name, as a non-namespaced R would give it.
package com.google.maps.android;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int webview = mx.evrirel.audimexico.R.id.webview;
    }
}
