// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): a region as large as the image loaded into it.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
    private final BitmapTextureAtlas mAtlas;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(BitmapTextureAtlas atlas, float width, float height) {
        mAtlas = atlas;
        mWidth = width;
        mHeight = height;
    }

    public BitmapTextureAtlas getAtlas() {
        return mAtlas;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }
}
