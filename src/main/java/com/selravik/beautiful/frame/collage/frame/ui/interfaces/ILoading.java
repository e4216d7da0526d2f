package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

/**
 * Two completion callbacks, for showing and for closing a loading state.
 */
public interface ILoading {
    void showLoadingCompleted();

    void closeLoadingCompleted();
}
