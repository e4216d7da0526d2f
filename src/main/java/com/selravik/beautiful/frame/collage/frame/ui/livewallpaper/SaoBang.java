package com.selravik.beautiful.frame.collage.frame.ui.livewallpaper;

import dg.baselivewallpaperandengine.BaseObjectLibsWallpaper;
import dg.baselivewallpaperandengine.ConfigLibsWallpaper;
import dg.baselivewallpaperandengine.MainBaseLiveWallpaperService;

import mylibsutil.util.UtilLib;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Spawns meteor sprites on a shape at a fixed interval, each falling diagonally and removed on
 * landing.
 */
public class SaoBang extends BaseObjectLibsWallpaper {
    /**
     * Bộ đếm thời gian lặp lại
     * @see org.andengine.engine.handler.timer.ITimerCallback
     */
    TimerHandler mTimerHandler;

    /**
     * Chiều rộng của mặt phẳng chứa sao băng
     */
    float pw = 0;

    /**
     * TextureRe để vẽ ngôi sao chớp đuôi bằng bitmap
     */
    ITextureRegion mStarTTR;

    /**
     * Hiệu ứng chớp đuôi sao băng trên bầu trời Dynamic
     * @param mRectangularShape Rectangle sẽ add sao băng
     */
    public SaoBang(MainBaseLiveWallpaperService mBaseGameActivity, final RectangularShape mRectangularShape) {
        super(mBaseGameActivity);
        pw = mRectangularShape.getWidth();
        // Meteor texture is loaded once into a 64x100 atlas and shared by every spawned sprite.
        mStarTTR = loadTextureRegion("live_wallpaper/", "sao_bang.png", 64, 100, mListBitmapTextureAtlas);
        handlerAddSaoBang(mRectangularShape);
    }

    /**
     * Bộ handler thời gian thêm 1 sao băng mỗi 5 giây
     * @param mRectangularShape Rectangle sẽ add sao băng
     *@see org.andengine.entity.shape.RectangularShape
     */
    public void handlerAddSaoBang(final RectangularShape mRectangularShape) {
        // Repeating 5-second timer; each tick spawns one meteor.
        mTimerHandler = new TimerHandler(5f, true, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                addSaoBang(mRectangularShape);
            }
        });
        // Registered on the scene itself, so the scene must exist before this constructor runs.
        mMainBaseLiveWallpaperService.getmScene().registerUpdateHandler(mTimerHandler);
    }

    public void addSaoBang(final RectangularShape mRectangularShape) {
        //lấy random vị trí x của sao băng theo chiều rộng
        final float pX = UtilLib.getInstance().getRandomIndex(100, (int)mRectangularShape.getWidth());
        // Starting one texture height above the top keeps the meteor hidden until it enters.
        final float pY = -mStarTTR.getHeight();

        //ngôi sao di chuyển chéo 600 sang trái hoặc phải, rơi tới đáy màn hình
        float pToX = pX+600;
        // Roughly even chance of drifting 600 right or 600 left.
        if(UtilLib.getInstance().getRandomIndex(0,1)==0)
            pToX = pX-600;
        final float pToY =ConfigLibsWallpaper.CAMERA_HEIGHT_REAL ;

        //random thời gian rơi t
        float pDuration = UtilLib.getInstance().getRandomIndex(1, 3);
        final Sprite mSprite = new Sprite(pX, pY,  mStarTTR, mVertexBufferObjectManager);

        float deltaX = pToX - pX;
        float deltaY = pToY - pY;

        float degree = (float) Math.atan2(deltaY, deltaX);

        // Radians to degrees with 3.14 for pi, minus 90 so a straight-down fall gives rotation 0.
        // Example: dx 600, dy 2020 gives about 73.5 - 90 = -16.5.
        float angle = (float) (180 * degree / 3.14 - 90);
        mSprite.setRotation(angle);
        MoveModifier moveModifier = new MoveModifier(pDuration, pX, pToX, pY, pToY){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                mMainBaseLiveWallpaperService.removeEntity(mSprite);
            }
        };
        mSprite.registerEntityModifier(moveModifier);
        mRectangularShape.attachChild(mSprite);
    }
}
