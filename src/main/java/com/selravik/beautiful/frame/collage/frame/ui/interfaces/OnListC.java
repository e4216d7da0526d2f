package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Reports the position of a clicked filter item.
 */
public interface OnListC {
    void OnItemFilterClick(int position);
}
