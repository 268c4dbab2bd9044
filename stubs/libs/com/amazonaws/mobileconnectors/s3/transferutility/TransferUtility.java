// Stand-in for aws-android-sdk-s3's TransferUtility: uploads (PUT) and downloads (GET) go to the
// backend replacement's file store over plain HTTP (see AmazonS3Client.url) on a background
// thread; records live for the process, as the SDK's transfer database would.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each transfer runs as one HTTP request on a shared daemon thread pool, and both the records and
 * the id counter are static, so every instance shares them.
 */
public class TransferUtility {
    private static final Map<Integer, TransferObserver> records = new ConcurrentHashMap<>();
    private static final AtomicInteger lastId = new AtomicInteger();
    private static final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "transfer-utility");
        t.setDaemon(true);
        return t;
    });

    private final String defaultBucket;

    private TransferUtility(String defaultBucket) { this.defaultBucket = defaultBucket; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private String defaultBucket;

        /**
         * The client and context are ignored here; the SDK's builder keeps both and transfers
         * through that client, and its build rejects a missing one.
         */
        public Builder s3Client(AmazonS3 s3) { return this; }
        public Builder context(Context context) { return this; }
        public Builder defaultBucket(String bucket) { defaultBucket = bucket; return this; }
        public TransferUtility build() { return new TransferUtility(defaultBucket); }
    }

    public TransferObserver upload(String bucket, String key, File file) {
        return start(new TransferObserver(lastId.incrementAndGet(), TransferType.UPLOAD, bucket(bucket), key, file));
    }

    public TransferObserver download(String bucket, String key, File file) {
        return start(new TransferObserver(lastId.incrementAndGet(), TransferType.DOWNLOAD, bucket(bucket), key, file));
    }

    private String bucket(String bucket) { return bucket != null ? bucket : defaultBucket; }

    public TransferObserver getTransferById(int id) { return records.get(id); }

    public List<TransferObserver> getTransfersWithType(TransferType type) {
        List<TransferObserver> out = new ArrayList<>();
        for (TransferObserver o : records.values()) {
            if (type == TransferType.ANY || o.type == type) out.add(o);
        }
        return out;
    }

    public List<TransferObserver> getTransfersWithTypeAndState(TransferType type, TransferState state) {
        List<TransferObserver> out = new ArrayList<>();
        for (TransferObserver o : getTransfersWithType(type)) {
            if (o.getState() == state) out.add(o);
        }
        return out;
    }

    public boolean pause(int id) {
        TransferObserver o = records.get(id);
        if (o == null || o.getState() == TransferState.COMPLETED || o.getState() == TransferState.FAILED) return false;
        o.pauseRequested = true;
        return true;
    }

    public TransferObserver resume(int id) {
        TransferObserver o = records.get(id);
        // Resume here starts over from the first byte, re-sending an upload and rewriting a
        // download's file, unlike the SDK, which can continue a download from the bytes already
        // written.
        if (o != null && o.getState() == TransferState.PAUSED) start(o);
        return o;
    }

    public boolean deleteTransferRecord(int id) {
        TransferObserver o = records.remove(id);
        if (o != null) o.pauseRequested = true;
        return o != null;
    }

    private TransferObserver start(final TransferObserver o) {
        records.put(o.getId(), o);
        o.pauseRequested = false;
        o.changeState(TransferState.WAITING);
        workers.execute(() -> run(o));
        return o;
    }

    private static void run(TransferObserver o) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) AmazonS3Client.url(o.bucket, o.key).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            o.changeState(TransferState.IN_PROGRESS);
            boolean done;
            if (o.type == TransferType.UPLOAD) {
                long total = o.file.length();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                // Every upload here is a single PUT of the whole file, whereas the SDK splits
                // large files into multipart uploads.
                c.setFixedLengthStreamingMode(total);
                try (InputStream in = new FileInputStream(o.file); OutputStream out = c.getOutputStream()) {
                    done = copy(o, in, out, total);
                }
                if (done) check(c);
            } else {
                check(c);
                long total = c.getContentLengthLong();
                File dir = o.file.getAbsoluteFile().getParentFile();
                if (dir != null) dir.mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(o.file)) {
                    done = copy(o, in, out, total);
                }
            }
            o.changeState(done ? TransferState.COMPLETED : TransferState.PAUSED);
        } catch (Exception e) {
            // a pause cuts an upload short, which the connection reports as an error
            if (o.pauseRequested) o.changeState(TransferState.PAUSED); else o.fail(e);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private static void check(HttpURLConnection c) throws IOException {
        int code = c.getResponseCode();
        if (code / 100 != 2) throw new IOException(c.getRequestMethod() + " " + c.getURL() + ": HTTP " + code);
    }

    /** Copies in chunks, reporting progress; false when a pause stopped it. */
    private static boolean copy(TransferObserver o, InputStream in, OutputStream out, long total) throws IOException {
        byte[] buffer = new byte[8192];
        long sent = 0;
        o.progress(0, total);
        for (int n; (n = in.read(buffer)) != -1; ) {
            if (o.pauseRequested) return false;
            out.write(buffer, 0, n);
            sent += n;
            o.progress(sent, Math.max(total, sent));
        }
        return true;
    }
}
