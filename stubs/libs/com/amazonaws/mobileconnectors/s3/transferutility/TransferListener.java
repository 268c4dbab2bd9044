// Stand-in for aws-android-sdk-s3's TransferListener (Java, so that Kotlin overrides taking
// TransferState or TransferState? both compile).
package com.amazonaws.mobileconnectors.s3.transferutility;

public interface TransferListener {
    void onStateChanged(int id, TransferState state);
    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);
    void onError(int id, Exception ex);
}
