// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt).
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
    void onTimePassed(TimerHandler timerHandler);
}
