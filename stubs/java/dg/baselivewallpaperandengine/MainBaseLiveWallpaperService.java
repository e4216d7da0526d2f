// Stand-in for the maker's live wallpaper library on AndEngine (not served): a WallpaperService whose
// engine, once Android creates it, makes the engine options, resources and scene, ticks the scene,
// and hands on offsets, touches and becoming visible. Nothing is drawn.
package dg.baselivewallpaperandengine;

import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import base.libs.andengine.ConfigScreen;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

import java.util.List;

/**
 * Each engine's onCreate stores the display size in ConfigScreen, then calls onCreateEngineOptions
 * and onCreateResources. Only when an override calls the resources callback does onCreateScene run
 * and the game engine get mScene and start. The scene handed to onCreateSceneFinished is ignored,
 * so an override must set mScene itself. Exceptions from these steps come back wrapped in
 * IllegalStateException.
 */
public abstract class MainBaseLiveWallpaperService extends WallpaperService implements IGameInterface {
    protected Camera mCamera;
    protected EngineOptions mEngineOptions;
    protected Scene mScene;
    private final org.andengine.engine.Engine mGameEngine = new org.andengine.engine.Engine();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

    @Override
    public Engine onCreateEngine() {
        return new SceneEngine();
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback callback) throws Exception {
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback callback) throws Exception {
        mScene = new Scene();
    }

    protected void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
    }

    protected void onTouchEvent(MotionEvent event) {
    }

    protected synchronized void onResume() {
    }

    public Scene getmScene() {
        return mScene;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public void removeEntity(IEntity entity) {
        entity.detachSelf();
    }

    /**
     * From an image file; null when it can't be read.
     */
    public ITextureRegion loadTextureRegion(String path, int width, int height, List<BitmapTextureAtlas> atlases) {
        return BitmapTextureAtlasTextureRegionFactory.createFromFile(path, width, height, atlases);
    }

    private void startGame() throws Exception {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ConfigScreen.SCREENWIDTH = metrics.widthPixels;
        ConfigScreen.SCREENHEIGHT = metrics.heightPixels;
        onCreateEngineOptions();
        onCreateResources(new OnCreateResourcesCallback() {
            @Override
            public void onCreateResourcesFinished() {
                try {
                    onCreateScene(new OnCreateSceneCallback() {
                        @Override
                        public void onCreateSceneFinished(Scene scene) {
                        }
                    });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                mGameEngine.setScene(mScene);
                mGameEngine.start();
            }
        });
    }

    private class SceneEngine extends Engine {

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
            try {
                startGame();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                onResume();
                mGameEngine.start();
            } else {
                mGameEngine.stop();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            MainBaseLiveWallpaperService.this.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            MainBaseLiveWallpaperService.this.onTouchEvent(event);
        }

        @Override
        public void onDestroy() {
            mGameEngine.stop();
            super.onDestroy();
        }
    }
}
