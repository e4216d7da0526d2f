// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): a colour with red, green, blue and alpha from 0 to 1.
package org.andengine.util.color;

public class Color {
    public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    private final float mRed;
    private final float mGreen;
    private final float mBlue;
    private final float mAlpha;

    public Color(float red, float green, float blue, float alpha) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
        mAlpha = alpha;
    }

    public float getAlpha() {
        return mAlpha;
    }
}
