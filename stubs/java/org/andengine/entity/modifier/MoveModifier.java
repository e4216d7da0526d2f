// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): moves an entity in a straight line over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
    private final float mFromX;
    private final float mToX;
    private final float mFromY;
    private final float mToY;

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
        super(duration);
        mFromX = fromX;
        mToX = toX;
        mFromY = fromY;
        mToY = toY;
    }

    @Override
    protected void onApply(float progress, IEntity entity) {
        entity.setPosition(mFromX + (mToX - mFromX) * progress, mFromY + (mToY - mFromY) * progress);
    }
}
