// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): fades an entity from one alpha to another over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
    private final float mFromAlpha;
    private final float mToAlpha;

    public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
        super(duration);
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
    }

    @Override
    protected void onApply(float progress, IEntity entity) {
        entity.setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * progress);
    }
}
