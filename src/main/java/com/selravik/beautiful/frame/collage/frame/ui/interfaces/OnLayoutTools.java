package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Tool actions: show or hide the bottom tools, zoom, rotate, flip both ways and change photo; zoom
 * and rotate also take a touchControl value.
 */
public interface OnLayoutTools {
    void OnShowHideLayoutToolsBottom(int state);

    void OnZoomIn(int touchControl);

    void OnZoomOut(int touchControl);

    void OnRotateL(int touchControl);

    void OnRotate360(int touchControl);

    void OnRotateR(int touchControl);

    void OnFlipH();

    void OnFlipV();

    void OnChangePhoto();
}
