// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): a node of the scene tree.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float x, float y);

    IEntity getParent();

    void setParent(IEntity parent);

    void attachChild(IEntity child);

    boolean detachChild(IEntity child);

    boolean detachSelf();

    int getChildCount();

    IEntity getChildByIndex(int index);

    boolean isVisible();

    void setVisible(boolean visible);

    float getAlpha();

    void setAlpha(float alpha);

    void registerUpdateHandler(IUpdateHandler handler);

    void registerEntityModifier(IEntityModifier modifier);

    void onUpdate(float secondsElapsed);
}
