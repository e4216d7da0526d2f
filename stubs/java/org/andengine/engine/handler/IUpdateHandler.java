// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): work done on every tick of the engine.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);
}
