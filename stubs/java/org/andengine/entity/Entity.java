// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): position, colour, alpha, rotation, visibility, children, update handlers and modifiers. Each
// tick runs its handlers and modifiers, then its children's.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {
    private final List<IEntity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mModifiers = new ArrayList<>();
    private IEntity mParent;
    private float mX;
    private float mY;
    private float mRotation;
    private boolean mVisible = true;
    private Color mColor = new Color(1, 1, 1, 1);
    private float mAlpha = 1;

    public Entity(float x, float y) {
        mX = x;
        mY = y;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public Color getColor() {
        return mColor;
    }

    public void setColor(Color color) {
        mColor = color;
        mAlpha = color.getAlpha();
    }

    public void setColor(float red, float green, float blue, float alpha) {
        setColor(new Color(red, green, blue, alpha));
    }

    @Override
    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(IEntity parent) {
        mParent = parent;
    }

    @Override
    public void attachChild(IEntity child) {
        // Unlike AndEngine, whose attachChild throws an IllegalStateException when the child
        // already has a parent, this stub first detaches the child from its current parent and
        // then attaches it here.
        child.detachSelf();
        mChildren.add(child);
        child.setParent(this);
    }

    @Override
    public boolean detachChild(IEntity child) {
        if (!mChildren.remove(child)) {
            return false;
        }
        child.setParent(null);
        return true;
    }

    @Override
    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    @Override
    public int getChildCount() {
        return mChildren.size();
    }

    @Override
    public IEntity getChildByIndex(int index) {
        return mChildren.get(index);
    }

    @Override
    public void registerUpdateHandler(IUpdateHandler handler) {
        mUpdateHandlers.add(handler);
    }

    @Override
    public void registerEntityModifier(IEntityModifier modifier) {
        mModifiers.add(modifier);
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.onUpdate(secondsElapsed);
        }
        for (IEntityModifier modifier : new ArrayList<>(mModifiers)) {
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished()) {
                mModifiers.remove(modifier);
            }
        }
        for (IEntity child : new ArrayList<>(mChildren)) {
            child.onUpdate(secondsElapsed);
        }
    }
}
