package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Two notifications, one for having no items and one for an added item.
 */
public interface IUndo {
    void noItem();

    void addItem();
}
