// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): a part of a texture atlas holding one image.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
