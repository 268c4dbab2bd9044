// Stand-in for aws-android-sdk-core's AWSCredentialsProvider (type only: the backend replacement
// needs no credentials).
package com.amazonaws.auth;

public interface AWSCredentialsProvider {}
