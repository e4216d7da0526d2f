package com.selravik.beautiful.frame.collage.frame.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * A frame category: its names, its folder on the server, how many frames it holds and which grid
 * style each range of frames uses. It travels in an Intent extra.
 */
public class PhotoFrames implements Serializable {
    private String nameEn;
    private String nameVi;
    private String nameFolder;
    private int totalFrame;
    private List<DefineFrameForFrame> defineFrame;
    private int positionClick;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameVi() {
        return nameVi;
    }

    public String getNameFolder() {
        return nameFolder;
    }

    public int getTotalFrame() {
        return totalFrame;
    }

    public List<DefineFrameForFrame> getDefineFrame() {
        return defineFrame;
    }

    public void setPositionClick(int positionClick) {
        this.positionClick = positionClick;
    }
}
