/*
 * Robolectric tests that drive PhotoEditorActivity through its buttons, panels and activity
 * results, then check the AndEngine scene it builds. open() starts the activity with a frame and
 * three photo paths as extras, then waits until the bottom bar is visible. The other helpers read
 * the scene by child index: the main entity holds the cell container at 0, the filter rectangle at
 * 1, the frame holder at 2 and the stickers at 3. Each UI step is followed by idling the main
 * looper, so that posted work runs before the asserts.
 */
package com.selravik.beautiful.frame.collage.frame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.AppTestBase;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.RequestCode;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest extends AppTestBase {
    /**
     * Root of the image files the tests pass as paths. The basedir system property sets the
     * project directory; without it, the path is relative to the parent of the working directory.
     */
    private static final String DATA = System.getProperty("basedir", "..") + "/stubs/data/APP_DG/APP/PhotoEditor/";
    /**
     * Frame group that Gson parses into PhotoFrames: three frames and two defineFrame ranges. The
     * tests expect positions 1 and 2 to give a two-cell style and position 3 a three-cell style.
     */
    private static final String LOVE = "{\"nameEn\":\"Love\",\"nameVi\":\"Tinh yeu\",\"nameFolder\":\"Love\",\"totalFrame\":3,"
            + "\"defineFrame\":[{\"start\":1,\"end\":2,\"result\":2},{\"start\":3,\"end\":3,\"result\":3}]}";

    /**
     * The extras PhotoFrameActivity returns for frame 3 of Love, grid style 3.
     */
    private static Intent frameResult() {
        PhotoFrames love = new Gson().fromJson(LOVE, PhotoFrames.class);
        // Position 3 falls only in the range whose start and end are both 3, so its result 3 is
        // the style the activity should lay out as three cells.
        love.setPositionClick(3);
        // The frame image path and the clicked group travel together. open() reuses these extras,
        // and the no-frame test sends them back as the PhotoFrameActivity result.
        return new Intent().putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH, DATA + "Frames/Love/frame3.png")
                .putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED, love);
    }

    private static ArrayList<String> photos() {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(DATA + "Frames/Birthday/frame1.png");
        photos.add(DATA + "Sticker/Tattoo/image_1.png");
        photos.add(DATA + "Frames/IconAndCover/Love.png");
        return photos;
    }

    private static PhotoEditorActivity open() {
        // The launch intent carries the frame extras plus the picked photos, one photo per cell of
        // the three-cell style.
        Intent intent = frameResult().setClass(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK, photos());
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // The helpers below need the collage in the scene, so open() passes idleUntil the
        // condition that the bottom bar shows. The no-frame test checks the same signal after its
        // frame result.
        idleUntil(() -> activity.findViewById(R.id.layoutBottomPhotoEditor).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static IEntity main(PhotoEditorActivity activity) {
        return activity.getEngine().getScene().getChildByIndex(0);
    }

    private static List<RectangularShape> cells(PhotoEditorActivity activity) {
        // Every child of the container is cast to RectangularShape, so any other kind of entity
        // added there would make this throw ClassCastException.
        IEntity container = main(activity).getChildByIndex(0);
        List<RectangularShape> cells = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            cells.add((RectangularShape) container.getChildByIndex(i));
        }
        return cells;
    }

    private static Sprite frame(PhotoEditorActivity activity) {
        // Only the first child of the holder at index 2 is read. Tests compare it by identity to
        // see that a new frame replaced the old one.
        return (Sprite) main(activity).getChildByIndex(2).getChildByIndex(0);
    }

    private static Sprite filter(PhotoEditorActivity activity) {
        IEntity rectangleFilter = main(activity).getChildByIndex(1);
        // Returns null when the filter rectangle has no child, which is how the tests check that
        // no filter is shown.
        return rectangleFilter.getChildCount() == 0 ? null : (Sprite) rectangleFilter.getChildByIndex(0);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events are at (0, 0) and share one time, so the view is reached through touch
        // dispatch rather than performClick. The idle that follows lets work posted by the touch
        // run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    private static void idle() {
        // Runs main-looper work that is due within the next 100 ms; anything delayed longer still
        // waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void openPanel(PhotoEditorActivity activity, int button, int panel) {
        activity.findViewById(button).performClick();
        idle();
        // The panel must be visible and the top bar gone, so an open panel takes the top bar's
        // place.
        assertEquals(View.VISIBLE, activity.findViewById(panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutTopPhotoEditor).getVisibility());
    }

    private static void assertClosed(PhotoEditorActivity activity, int panel) {
        // Idles first so that posted closing work runs, then requires the reverse of openPanel:
        // panel gone, top bar back.
        idle();
        assertEquals(View.GONE, activity.findViewById(panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutTopPhotoEditor).getVisibility());
    }

    @Test
    public void startsWithOnePhotoCoveringEachCellOfTheFramesStyleUnderTheFrame() {
        PhotoEditorActivity activity = open();
        List<RectangularShape> cells = cells(activity);
        assertEquals(3, cells.size());
        // The collage width, or 0 when the collage has no children. Each of the three cells must
        // be a third of it.
        float width = main(activity).getChildCount() > 0 ? ((RectangularShape) main(activity)).getWidth() : 0;
        for (RectangularShape cell : cells) {
            assertEquals(width / 3, cell.getWidth(), 0.01f);
            Sprite photo = (Sprite) cell.getChildByIndex(1);
            // Each photo is child 1 of its cell. It must be at least the cell's size both ways and
            // be centred in the cell's own coordinates: a 120-wide cell needs the photo's centre
            // at x = 60.
            assertTrue(photo.getWidth() >= cell.getWidth() - 0.01f && photo.getHeight() >= cell.getHeight() - 0.01f);
            assertEquals(cell.getWidth() / 2, photo.getX() + photo.getWidth() / 2, 0.01f);
            assertEquals(cell.getHeight() / 2, photo.getY() + photo.getHeight() / 2, 0.01f);
        }
        // The collage is 70 high for every 60 wide, and the frame sprite spans the full width.
        assertEquals(70f / 60f, ((RectangularShape) main(activity)).getHeight() / width, 0.01f);
        assertEquals(width, frame(activity).getWidth(), 0.01f);
    }

    @Test
    public void withoutAFrameItAsksPhotoFrameActivityAndItsResultStartsTheCollage() {
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // With no frame extras, the activity asks PhotoFrameActivity for a frame under request
        // code PHOTO_FRAMES_SCREEN.
        assertEquals(PhotoFrameActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(RequestCode.PHOTO_FRAMES_SCREEN, asked.requestCode);

        // Returning frameResult as RESULT_OK builds the three cells with no photos. Each empty
        // cell still has two children, and its first child is visible.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, frameResult());
        assertEquals(3, cells(activity).size());
        for (RectangularShape emptyCell : cells(activity)) {
            assertEquals(2, emptyCell.getChildCount());
            assertTrue(emptyCell.getChildByIndex(0).isVisible());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutBottomPhotoEditor).getVisibility());
    }

    @Test
    public void theLayoutPanelListsTheStylesLayoutsAndReLaysTheCells() {
        PhotoEditorActivity activity = open();
        openPanel(activity, R.id.btnLayout, R.id.layoutListLayout);
        // The layout list holds one group whose children are the layouts of the current style;
        // style 3 must offer two.
        idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.listLayout)).getChildCount() == 1);
        ViewGroup layouts = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.listLayout)).getChildAt(0);
        assertEquals(2, layouts.getChildCount());

        // Picking the second layout moves cell 1 to x = 0 at the collage's full width, so that
        // layout stacks the cells.
        layouts.getChildAt(1).performClick();
        idle();
        RectangularShape second = cells(activity).get(1);
        assertEquals(0, second.getX(), 0.01f);
        assertEquals(((RectangularShape) main(activity)).getWidth(), second.getWidth(), 0.01f);
        tap(activity.findViewById(R.id.layoutApply));
        assertClosed(activity, R.id.layoutListLayout);

        openPanel(activity, R.id.btnLayout, R.id.layoutListLayout);
        // The first back press only closes the open panel. The second, with no panel open,
        // finishes the activity.
        activity.onBackPressed();
        assertClosed(activity, R.id.layoutListLayout);
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFramePanelReplacesTheFrameAndAnotherStyleChangesTheCells() {
        PhotoEditorActivity activity = open();
        openPanel(activity, R.id.btnFrame, R.id.layoutListFrame);
        RecyclerView frames = activity.findViewById(R.id.horizontal_recycler_view);
        // The adapter has one item per frame of the group, totalFrame being 3.
        assertEquals(3, frames.getAdapter().getItemCount());
        // Waits until all three items are laid out and the last one has its image, so the tap
        // below lands on a loaded item.
        idleUntil(() -> frames.getChildCount() == 3 && ((ImageView) frames.getChildAt(2)).getDrawable() != null);

        Sprite before = frame(activity);
        // Tapping the first frame switches to the two-cell style. This shows as a new frame sprite
        // and one fewer cell.
        tap(frames.getChildAt(0));
        idleUntil(() -> cells(activity).size() == 2);
        assertNotSame(before, frame(activity));
        // Cancel is checked only for closing the panel, not for undoing the new frame.
        tap(activity.findViewById(R.id.frameCancel));
        assertClosed(activity, R.id.layoutListFrame);
    }

    @Test
    public void theFilterPanelLaysAFilterAtItsOpacityAndAppliesCancelsOrRemovesIt() {
        PhotoEditorActivity activity = open();
        openPanel(activity, R.id.btnFilter, R.id.layoutListFilter);
        idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.listFilter)).getChildCount() == 1);
        ViewGroup filters = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.listFilter)).getChildAt(0);
        assertEquals(3, filters.getChildCount());

        filters.getChildAt(0).performClick();
        idle();
        Sprite first = filter(activity);
        // A freshly picked filter starts at ALPHA_FILTER percent and brings up the opacity seek
        // bar.
        assertEquals(AppConst.ALPHA_FILTER / 100f, first.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutSeekBar).getVisibility());
        ((SeekBar) activity.findViewById(R.id.seekBarAlphaFilter)).setProgress(60);
        // The seek bar's progress is a percent, so 60 gives alpha 0.6.
        assertEquals(0.6f, first.getAlpha(), 0.001f);
        tap(activity.findViewById(R.id.filterApply));
        assertClosed(activity, R.id.layoutListFilter);

        openPanel(activity, R.id.btnFilter, R.id.layoutListFilter);
        filters.getChildAt(1).performClick();
        idle();
        assertNotSame(first, filter(activity));
        ((SeekBar) activity.findViewById(R.id.seekBarAlphaFilter)).setProgress(30);
        // Cancel drops the second filter and its 30 percent and brings back the applied filter at
        // 0.6.
        tap(activity.findViewById(R.id.filterCancel));
        assertClosed(activity, R.id.layoutListFilter);
        assertEquals(0.6f, filter(activity).getAlpha(), 0.001f);

        openPanel(activity, R.id.btnFilter, R.id.layoutListFilter);
        // Original empties the filter rectangle while the panel stays open; back then acts like
        // cancel and restores the applied filter.
        tap(activity.findViewById(R.id.filterOriginal));
        assertNull(filter(activity));
        activity.onBackPressed();
        assertClosed(activity, R.id.layoutListFilter);
        assertEquals(0.6f, filter(activity).getAlpha(), 0.001f);
    }

    @Test
    public void aFilterCancelledWithoutApplyCanBePickedAgain() {
        PhotoEditorActivity activity = open();
        openPanel(activity, R.id.btnFilter, R.id.layoutListFilter);
        idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.listFilter)).getChildCount() == 1);
        View first = ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.listFilter)).getChildAt(0)).getChildAt(0);
        first.performClick();
        idle();
        tap(activity.findViewById(R.id.filterCancel));
        // Nothing was applied before, so cancel leaves no filter at all.
        assertNull(filter(activity));

        openPanel(activity, R.id.btnFilter, R.id.layoutListFilter);
        first.performClick();
        idle();
        // Picking the same item again marks it with its check icon and lays the filter at the
        // default opacity, so the cancelled pick does not block a repeat.
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_icon_check).getVisibility());
        assertEquals(AppConst.ALPHA_FILTER / 100f, filter(activity).getAlpha(), 0.001f);
    }

    @Test
    public void theStickerButtonAsksStickerActivityAndAddsTheReturnedSticker() {
        PhotoEditorActivity activity = open();
        activity.findViewById(R.id.btnSticker).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The sticker picker is started for a result with the sort-tab flag set to true.
        assertTrue(asked.intent.getBooleanExtra(AppConst.BUNDLE_KEY_IS_SORT_TAB, false));

        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppConst.BUNDLE_KEY_STICKER_PATH, DATA + "Sticker/Emoji/image_1.png"));
        // A returned sticker path adds exactly one sprite to the sticker layer, the main entity's
        // fourth child, and that sprite must be 32 wide.
        IEntity stickers = main(activity).getChildByIndex(3);
        assertEquals(1, stickers.getChildCount());
        assertEquals(32, ((Sprite) stickers.getChildByIndex(0)).getWidth(), 0.01f);
    }
}
