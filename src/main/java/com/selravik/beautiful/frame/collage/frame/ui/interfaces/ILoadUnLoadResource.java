/*
 * Paired hooks, one to load resources and one to unload them.
 */
package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

public interface ILoadUnLoadResource {
    void loadResource();

    void unLoadResource();
}
