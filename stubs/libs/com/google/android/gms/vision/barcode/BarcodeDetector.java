// Stand-in for play-services-vision's BarcodeDetector. With no camera, a run hands a scanned code
// in through scan(), which reaches the processor of every detector not yet released.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;
import com.google.android.gms.vision.Detector;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BarcodeDetector extends Detector<Barcode> {
    private static final List<BarcodeDetector> live = new CopyOnWriteArrayList<>();
    private final int formats;

    private BarcodeDetector(int formats) { this.formats = formats; }

    public static class Builder {
        private int formats;

        public Builder(Context context) {}
        public Builder setBarcodeFormats(int formats) { this.formats = formats; return this; }

        public BarcodeDetector build() {
            BarcodeDetector detector = new BarcodeDetector(formats);
            live.add(detector);
            return detector;
        }
    }

    @Override public void release() {
        live.remove(this);
        super.release();
    }

    /** A code seen by the camera: delivered to the live detectors that accept its format. */
    public static void scan(int format, String value) {
        for (BarcodeDetector d : live) {
            if (d.formats == Barcode.ALL_FORMATS || (d.formats & format) != 0) {
                SparseArray<Barcode> items = new SparseArray<>();
                items.append(0, new Barcode(format, value));
                d.deliver(items);
            }
        }
    }
}
