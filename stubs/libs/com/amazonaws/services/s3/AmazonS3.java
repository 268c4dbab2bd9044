// Stand-in for aws-android-sdk-s3's AmazonS3 interface (the calls the app makes).
package com.amazonaws.services.s3;

import com.amazonaws.services.s3.model.ObjectMetadata;

public interface AmazonS3 {
    ObjectMetadata getObjectMetadata(String bucketName, String key);
    boolean doesBucketExist(String bucketName);
}
