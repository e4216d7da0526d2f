// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): a change applied to an entity over engine time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    void onUpdate(float secondsElapsed, IEntity entity);

    boolean isFinished();
}
