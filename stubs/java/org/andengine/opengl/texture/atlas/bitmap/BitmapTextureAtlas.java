// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): a texture that images
// are loaded into; with no GL here, unloading has nothing to free.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {

    public BitmapTextureAtlas(int width, int height) {
    }

    public void unload() {
    }
}
