package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Reports a clicked frame item with both its path and its position.
 */
public interface OnListFrame {
    void OnItemFrameClick(String path, int position);
}
