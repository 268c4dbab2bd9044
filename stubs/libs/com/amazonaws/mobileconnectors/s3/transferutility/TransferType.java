// Stand-in for aws-android-sdk-s3's TransferType.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferType { UPLOAD, DOWNLOAD, ANY }
