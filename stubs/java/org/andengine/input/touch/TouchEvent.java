// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): a touch at a point of the scene.
package org.andengine.input.touch;

public class TouchEvent {
}
