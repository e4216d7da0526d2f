// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): a texture that images are loaded into; unloading frees it.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
    private final int mWidth;
    private final int mHeight;
    private boolean mLoaded = true;

    public BitmapTextureAtlas(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void unload() {
        mLoaded = false;
    }
}
