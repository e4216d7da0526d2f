/*
 * Draws a star sprite at each touch on the wallpaper, fades it out over one second and then
 * removes it. The constructor loads the 64x64 star region once, and each addTouch reuses that
 * region for a new sprite attached to the given shape.
 */
package com.selravik.beautiful.frame.collage.frame.ui.livewallpaper;

import dg.baselivewallpaperandengine.BaseObjectLibsWallpaper;
import dg.baselivewallpaperandengine.MainBaseLiveWallpaperService;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A star shown where the wallpaper is touched. It fades out and then removes itself.
 */
public class StarEffects extends BaseObjectLibsWallpaper {
    private static final float DURATION_STAR = 1f;
    private ITextureRegion mStarTTR;

    public StarEffects(MainBaseLiveWallpaperService mBaseGameActivity, RectangularShape mRectangularShape) {
        super(mBaseGameActivity);
        mStarTTR = loadTextureRegion("live_wallpaper/", "star.png", 64, 64, mListBitmapTextureAtlas);
    }

    /**
     * The star is centred on the touch point.
     */
    public void addTouch(float pX, float pY, RectangularShape mRectangularShape) {
        // Subtracting half the region's size centres the sprite on the touch: a touch at (100,
        // 100) with a 64x64 region puts the top-left corner at (68, 68).
        final Sprite mSprite = new Sprite(pX - mStarTTR.getWidth() / 2, pY - mStarTTR.getHeight() / 2, mStarTTR, mVertexBufferObjectManager);
        mSprite.registerEntityModifier(new AlphaModifier(DURATION_STAR, 1, 0) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                // Removal runs only after the alpha reaches 0, so each finished star leaves the
                // scene.
                mMainBaseLiveWallpaperService.removeEntity(mSprite);
            }
        });
        mRectangularShape.attachChild(mSprite);
    }
}
