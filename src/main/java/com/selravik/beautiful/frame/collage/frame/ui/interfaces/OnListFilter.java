package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Reports which filter item was clicked, by its position.
 */
public interface OnListFilter {
    void OnItemFilterClick(int position);
}
