package com.selravik.beautiful.frame.collage.frame.ui.model;

import com.selravik.beautiful.frame.collage.frame.AppUtils;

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

    /**
     * The English name for an "en" locale, the Vietnamese name otherwise.
     */
    public String getName() {
        return AppUtils.getCurrentLocale().equalsIgnoreCase("EN") ? nameEn : nameVi;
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

    public int getPositionClick() {
        return positionClick;
    }

    public void setPositionClick(int positionClick) {
        this.positionClick = positionClick;
    }

    /**
     * Returns the result of the first range whose start and end, both inclusive, contain
     * positionClick, or 0 if none does. For example, with ranges 1..4 giving 2 and 5..9 giving
     * 3, a positionClick of 5 gives 3.
     */
    public int getDefineStyle(int positionClick) {
        int result = 0;
        final int size = defineFrame.size();
        for (int i = 0; i < size; i++) {
            DefineFrameForFrame defineFrameForFrame = defineFrame.get(i);
            if (defineFrameForFrame.start <= positionClick
                    && positionClick <= defineFrameForFrame.end) {
                result = defineFrameForFrame.result;
                break;
            }
        }
        return result;
    }
}
