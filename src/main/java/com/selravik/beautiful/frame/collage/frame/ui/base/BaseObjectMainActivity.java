package com.selravik.beautiful.frame.collage.frame.ui.base;

import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoEditorActivity;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.OnBaseObjectMainActivity;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A part of the photo editor's scene. The editor calls onLoadResource, then onAttach; the part
 * keeps the atlases of the textures it loads in mListBitmapTextureAtlas.
 */
public abstract class BaseObjectMainActivity implements OnBaseObjectMainActivity {
    protected PhotoEditorActivity photoEditorActivity;
    protected ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

    public BaseObjectMainActivity(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
    }
}
