// Stand-in for aws-android-sdk-s3's TransferObserver: one transfer's record; its listeners hear
// of state, progress and errors on the main looper.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners here are called on the main looper from posted tasks, while getState and the byte
 * counts change at once on the worker thread, so a getter can run ahead of the callbacks.
 */
public class TransferObserver {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final int id;
    final TransferType type;
    final String bucket;
    final String key;
    final File file;
    private final List<TransferListener> listeners = new CopyOnWriteArrayList<>();
    private volatile TransferState state = TransferState.WAITING;
    private volatile long bytesTotal;
    private volatile long bytesTransferred;
    volatile boolean pauseRequested;

    TransferObserver(int id, TransferType type, String bucket, String key, File file) {
        this.id = id;
        this.type = type;
        this.bucket = bucket;
        this.key = key;
        this.file = file;
    }

    public void setTransferListener(TransferListener listener) {
        listeners.clear();
        if (listener != null) listeners.add(listener);
    }

    public int getId() { return id; }
    public String getBucket() { return bucket; }
    public String getKey() { return key; }
    public String getAbsoluteFilePath() { return file.getAbsolutePath(); }
    public TransferState getState() { return state; }
    public long getBytesTotal() { return bytesTotal; }
    public long getBytesTransferred() { return bytesTransferred; }

    void changeState(TransferState newState) {
        state = newState;
        main.post(() -> {
            for (TransferListener l : listeners) l.onStateChanged(id, newState);
        });
    }

    void progress(long transferred, long total) {
        bytesTransferred = transferred;
        bytesTotal = total;
        main.post(() -> {
            for (TransferListener l : listeners) l.onProgressChanged(id, transferred, total);
        });
    }

    void fail(Exception e) {
        main.post(() -> {
            for (TransferListener l : listeners) l.onError(id, e);
        });
        changeState(TransferState.FAILED);
    }
}
