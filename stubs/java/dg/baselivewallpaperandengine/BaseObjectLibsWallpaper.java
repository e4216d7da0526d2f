// Stand-in for the maker's live wallpaper library on AndEngine (not served): a part of a wallpaper
// that loads its textures from the assets.
package dg.baselivewallpaperandengine;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class BaseObjectLibsWallpaper {
    protected MainBaseLiveWallpaperService mMainBaseLiveWallpaperService;
    protected List<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<>();
    protected VertexBufferObjectManager mVertexBufferObjectManager;

    public BaseObjectLibsWallpaper(MainBaseLiveWallpaperService service) {
        mMainBaseLiveWallpaperService = service;
        mVertexBufferObjectManager = service.getVertexBufferObjectManager();
    }

    public ITextureRegion loadTextureRegion(String folder, String name, int width, int height, List<BitmapTextureAtlas> atlases) {
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMainBaseLiveWallpaperService, folder + name, width, height, atlases);
    }
}
