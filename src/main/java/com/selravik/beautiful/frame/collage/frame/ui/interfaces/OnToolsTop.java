package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Two click callbacks for the top tools: back and save.
 */
public interface OnToolsTop {
    void OnBackClick();

    void OnSaveClick();
}
