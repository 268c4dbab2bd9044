// Stand-in for aws-android-sdk-s3's ObjectMetadata: what a HEAD on the store tells.
package com.amazonaws.services.s3.model;

public class ObjectMetadata {
    private final String eTag;
    private final long contentLength;

    public ObjectMetadata(String eTag, long contentLength) {
        this.eTag = eTag;
        this.contentLength = contentLength;
    }

    public String getETag() { return eTag; }
    public long getContentLength() { return contentLength; }
}
