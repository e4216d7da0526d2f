// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): keeps the camera's width to height ratio on screen.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

    public RatioResolutionPolicy(float width, float height) {
    }
}
