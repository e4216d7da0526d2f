package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Two hooks on an object, one to load resources and one to attach.
 */
public interface OnBaseObjectMainActivity {
    void onLoadResource();

    void onAttach();
}
