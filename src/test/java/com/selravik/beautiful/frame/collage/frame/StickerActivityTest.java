/*
 * Tests the sticker picker: its tab row and pager of sticker categories from the server, the
 * IS_SORT_TAB extra that sets the tab order, saving a chosen sticker with the storage permission,
 * the back button, and recreation of the screen. open builds the activity and waits for the
 * pager's adapter. assertStickersShown waits until both category pages exist and checks that each
 * grid has stickers.
 */
package com.selravik.beautiful.frame.collage.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.selravik.beautiful.frame.collage.frame.ui.activity.StickerActivity;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest extends AppTestBase {

    /**
     * With IS_SORT_TAB true the first tab is Tattoo, and with false the server order puts Emoji
     * first.
     */
    private static StickerActivity open(boolean sortTab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivity.class).putExtra("IS_SORT_TAB", sortTab);
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager_sticker);
        // The adapter is set only after the categories arrive from the server, so the test waits
        // for it.
        idleUntil(() -> pager.getAdapter() != null);
        return activity;
    }

    private static void assertStickersShown(StickerActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager_sticker);
        // With two categories, both pages become children of the pager, so each grid can be
        // checked.
        idleUntil(() -> pager.getChildCount() == 2);
        for (int page = 0; page < pager.getChildCount(); page++) {
            GridView stickers = pager.getChildAt(page).findViewById(R.id.grid_sticker);
            assertTrue(stickers.getAdapter() != null && stickers.getAdapter().getCount() > 0);
        }
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_action_bar_title)).getText().toString();
    }

    @Test
    public void picksAStickerFromTheFirstTabAndReturnsItsSavedFile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StickerActivity activity = open(true);
        assertEquals("Tattoo", title(activity));
        // The indicator's only child is the LinearLayout of tabs, with one icon per category.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator_sticker)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        // The first icon is selected because the starting page is marked when the pager is set.
        assertTrue(tabs.getChildAt(0).isSelected());

        GridView stickers = ((ViewPager) activity.findViewById(R.id.pager_sticker)).getChildAt(0).findViewById(R.id.grid_sticker);
        // The Tattoo category shows four stickers; position 3 is the last one, saved as image_4
        // because file names count from 1.
        assertEquals(4, stickers.getAdapter().getCount());
        stickers.performItemClick(null, 3, 3);
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra(AppConst.BUNDLE_KEY_STICKER_PATH);
        // The file sits under ROOT_SAVE_STICKER in a folder named after the category, and its name
        // starts with a dot.
        assertTrue(path.startsWith(AppConst.ROOT_SAVE_STICKER) && path.endsWith("Tattoo/.image_4.png"));
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void unsortedTabsKeepTheServerOrderAndATappedIconShowsItsPage() {
        StickerActivity activity = open(false);
        assertEquals("Emoji", title(activity));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator_sticker)).getChildAt(0);
        // Tapping the second icon moves the pager to page 1; idling lets the page change run,
        // which updates the title and moves the selection.
        tabs.getChildAt(1).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager_sticker)).getCurrentItem());
        assertEquals("Tattoo", title(activity));
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
    }

    @Test
    public void theBackButtonCancelsOnRelease() {
        StickerActivity activity = open(true);
        View back = activity.findViewById(R.id.image_back);
        long now = SystemClock.uptimeMillis();
        // A press alone shrinks the button and keeps the screen open; only the release at the same
        // point finishes it.
        back.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(back.getScaleX() < 1f && !activity.isFinishing());
        back.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(activity.isFinishing());
        // Backing out picks nothing, so the result is RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aStickerDownloadsUnderADeviceLanguageWithOtherDigits() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Locale english = Locale.getDefault();
        // Persian writes numbers with its own digits by default, and a sticker must still download
        // and save under that locale.
        Locale.setDefault(new Locale("fa"));
        try {
            StickerActivity activity = open(true);
            GridView stickers = ((ViewPager) activity.findViewById(R.id.pager_sticker)).getChildAt(0).findViewById(R.id.grid_sticker);
            stickers.performItemClick(null, 0, 0);
            idleUntil(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(new File(shadowOf(activity).getResultIntent().getStringExtra(AppConst.BUNDLE_KEY_STICKER_PATH)).length() > 0);
        } finally {
            // Restores the JVM-wide default so later tests keep English.
            Locale.setDefault(english);
        }
    }

    @Test
    public void aRecreatedScreenStillShowsEachCategorysStickers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivity.class).putExtra("IS_SORT_TAB", true);
        ActivityController<StickerActivity> controller = Robolectric.buildActivity(StickerActivity.class, intent).setup();
        assertStickersShown(controller.get());
        // recreate destroys the activity and builds a new one from saved state; both category
        // pages must be filled again.
        controller.recreate();
        assertStickersShown(controller.get());
    }

    @Test
    public void aSaveWaitingOnThePermissionResumesInTheRecreatedScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivity.class).putExtra("IS_SORT_TAB", true);
        ActivityController<StickerActivity> controller = Robolectric.buildActivity(StickerActivity.class, intent).setup();
        assertStickersShown(controller.get());
        ((GridView) ((ViewPager) controller.get().findViewById(R.id.pager_sticker)).getChildAt(0).findViewById(R.id.grid_sticker)).performItemClick(null, 1, 1);
        // Position 1 is the second sticker; without the permission the click only asks, and the
        // request is kept to answer after recreation.
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        controller.recreate();
        StickerActivity activity = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 0 is PERMISSION_GRANTED, sent to the new instance under the old request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idleUntil(activity::isFinishing);
        // image_2 shows that the waiting save kept the chosen sticker across recreation.
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra(AppConst.BUNDLE_KEY_STICKER_PATH).endsWith("Tattoo/.image_2.png"));
    }
}
