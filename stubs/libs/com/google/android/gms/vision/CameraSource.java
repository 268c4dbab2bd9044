// Stand-in for play-services-vision's CameraSource: no camera under Robolectric; while started,
// codes a run hands to BarcodeDetector.scan reach the detector.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;
import java.io.IOException;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;

    private final Detector<?> detector;
    private boolean started;

    private CameraSource(Detector<?> detector) { this.detector = detector; }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) { this.detector = detector; }
        /**
         * These settings are ignored; build keeps only the detector.
         */
        public Builder setFacing(int facing) { return this; }
        public Builder setRequestedFps(float fps) { return this; }
        public Builder setRequestedPreviewSize(int width, int height) { return this; }
        public Builder setAutoFocusEnabled(boolean enabled) { return this; }
        public CameraSource build() { return new CameraSource(detector); }
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        // Opens no camera and never throws; it only marks the source started.
        started = true;
        return this;
    }

    public void stop() { started = false; }

    public void release() {
        stop();
        detector.release();
    }

    public boolean isStarted() { return started; }
}
