package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Reports which color item was clicked, by its position.
 */
public interface OnListColor {
    void OnItemColorClick(int position);
}
