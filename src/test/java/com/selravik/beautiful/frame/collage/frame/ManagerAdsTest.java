/*
 * Tests the ad manager singleton: it reads cached ad settings from preferences, refreshes them
 * from the server, and leaves ad slots empty when no ad loads. Each test sets the static
 * managerAds to null first, so getInstance builds a new instance that reads the preferences set
 * just before.
 */
package com.selravik.beautiful.frame.collage.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.selravik.beautiful.frame.collage.frame.ui.activity.ManagerAds;
import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoFrameActivity;
import com.selravik.beautiful.frame.collage.frame.ui.activity.StickerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mylibsutil.util.SharePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ManagerAdsTest extends AppTestBase {

    @Test
    public void readsTheCachedSettingsCachesTheServersAndReportsNoFullBanner() {
        // Cached JSON turns AdMob on and Facebook off, and the new instance must report both
        // before any network reply arrives.
        SharePrefUtils.putString("KEY_SAVE_SETTING_ADS", "{\"admob\":\"true\",\"facebook\":\"false\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerAds.managerAds = null;
        ManagerAds ads = ManagerAds.getInstance(activity);
        assertTrue(ads.isAdmob());
        assertFalse(ads.isFacebook());
        // The server's settings, with Facebook on, must then replace the cached JSON in
        // preferences.
        idleUntil(() -> SharePrefUtils.getString("KEY_SAVE_SETTING_ADS", "").contains("\"facebook\":\"true\""));

        List<Boolean> shown = new ArrayList<>();
        // The callback must already have run by the next line, once and with false, which means no
        // full-screen ad was shown.
        ads.showFullBanner(shown::add);
        assertEquals(List.of(false), shown);
    }

    @Test
    public void settingsCachedWithNoControlSectionKeepBothNetworks() {
        // The text "null" parses to no control section, and both networks then count as enabled.
        SharePrefUtils.putString("KEY_SAVE_SETTING_ADS", "null");
        ManagerAds.managerAds = null;
        ManagerAds ads = ManagerAds.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(ads.isAdmob() && ads.isFacebook());
    }

    @Test
    public void theNativeAdSlotsFallBackToAdmobAndStayEmptyWhenNothingFills() {
        ManagerAds.managerAds = null;
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        assertTrue(ManagerAds.getInstance(activity).isFacebook());
        // The photo-frames ad layout appears once the screen is ready; with nothing filling, it
        // must have no children.
        idleUntil(() -> activity.findViewById(R.id.layout_ads_photo_frames) != null);
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.layout_ads_photo_frames)).getChildCount());

        // The sticker screen's ad layout must stay empty in the same way.
        Intent intent = new Intent(activity, StickerActivity.class).putExtra("IS_SORT_TAB", false);
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        assertEquals(0, ((LinearLayout) stickers.findViewById(R.id.layoutAds)).getChildCount());
    }
}
