// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): how the engine is set up.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final RenderOptions mRenderOptions = new RenderOptions();

    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy resolutionPolicy, Camera camera) {
    }

    public RenderOptions getRenderOptions() {
        return mRenderOptions;
    }
}
