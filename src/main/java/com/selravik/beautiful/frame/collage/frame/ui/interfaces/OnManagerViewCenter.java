package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Single callback asking the listener to hide the center view.
 */
public interface OnManagerViewCenter {
    void onHideViewCenter();
}
