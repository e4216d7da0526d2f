package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Ten click callbacks, one per tool: layout, filter, frame, color, sticker, text, crop, add photo,
 * blur and share.
 */
public interface OnToolsMasterBottom {
    void OnLayoutClick();

    void OnFilterClick();

    void OnFrameClick();

    void OnColorClick();

    void OnStickerClick();

    void OnTextClick();

    void OnCropClick();

    void OnAddPhotoClick();

    void OnBlurClick();

    void OnShareClick();
}
