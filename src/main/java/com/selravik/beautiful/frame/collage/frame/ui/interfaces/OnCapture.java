package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Result of a capture: onSuccess receives an image path, and onFail reports failure.
 */
public interface OnCapture {
    void onSuccess(String imagePath);

    void onFail();
}
