// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): the visible part of the scene.
package org.andengine.engine.camera;

public class Camera {

    public Camera(float x, float y, float width, float height) {
    }
}
