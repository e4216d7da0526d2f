package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Values passed with data through ICommunicateActivity.onPassDataToActivity to say where it goes.
 */
public enum Redirect {
    NONE,
    FRAME_CATEGORY_CLICK,
    PHOTO_FRAME_ITEM_CLICK
}
