// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): rendering settings; nothing is drawn here.
package org.andengine.engine.options;

public class RenderOptions {

    public void setDithering(boolean dithering) {
    }

    public void setMultiSampling(boolean multiSampling) {
    }
}
