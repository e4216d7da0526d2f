// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): calls back each time its interval of engine time has passed, once or repeatedly.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mInterval;
    private final boolean mRepeating;
    private final ITimerCallback mCallback;
    private float mElapsed;
    private boolean mDone;

    public TimerHandler(float interval, boolean repeating, ITimerCallback callback) {
        mInterval = interval;
        mRepeating = repeating;
        mCallback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        mElapsed += secondsElapsed;
        while (!mDone && mElapsed >= mInterval) {
            mElapsed -= mInterval;
            mDone = !mRepeating;
            mCallback.onTimePassed(this);
        }
    }
}
