package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Reports which layout item was clicked, by its position.
 */
public interface OnListLayout {
    void OnItemLayoutClick(int position);
}
