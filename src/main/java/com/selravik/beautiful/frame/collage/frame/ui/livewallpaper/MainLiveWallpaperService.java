package com.selravik.beautiful.frame.collage.frame.ui.livewallpaper;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import dg.baselivewallpaperandengine.ConfigLibsWallpaper;
import dg.baselivewallpaperandengine.MainBaseLiveWallpaperService;

import mylibsutil.util.SharePrefUtils;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.IGameInterface;
import org.andengine.util.color.Color;

/**
 * Lớp xử lý chung cho dynamic wallpapper
 * @see MainBaseLiveWallpaperService
 */
public class MainLiveWallpaperService extends MainBaseLiveWallpaperService implements IOnSceneTouchListener {
    /**
     *  Key lưu ảnh được người dùng chọn làm background trong wallpapper
     */
    public static final String KEY_SAVE_PATH_PHOTO_BACKGROUND = "KEY_SAVE_PATH_PHOTO_BACKGROUND";

    /**
     * Static object lưu lớp dynamic wallpapper hiện tại. Dùng trong 1 số trường hợp truy cấp vào đối tượng tĩnh
     */
    public static MainLiveWallpaperService mMainLiveWallpaperServiceStatic = null;

    /**
     * Background object cho dynamic wallpapper
     * @see Background
     */
    public Background mBackground;

    /**
     * Rectangle base
     */
    Rectangle mRectangleBg;

    /**
     * Rectangle nằm trên Rectangle mRectangleBg, chứa sao băng và hiệu ứng ngôi sao khi chạm
     */
    Rectangle mRectangleTop;

    /**
     * Hiệu ứng ngôi sao được thêm vào Rectangle mRectangleTop
     * @see StarEffects
     */
    StarEffects mStarEffects;

    /**
     * Tạo EngineOptions cho Gameengine.
     * Kích thước camera lấy theo kích thước màn hình và được lưu vào ConfigLibsWallpaper
     * @see EngineOptions
     * @see org.andengine.engine.camera.Camera
     */
    @Override
    public EngineOptions onCreateEngineOptions() {
        // Screen size is written into ConfigLibsWallpaper before anything reads it; Background,
        // SaoBang and the rectangles below all size themselves from these values.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        ConfigLibsWallpaper.CAMERA_HEIGHT_REAL = display.getHeight();
        ConfigLibsWallpaper.CAMERA_WIDTH_REAL = display.getWidth();
        Log.e("", "ConfigLibsWallpaper.CAMERA_HEIGHT_REAL = " + ConfigLibsWallpaper.CAMERA_HEIGHT_REAL);
        Log.e("", "ConfigLibsWallpaper.CAMERA_WIDTH_REAL = " + ConfigLibsWallpaper.CAMERA_WIDTH_REAL);
        // Camera covers exactly the screen in pixels, so scene coordinates equal touch
        // coordinates.
        mCamera = new Camera(0, 0, ConfigLibsWallpaper.CAMERA_WIDTH_REAL, ConfigLibsWallpaper.CAMERA_HEIGHT_REAL);
        mEngineOptions = new EngineOptions(true,
                ScreenOrientation.PORTRAIT_FIXED,
                new RatioResolutionPolicy(ConfigLibsWallpaper.CAMERA_WIDTH_REAL, ConfigLibsWallpaper.CAMERA_HEIGHT_REAL),
                mCamera);
        // Dithering and multisampling smooth gradients and edges at some rendering cost.
        mEngineOptions.getRenderOptions().setDithering(true);
        mEngineOptions.getRenderOptions().setMultiSampling(true);
        return mEngineOptions;
    }

    /**
     * Load scene đồ hoạ cho dynamic wallpapper
     */
    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        // SharePrefUtils must be initialised before the getString call below.
        super.onCreateScene(pOnCreateSceneCallback);
        //Mỗi rectangle là 1 mặt phẳng 2d
        SharePrefUtils.init(MainLiveWallpaperService.this);
        // Transparent base layer; it is attached first so everything attached later draws above
        // it.
        mRectangleBg = new Rectangle(0, 0, ConfigLibsWallpaper.CAMERA_WIDTH_REAL, ConfigLibsWallpaper.CAMERA_HEIGHT_REAL, getVertexBufferObjectManager());
        mRectangleBg.setColor(Color.TRANSPARENT);
        mScene.attachChild(mRectangleBg);

        //Load ảnh background đã lưu (nếu có)
        if (mBackground != null) {
            // myFilePath records the loaded path so onResume only reloads when it changes.
            myFilePath = SharePrefUtils.getString(KEY_SAVE_PATH_PHOTO_BACKGROUND, "");
            // An empty stored path means no photo chosen yet; no background is loaded.
            if (myFilePath.length() != 0) {
                mBackground.reloadBackground(mRectangleBg, myFilePath);
            }
        }

        //Mặt phẳng phía trên chứa sao băng và hiệu ứng ngôi sao.
        //Việc xử lý touch được thực hiện trong onTouchEvent
        mRectangleTop = new Rectangle(0, 0, mRectangleBg.getWidth(), mRectangleBg.getHeight(), getVertexBufferObjectManager());
        mRectangleTop.setColor(Color.TRANSPARENT);
        mScene.attachChild(mRectangleTop);
        // No reference is kept; SaoBang registers its own repeating timer on the scene, which
        // keeps it running.
        new SaoBang(this, mRectangleTop);
        mStarEffects = new StarEffects(this, mRectangleTop);
    }

    /**
     * Load resource cho dynamic wallpapper
     */
    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
        super.onCreateResources(pOnCreateResourcesCallback);
        // AndEngine calls this before onCreateScene, so mBackground exists when the scene loads
        // the saved photo.
        mMainLiveWallpaperServiceStatic = this;
        mBackground = new Background(this);
        pOnCreateResourcesCallback.onCreateResourcesFinished();

    }

    /**
     * dynamic wallpapper sẽ gọi hàm này khi vuốt qua lại các màn hình,
     * background được cuộn theo pXOffset
     */
    @Override
    protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
        super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
        // Offsets can arrive before resources are created, hence the null check.
        if (mBackground != null)
            mBackground.onOffsetsChanged(pXOffset);
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Reports every scene touch as handled; star effects are driven from onTouchEvent instead.
        return true;
    }

    /**
     * Hàm bắt sự kiện touch tới dynamic wallpapper
     */
    @Override
    protected void onTouchEvent(MotionEvent event) {
        // Touches arrive here even before the scene exists, so mStarEffects may still be null.
        super.onTouchEvent(event);
        // Any exception from the star effect is swallowed and never reaches the service.
        try {
            if (mStarEffects != null) {
                mStarEffects.addTouch(event.getX(), event.getY(), mRectangleTop);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Path ảnh background đang hiển thị
     */
    String myFilePath = "";

    /**
     * Khi resume, đổi background nếu người dùng đã chọn ảnh khác
     */
    @Override
    protected synchronized void onResume() {
        // Can run before the scene is built, so both objects are checked first.
        super.onResume();
        if (mBackground != null && mRectangleBg != null) {
            String filePath = SharePrefUtils.getString(MainLiveWallpaperService.KEY_SAVE_PATH_PHOTO_BACKGROUND, "");

            // Nếu background mà vẫn không khác gì path hiện tại thì đừng remove , vẽ lại làm gì
            if (!myFilePath.equals(filePath) && filePath.length() > 0) {
                mBackground.reloadBackground(mRectangleBg, filePath);
                // Updated only after reloading, so a later resume with the same path does nothing.
                myFilePath = filePath;
            }
        }
    }
}
