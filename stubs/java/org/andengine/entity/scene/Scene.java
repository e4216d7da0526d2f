// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): the root of the scene tree.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

public class Scene extends Entity {

    public Scene() {
        super(0, 0);
    }
}
