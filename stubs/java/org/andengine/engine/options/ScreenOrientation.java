// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt).
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_FIXED,
    PORTRAIT_FIXED
}
