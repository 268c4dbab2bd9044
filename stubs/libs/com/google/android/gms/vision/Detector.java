// Stand-in for play-services-vision's Detector: hands detections to the Processor the app sets.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public interface Processor<T> {
        void release();
        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) { this.items = items; }

        public SparseArray<T> getDetectedItems() { return items; }
    }

    public void setProcessor(Processor<T> processor) { this.processor = processor; }

    public boolean isOperational() { return true; }

    public void release() {
        if (processor != null) processor.release();
        processor = null;
    }

    /** Hands items found in a frame to the processor, as the camera pipeline does. */
    protected void deliver(SparseArray<T> items) {
        if (processor != null) processor.receiveDetections(new Detections<>(items));
    }
}
