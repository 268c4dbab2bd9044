// Stand-in for aws-android-sdk-s3's TransferState (the states the app reads).
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState { WAITING, IN_PROGRESS, PAUSED, COMPLETED, FAILED }
