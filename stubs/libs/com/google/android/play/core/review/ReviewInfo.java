// Stand-in for Play in-app review's ReviewInfo.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {}
}
