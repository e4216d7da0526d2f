package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

import android.graphics.Bitmap;

/**
 * Result of loading an image from a URL: a Bitmap on success, or onFail.
 */
public interface OnLoadImageFromURL {
    void onCompleted(Bitmap bm);

    void onFail();
}
