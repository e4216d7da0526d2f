package com.selravik.beautiful.frame.collage.frame.ui.model;

import java.io.Serializable;

/**
 * Frames start to end, both inclusive and numbered from 1, use grid style result.
 */
public class DefineFrameForFrame implements Serializable {
    public int start;
    public int end;
    public int result;
}
