/*
 * Pairs an S3 transfer's observer with the view tied to it.
 */
package mx.evrirel.android.awsclient

import android.view.View

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver

class DownloadModel (
    val transferObserver: TransferObserver,
    val view: View
)
