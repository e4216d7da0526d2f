package com.selravik.beautiful.frame.collage.frame.ui.model;

import java.io.Serializable;

/**
 * A sticker category: its name, its folder on the server, its tab icon and how many stickers it
 * holds.
 */
public class ListSticker implements Serializable {
    private String name;
    private String folder;
    private String icon;
    private int totalImage;

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }

    public String getIcon() {
        return icon;
    }

    public int getTotalImage() {
        return totalImage;
    }
}
