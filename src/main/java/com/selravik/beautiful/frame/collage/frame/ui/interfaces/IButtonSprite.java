package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

import org.andengine.entity.sprite.Sprite;

/**
 * Five touch-event callbacks (down, up, move, move-out, click), each taking and returning a
 * Sprite.
 */
public interface IButtonSprite {
    Sprite onDown(Sprite p_sprite);

    Sprite onUp(Sprite p_sprite);

    Sprite onMove(Sprite p_sprite);

    Sprite onMoveOut(Sprite p_sprite);

    Sprite onClick(Sprite p_sprite);
}
