package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

import org.andengine.entity.sprite.Sprite;

/**
 * Sprite editing events: move a photo up or down in the frame, select, scale up, reload or
 * double-click a sprite with its item index, or delete it.
 */
public interface OnSetSpriteForTools {
    void OnPhotoUpPhotoFrame();

    void OnPhotoDownPhotoFrame();

    void onSetSpriteForTools(Sprite mSprite, int indexItem);

    void onScaleUp(Sprite mSprite, int indexItem);

    void onDeleteSprite();

    void onReload(Sprite mSprite, int indexItem);

    void onDoubleClick(Sprite mSprite, int indexItem);
}
