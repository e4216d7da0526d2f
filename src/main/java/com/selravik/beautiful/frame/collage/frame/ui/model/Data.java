package com.selravik.beautiful.frame.collage.frame.ui.model;

import java.util.List;

/**
 * The content server's data: frame categories or sticker categories, depending on the call.
 */
public class Data {
    private List<PhotoFrames> listPhotoFrames;
    private List<ListSticker> listCateSticker;

    public List<PhotoFrames> getListPhotoFrames() {
        return listPhotoFrames;
    }

    public List<ListSticker> getListCateSticker() {
        return listCateSticker;
    }
}
