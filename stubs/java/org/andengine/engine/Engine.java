// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): ticks the scene on the main looper about sixty times a second, with the time that passed since
// the last tick, so timers and modifiers follow the Android clock.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.entity.scene.Scene;

public class Engine {
    private static final long TICK_MILLIS = 16;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (mScene != null) {
                mScene.onUpdate((now - mLastTick) / 1000f);
            }
            mLastTick = now;
            mHandler.postDelayed(this, TICK_MILLIS);
        }
    };
    private Scene mScene;
    private long mLastTick;

    public void setScene(Scene scene) {
        mScene = scene;
    }

    public Scene getScene() {
        return mScene;
    }

    public void start() {
        stop();
        mLastTick = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }
}
