/*
 * Loads a chosen image as the live wallpaper's background sprite and scrolls it sideways as the
 * wallpaper offset changes. The sprite fills the screen height, or is widened to at least the
 * screen width when the image is too narrow. Until reloadBackground has attached a sprite,
 * mSpriteBG is null and onOffsetsChanged does nothing. Each reload unloads and clears the atlases
 * from the previous load, removes the old sprite, then builds a new one.
 */
package com.selravik.beautiful.frame.collage.frame.ui.livewallpaper;

import base.libs.andengine.ConfigScreen;

import dg.baselivewallpaperandengine.BaseObjectLibsWallpaper;
import dg.baselivewallpaperandengine.ConfigLibsWallpaper;
import dg.baselivewallpaperandengine.MainBaseLiveWallpaperService;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Background extends BaseObjectLibsWallpaper {
    ITextureRegion bgTTR;
    /**
     * How far the sprite extends past the screen's right edge, which is the largest leftward
     * shift; it stays 0 until a texture loads.
     */
    float w_scroll = 0;
    Sprite mSpriteBG = null;

    public Background(MainBaseLiveWallpaperService pMainBaseLiveWallpaperService) {
        super(pMainBaseLiveWallpaperService);
    }

    public void reloadBackground(Rectangle mRectangleBg, String path) {

        if (mListBitmapTextureAtlas != null) {
            for (BitmapTextureAtlas mBitmapTextureAtlas : mListBitmapTextureAtlas) {
                // Frees the textures of the previous background before the new image is loaded
                // into the same list.
                mBitmapTextureAtlas.unload();
            }
            mListBitmapTextureAtlas.clear();
        }
        if (mSpriteBG != null)
            mMainBaseLiveWallpaperService.removeEntity(mSpriteBG);
        bgTTR = mMainBaseLiveWallpaperService.loadTextureRegion(path, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mListBitmapTextureAtlas);
        if (bgTTR != null) {
            // height starts at screen height and width keeps the texture's aspect.
            float height = ConfigLibsWallpaper.CAMERA_HEIGHT_REAL;
            float width = bgTTR.getWidth() * height / bgTTR.getHeight();
            // Too narrow to scroll, so widen to screen width plus 100 and recompute height.
            // Example: 1000x2000 texture on 1080x1920 gives 960, so width=1180, height=2360.
            if (width < ConfigLibsWallpaper.CAMERA_WIDTH_REAL) {
                width = ConfigLibsWallpaper.CAMERA_WIDTH_REAL + 100;
                height = bgTTR.getHeight() * width / bgTTR.getWidth();
            }
            scaleX = width / bgTTR.getWidth();
            scaleY = height / bgTTR.getHeight();
            // With the widened example above, width 1180 on a 1080 screen leaves 100 px to scroll.
            w_scroll = width - ConfigLibsWallpaper.CAMERA_WIDTH_REAL;
            mSpriteBG = new Sprite(0, 0, width, height, bgTTR, mVertexBufferObjectManager);
            mRectangleBg.attachChild(mSpriteBG);
        }
    }

    float scaleX = 0;
    float scaleY = 0;

    public void onOffsetsChanged(float pXOffset) {
        // pXOffset runs from 0 to 1, so an offset of 0.5 with w_scroll 100 moves the sprite 50 px
        // left.
        float x = w_scroll * pXOffset;
        if (mSpriteBG != null) {
            mSpriteBG.setPosition(-x, mSpriteBG.getY());
        }
    }
}
