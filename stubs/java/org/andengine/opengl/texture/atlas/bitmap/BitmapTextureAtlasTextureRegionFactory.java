// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): loads an image from the assets or a file into a new atlas and gives its region, null when the
// image can't be read.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class BitmapTextureAtlasTextureRegionFactory {

    public static ITextureRegion createFromAsset(Context context, String assetPath, int width, int height, List<BitmapTextureAtlas> atlases) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return create(in, width, height, atlases);
        } catch (IOException e) {
            return null;
        }
    }

    public static ITextureRegion createFromFile(String path, int width, int height, List<BitmapTextureAtlas> atlases) {
        try (InputStream in = new FileInputStream(path)) {
            return create(in, width, height, atlases);
        } catch (IOException e) {
            return null;
        }
    }

    private static ITextureRegion create(InputStream in, int width, int height, List<BitmapTextureAtlas> atlases) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        atlases.add(new BitmapTextureAtlas(width, height));
        return new TextureRegion(options.outWidth, options.outHeight);
    }
}
