package com.selravik.beautiful.frame.collage.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoFrameActivity;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mylibsutil.util.SharePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameActivityTest extends AppTestBase {

    @Test
    public void picksAFrameFromTheServerAndReturnsItsSavedFile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        ListView categories = activity.findViewById(R.id.list_frame_category);
        idleUntil(() -> categories.getAdapter() != null);
        assertEquals(2, categories.getAdapter().getCount());
        assertTrue(SharePrefUtils.getString("CACHE_FRAMES", "").contains("Birthday"));

        categories.performItemClick(null, 1, 1);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("Love", ((TextView) activity.findViewById(R.id.text_action_bar_title)).getText().toString());
        GridView frames = activity.findViewById(R.id.grid_photo_Frames);
        assertEquals(3, frames.getAdapter().getCount());

        frames.performItemClick(null, 2, 2);
        idleUntil(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = result.getStringExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH);
        assertTrue(path.startsWith(AppConst.ROOT_SAVE_FRAMES) && path.endsWith(".image_3.png"));
        assertTrue(new File(path).length() > 0);
        assertEquals("Love", ((PhotoFrames) result.getSerializableExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED)).getNameFolder());
    }
}
