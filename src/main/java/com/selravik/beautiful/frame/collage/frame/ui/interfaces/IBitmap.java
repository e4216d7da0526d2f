/*
 * Callback that receives a finished Bitmap through onCompleted.
 */
package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bitmap);
}
