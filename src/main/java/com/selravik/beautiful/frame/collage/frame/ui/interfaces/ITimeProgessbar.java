package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Single callback, endTimeAttach, invoked when a timed attach ends.
 */
public interface ITimeProgessbar {
    void endTimeAttach();
}
