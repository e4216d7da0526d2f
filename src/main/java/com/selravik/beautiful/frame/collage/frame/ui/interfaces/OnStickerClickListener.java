package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Reports a clicked sticker as an untyped object plus its position.
 */
public interface OnStickerClickListener {
    void onStickerClick(Object obj, int position);
}
