package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Five touch-event callbacks, for down, up, move, move-out and click; each receives an AndEngine
 * AnimatedSprite and returns an AnimatedSprite.
 */
public interface IButtonAnimatedSprite {
    AnimatedSprite onDown(AnimatedSprite p_animatedSprite);

    AnimatedSprite onUp(AnimatedSprite p_animatedSprite);

    AnimatedSprite onMove(AnimatedSprite p_animatedSprite);

    AnimatedSprite onMoveOut(AnimatedSprite p_animatedSprite);

    AnimatedSprite onClick(AnimatedSprite p_animatedSprite);
}
