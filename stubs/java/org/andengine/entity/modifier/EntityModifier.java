// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): a modifier that runs for a duration, applying its progress from 0 to 1, and then calls
// onModifierFinished once.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    private final float mDuration;
    private float mElapsed;
    private boolean mFinished;

    protected EntityModifier(float duration) {
        mDuration = duration;
    }

    protected abstract void onApply(float progress, IEntity entity);

    protected void onModifierFinished(IEntity entity) {
    }

    @Override
    public void onUpdate(float secondsElapsed, IEntity entity) {
        if (mFinished) {
            return;
        }
        mElapsed = Math.min(mDuration, mElapsed + secondsElapsed);
        onApply(mDuration <= 0 ? 1 : mElapsed / mDuration, entity);
        if (mElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished(entity);
        }
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }
}
