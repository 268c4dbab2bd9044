// Stand-in for aws-android-sdk-s3's AmazonS3Client: talks plain HTTP to the backend
// replacement's file store (http://<host>/s3/<bucket>/<key>, host from the system property
// stubs.backend.host, default 127.0.0.1:8765). Blocking, like the real client.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.s3.model.ObjectMetadata;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class AmazonS3Client implements AmazonS3 {
    /**
     * Ignores the credentials provider, where the real client signs each request with those
     * credentials.
     */
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {}

    /** The store's URL of an object (an empty key names the bucket itself). */
    public static URL url(String bucket, String key) throws IOException {
        String host = System.getProperty("stubs.backend.host", "127.0.0.1:8765");
        return new URL("http://" + host + "/s3/" + encode(bucket) + (key.isEmpty() ? "" : "/" + encode(key)));
    }

    private static String encode(String path) throws UnsupportedEncodingException {
        StringBuilder out = new StringBuilder();
        for (String segment : path.split("/", -1)) {
            if (out.length() > 0) out.append('/');
            out.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        return out.toString();
    }

    private static HttpURLConnection head(String bucket, String key) {
        try {
            HttpURLConnection c = (HttpURLConnection) url(bucket, key).openConnection();
            c.setRequestMethod("HEAD");
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            c.getResponseCode();
            return c;
        } catch (IOException e) {
            // Network failures surface as UncheckedIOException here, where the real client throws
            // AmazonClientException.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public ObjectMetadata getObjectMetadata(String bucketName, String key) {
        HttpURLConnection c = head(bucketName, key);
        try {
            int code = c.getResponseCode();
            // A non-2xx status gives IllegalStateException here, where the real client throws
            // AmazonS3Exception carrying the status.
            if (code / 100 != 2) throw new IllegalStateException("HEAD " + bucketName + "/" + key + ": HTTP " + code);
            String eTag = c.getHeaderField("ETag");
            if (eTag != null) eTag = eTag.replace("\"", "");
            return new ObjectMetadata(eTag, c.getContentLengthLong());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            c.disconnect();
        }
    }

    @Override
    public boolean doesBucketExist(String bucketName) {
        HttpURLConnection c = head(bucketName, "");
        try {
            int code = c.getResponseCode();
            if (code == 404) return false;
            if (code / 100 != 2) throw new IllegalStateException("HEAD " + bucketName + ": HTTP " + code);
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            c.disconnect();
        }
    }
}
