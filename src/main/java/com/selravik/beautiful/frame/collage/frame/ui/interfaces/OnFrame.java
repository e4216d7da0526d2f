package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Reports a clicked frame item by its position.
 */
public interface OnFrame {
    void onItemFrameClick(int position);
}
