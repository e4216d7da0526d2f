/*
 * Robolectric tests that start the engine of MainLiveWallpaperService and watch its scene: the
 * saved background, its scrolling, falling meteors and touch stars. start() saves the background
 * path in shared preferences before the service is built. It then calls the engine's onCreate and
 * makes it visible, so the scene exists and the game engine runs before any assert. Time moves
 * only through idleFor on the main looper.
 */
package com.selravik.beautiful.frame.collage.frame.ui.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import dg.baselivewallpaperandengine.ConfigLibsWallpaper;

import java.io.File;
import java.time.Duration;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mylibsutil.util.SharePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class MainLiveWallpaperServiceTest {
    /**
     * Frame images reused as background pictures. The basedir property sets their root, and
     * without it they are found relative to the parent directory.
     */
    private static final String FRAMES = System.getProperty("basedir", "..") + "/stubs/data/APP_DG/APP/PhotoEditor/Frames/";
    private static final String PHOTO = FRAMES + "Love/frame1.png";
    private MainLiveWallpaperService service;
    private WallpaperService.Engine engine;

    private void start(String savedPath) {
        // The path is saved before setupService because the background is read as the engine
        // starts.
        SharePrefUtils.putString(MainLiveWallpaperService.KEY_SAVE_PATH_PHOTO_BACKGROUND, savedPath);
        service = Robolectric.setupService(MainLiveWallpaperService.class);
        engine = service.onCreateEngine();
        // A null surface holder is passed. onCreate builds the scene, and
        // onVisibilityChanged(true) starts the game engine that the timed tests depend on.
        engine.onCreate(null);
        engine.onVisibilityChanged(true);
    }

    private static void idleFor(float seconds) {
        // Converts seconds to whole milliseconds and advances the main looper by that much: 4.9 s
        // becomes 4900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    @Test
    public void startsWithItsRectanglesAndTheSavedBackgroundScrolledByTheOffsets() {
        assertTrue(new File(PHOTO).isFile());
        start(PHOTO);
        // The scene must have exactly two top-level children, and the background sprite must be
        // the first child of the background rectangle.
        assertEquals(2, service.getmScene().getChildCount());
        Sprite background = service.mBackground.mSpriteBG;
        assertSame(background, service.mRectangleBg.getChildByIndex(0));
        float height = ConfigLibsWallpaper.CAMERA_HEIGHT_REAL;
        assertEquals(height, background.getHeight(), 0.01f);
        // The background fills the camera height at a width-to-height ratio of 60 to 70: a height
        // of 700 gives a width of 600.
        assertEquals(60 * height / 70, background.getWidth(), 0.01f);

        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        // An xOffset of 0.5 centres the wider background, so x is minus half the overflow. A
        // 600-wide sprite on a 480-wide camera sits at x = -60.
        assertEquals(-(background.getWidth() - ConfigLibsWallpaper.CAMERA_WIDTH_REAL) / 2, background.getX(), 0.01f);
    }

    @Test
    public void withoutASavedPathThereIsNoBackgroundUntilOneIsSavedAndItBecomesVisible() {
        start("");
        // An empty saved path leaves the background rectangle empty and no sprite.
        assertEquals(0, service.mRectangleBg.getChildCount());
        assertNull(service.mBackground.mSpriteBG);

        SharePrefUtils.putString(MainLiveWallpaperService.KEY_SAVE_PATH_PHOTO_BACKGROUND, PHOTO);
        // Becoming visible rereads the saved path, so a newly saved picture appears without a
        // restart.
        engine.onVisibilityChanged(true);
        Sprite first = service.mBackground.mSpriteBG;
        assertSame(first, service.mRectangleBg.getChildByIndex(0));
        // The same path seen again keeps the same sprite rather than loading it anew.
        engine.onVisibilityChanged(true);
        assertSame(first, service.mBackground.mSpriteBG);

        SharePrefUtils.putString(MainLiveWallpaperService.KEY_SAVE_PATH_PHOTO_BACKGROUND, FRAMES + "Birthday/frame1.png");
        engine.onVisibilityChanged(true);
        assertNotSame(first, service.mBackground.mSpriteBG);
        // A different path replaces the sprite, and the rectangle still holds one child, so the
        // old sprite was taken off.
        assertEquals(1, service.mRectangleBg.getChildCount());
    }

    @Test
    public void aMeteorFallsEveryFiveSecondsAndIsRemovedWhenItLands() {
        start("");
        // The first meteor must appear between 4.9 and 5.1 seconds after start, above the top of
        // the screen. Within 3.1 more seconds it must reach y equal to the camera height and be
        // removed.
        idleFor(4.9f);
        assertEquals(0, service.mRectangleTop.getChildCount());
        idleFor(0.2f);
        assertEquals(1, service.mRectangleTop.getChildCount());
        Sprite meteor = (Sprite) service.mRectangleTop.getChildByIndex(0);
        assertTrue(meteor.getY() < 0);
        idleFor(3.1f);
        assertEquals(0, service.mRectangleTop.getChildCount());
        assertEquals(ConfigLibsWallpaper.CAMERA_HEIGHT_REAL, meteor.getY(), 0.01f);
    }

    @Test
    public void aTouchAddsAStarThatPlaysOutAndRemovesItself() {
        start("");
        long now = SystemClock.uptimeMillis();
        // A touch at (100, 200) adds one star sprite centred on that point.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        assertEquals(1, service.mRectangleTop.getChildCount());
        Sprite star = (Sprite) service.mRectangleTop.getChildByIndex(0);
        assertEquals(100, star.getX() + star.getWidth() / 2, 0.01f);
        assertEquals(200, star.getY() + star.getHeight() / 2, 0.01f);
        // Within 1.1 seconds the star must fade to alpha 0 and leave the top rectangle.
        idleFor(1.1f);
        assertEquals(0, service.mRectangleTop.getChildCount());
        assertEquals(0, star.getAlpha(), 0.01f);
    }
}
