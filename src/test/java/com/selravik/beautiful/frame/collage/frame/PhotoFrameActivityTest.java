/*
 * Drives the photo frame picker from start to result: the category list from the server or the
 * cache, a category's frames grid, saving the chosen frame under the storage permission, and
 * returning the file path and category in the result Intent. Tests share the base class's server
 * and the preferences CACHE_FRAMES and CACHE_FRAMES_COUNTER. They wait with idleUntil because
 * server answers arrive on other threads. Some cases recreate the activity to check that the list,
 * the grid and a save waiting on the permission survive.
 */
package com.selravik.beautiful.frame.collage.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoFrameActivity;
import com.selravik.beautiful.frame.collage.frame.ui.fragment.ListFrameFragment;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;

import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mylibsutil.util.SharePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameActivityTest extends AppTestBase {
    /**
     * A cached list with one category, whose folder each test fills in; the empty defineFrame
     * makes getDefineStyle give 0 for every frame.
     */
    private static final String ONE_CACHED_CATEGORY = "{\"listPhotoFrames\":[{\"nameEn\":\"Cached\",\"nameVi\":\"Bo nho\","
            + "\"nameFolder\":\"%s\",\"totalFrame\":1,\"defineFrame\":[]}]}";

    /**
     * Builds and fully starts a new activity, which starts loading categories during creation.
     */
    private static PhotoFrameActivity open() {
        return Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
    }

    /**
     * Returns once the list has an adapter, or once the activity is finishing; in that case no
     * list may exist and the result can be null.
     */
    private static ListView categoriesShown(PhotoFrameActivity activity) {
        // The categories page is only made once the list has come.
        idleUntil(() -> activity.findViewById(R.id.list_frame_category) != null
                && ((ListView) activity.findViewById(R.id.list_frame_category)).getAdapter() != null || activity.isFinishing());
        return activity.findViewById(R.id.list_frame_category);
    }

    /**
     * Clicks the category at position, using the same value as its id, then idles the looper so
     * the frames page is in place before the grid is looked up.
     */
    private static GridView openCategory(PhotoFrameActivity activity, int position) {
        categoriesShown(activity).performItemClick(null, position, position);
        shadowOf(activity.getMainLooper()).idle();
        return activity.findViewById(R.id.grid_photo_Frames);
    }

    /**
     * The permission is granted first, so the click saves at once without a request.
     */
    @Test
    public void picksAFrameFromTheServerAndReturnsItsSavedFile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoFrameActivity activity = open();
        // The server holds two categories, and a successful answer is also cached as JSON under
        // CACHE_FRAMES.
        assertEquals(2, categoriesShown(activity).getAdapter().getCount());
        assertTrue(SharePrefUtils.getString("CACHE_FRAMES", "").contains("Birthday"));

        GridView frames = openCategory(activity, 1);
        // The title changes to the category's name, here the English one under the default test
        // locale.
        assertEquals("Love", ((TextView) activity.findViewById(R.id.text_action_bar_title)).getText().toString());
        assertEquals(3, frames.getAdapter().getCount());

        // Grid position 2 is the third frame and is saved as image_3, so the grid counts from 0
        // and file names count from 1.
        frames.performItemClick(null, 2, 2);
        idleUntil(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = result.getStringExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH);
        // The file sits under ROOT_SAVE_FRAMES in a folder named after the category, and its name
        // starts with a dot.
        assertTrue(path.startsWith(AppConst.ROOT_SAVE_FRAMES) && path.endsWith("Love/.image_3.png"));
        assertTrue(new File(path).length() > 0);
        assertEquals("Love", ((PhotoFrames) result.getSerializableExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED)).getNameFolder());
    }

    /**
     * Four opens read the one cached category, and the fifth asks the server and shows its two.
     */
    @Test
    public void laterOpensReadTheCacheAndEveryFifthAsksTheServer() {
        SharePrefUtils.putString("CACHE_FRAMES", String.format(ONE_CACHED_CATEGORY, "Love"));
        for (int open = 1; open < 5; open++) {
            assertEquals(1, categoriesShown(open()).getAdapter().getCount());
        }
        assertEquals(2, categoriesShown(open()).getAdapter().getCount());
    }

    @Test
    public void aFailedRequestFallsBackToTheCacheOrClosesWithoutOne() throws Exception {
        // The counter at 4 makes this open send a request, as the fifth open did in the previous
        // test.
        SharePrefUtils.putString("CACHE_FRAMES_COUNTER", "4");
        SharePrefUtils.putString("CACHE_FRAMES", String.format(ONE_CACHED_CATEGORY, "Love"));
        // The server without a Frames folder stays up, so no late request finds its proxy gone.
        new ContentServer(Files.createTempDirectory("empty").toFile()).useAsProxy();
        // The empty server has no Frames folder, so the request fails and the one cached category
        // is shown instead.
        try {
            assertEquals(1, categoriesShown(open()).getAdapter().getCount());
        } finally {
            // Restores the shared server even if the assertion fails, so later tests get its data.
            server.useAsProxy();
        }

        // With no cache and no active network the activity gives up: it finishes and shows the
        // no-network toast.
        SharePrefUtils.putString("CACHE_FRAMES", "");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PhotoFrameActivity offline = open();
        // Checked right after setup with no idling, so the activity finishes while it starts.
        assertTrue(offline.isFinishing());
        assertEquals(offline.getString(R.string.message_not_connect_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFramesPageIsTitledInVietnameseOutsideEnglishAndBackWalksThePages() {
        // Locale.setDefault changes the whole JVM, so the old default is saved and restored in
        // finally to keep other tests in English.
        Locale english = Locale.getDefault();
        // Outside English, PhotoFrames.getName gives the Vietnamese name, so the title shows
        // nameVi.
        Locale.setDefault(new Locale("vi"));
        try {
            PhotoFrameActivity activity = open();
            openCategory(activity, 1);
            assertEquals("Tình yêu", ((TextView) activity.findViewById(R.id.text_action_bar_title)).getText().toString());

            // The first back leaves the frames page for the categories page and restores its
            // title; only the second back finishes, with RESULT_CANCELED since nothing was picked.
            activity.onBackPressed();
            assertEquals(activity.getString(R.string.text_title_photo_frames), ((TextView) activity.findViewById(R.id.text_action_bar_title)).getText().toString());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        } finally {
            Locale.setDefault(english);
        }
    }

    /**
     * No permission is granted here, so the click asks for it instead of saving.
     */
    @Test
    public void withoutStoragePermissionItAsksAndSavesOnceGranted() {
        PhotoFrameActivity activity = open();
        // Grid position 1 is the second frame of the first category, saved as image_2 once
        // allowed.
        openCategory(activity, 0).performItemClick(null, 1, 1);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertFalse(activity.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 0 is PERMISSION_GRANTED; the activity must finish the waiting save without another
        // click.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idleUntil(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH).endsWith("Birthday/.image_2.png"));
    }

    @Test
    public void aRefusedPermissionIsExplainedAndAskedAgainOrSentToTheAppsSettings() {
        PhotoFrameActivity activity = open();
        openCategory(activity, 0).performItemClick(null, 0, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // -1 is PERMISSION_DENIED; with a rationale wanted, the deny message is shown.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        AlertDialog deny = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.message_permission_deny), shadowOf(deny).getMessage().toString());
        deny.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A new request object with the old request code shows that the positive button asked
        // again.
        assertNotSame(request, again);
        assertEquals(request.requestCode, again.requestCode);

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // A denial without a rationale shows the remember message, whose positive button opens
        // this app's details in system settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        AlertDialog remember = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.message_permission_remember), shadowOf(remember).getMessage().toString());
        remember.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    /**
     * A folder of ".." would put the saved file outside the frames folder, so the save must fail
     * with error_save_image and the activity must stay open.
     */
    @Test
    public void aCategoryFolderThatLeavesTheFramesFolderIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharePrefUtils.putString("CACHE_FRAMES", String.format(ONE_CACHED_CATEGORY, ".."));
        PhotoFrameActivity activity = open();
        openCategory(activity, 0).performItemClick(null, 0, 0);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_save_image), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRecreatedScreenStillListsTheCategoriesAndOpensOne() {
        ActivityController<PhotoFrameActivity> controller = Robolectric.buildActivity(PhotoFrameActivity.class).setup();
        categoriesShown(controller.get());
        // recreate runs the full destroy and create cycle with saved state, as a configuration
        // change does.
        controller.recreate();
        PhotoFrameActivity activity = controller.get();
        assertEquals(2, categoriesShown(activity).getAdapter().getCount());
        // The new instance still opens the second category's grid of three frames.
        assertEquals(3, openCategory(activity, 1).getAdapter().getCount());
    }

    @Test
    public void theFramesGridIsFilledWhenItsViewComesAfterTheVisibleHintOrComesAgain() {
        PhotoFrameActivity activity = open();
        GridView frames = openCategory(activity, 1);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment page = fragments.getFragments().stream().filter(f -> f instanceof ListFrameFragment).findFirst().get();
        // Detaching and attaching the frames fragment destroys its view and builds it again; the
        // new grid must be filled again.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        GridView again = page.getView().findViewById(R.id.grid_photo_Frames);
        assertNotSame(frames, again);
        assertEquals(3, again.getAdapter().getCount());

        // A pager sets the hint of its current page before adding it.
        ListFrameFragment first = ListFrameFragment.newInstance(activity);
        // The hint is set while the fragment has no view, so the grid must be filled once the view
        // is made.
        first.setUserVisibleHint(true);
        // android.R.id.content, the activity's root content view, hosts the extra fragment.
        fragments.beginTransaction().add(android.R.id.content, first).commitNow();
        assertEquals(3, ((GridView) first.getView().findViewById(R.id.grid_photo_Frames)).getAdapter().getCount());
    }

    @Test
    public void aSaveWaitingOnThePermissionResumesInTheRecreatedScreen() {
        ActivityController<PhotoFrameActivity> controller = Robolectric.buildActivity(PhotoFrameActivity.class).setup();
        // The click asks for the permission and the save waits; the request is kept so it can be
        // answered after recreation.
        openCategory(controller.get(), 0).performItemClick(null, 1, 1);
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        controller.recreate();
        PhotoFrameActivity activity = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The answer reaches the new instance under the old request code, and the waiting save
        // must go on.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idleUntil(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getStringExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH).endsWith("Birthday/.image_2.png"));
        // The category comes back as a Serializable PhotoFrames extra, so its folder name can be
        // checked.
        assertEquals("Birthday", ((PhotoFrames) result.getSerializableExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED)).getNameFolder());
    }
}
