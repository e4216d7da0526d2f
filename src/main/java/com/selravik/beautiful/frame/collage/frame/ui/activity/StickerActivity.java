/*
 * Shows sticker categories as pages of a ViewPager, with an icon tab strip above them. When a
 * sticker is picked, the activity downloads its image, saves it as a PNG and returns the saved
 * path to its caller. The category list comes either from the network service or from JSON cached
 * in shared preferences. CacheCounter decides when a fresh fetch is due, and a successful fetch
 * rewrites that cache. A tap records the choice in mStickerDataSelected, and the save then runs
 * either at once or after the write-storage permission answer arrives in
 * onRequestPermissionsResult. A native ad is added below the pages, from Facebook first with AdMob
 * as the fallback.
 */
package com.selravik.beautiful.frame.collage.frame.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.AppUtils;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.ui.custom.TabIconIndicator;
import com.selravik.beautiful.frame.collage.frame.ui.fragment.ListStickerFragment;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.OnStickerClickListener;
import com.selravik.beautiful.frame.collage.frame.ui.model.Data;
import com.selravik.beautiful.frame.collage.frame.ui.model.ListSticker;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;

import dg.admob.CustomNativeExpressAdView;
import dg.facebook.FacebookAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.CacheCounter;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class StickerActivity extends BaseActivity implements OnStickerClickListener {
    /**
     * Design screen height against which resizeLayout scales the tab strip height.
     */
    public static final int ORIGIN_HEIGHT_SCREEN = 1920;
    private static final String TAG = "StickerActivity";
    /**
     * Request code passed when asking for storage permission; onRequestPermissionsResult acts only
     * on this code.
     */
    private static final int REQUEST_WRITE_STORAGE = 0x457;
    @Bind(R.id.root_title_bar)
    RelativeLayout rootHeader;
    @Bind(R.id.image_back)
    ImageView buttonBackHome;
    @Bind(R.id.text_action_bar_title)
    TextView textTitle;
    /**
     * When true, changeIndexForTab moves the category whose folder matches
     * AppConst.FIRST_TAB_STICKER_NAME to the first page.
     */
    private boolean mIsSortTab = false;

    private ViewPager mViewPager;

    private TabIconIndicator mTabPageIndicator;

    /**
     * Categories in page order; the adapter, the page title and the tab icons all index into this
     * same list.
     */
    private List<ListSticker> arrStickers;

    private Data mData;

    private String mJsonCached;
    /**
     * Holds the pending selection between the tap and the end of the save, including across a
     * permission request.
     */
    private StickerClick mStickerDataSelected;
    LinearLayout layoutAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        ButterKnife.bind(this);
        // A save waiting on the permission answer resumes in the activity that the system recreates
        // meanwhile.
        if (savedInstanceState != null && savedInstanceState.containsKey("STICKER_SELECTED")) {
            mStickerDataSelected = new StickerClick(savedInstanceState.getInt("STICKER_POSITION"),
                    (ListSticker) savedInstanceState.getSerializable("STICKER_SELECTED"));
        }
        // The launching intent must carry extras, because getExtras() is dereferenced directly
        // here.
        mIsSortTab = getIntent().getExtras().getBoolean(AppConst.BUNDLE_KEY_IS_SORT_TAB, false);


        mViewPager = (ViewPager) findViewById(R.id.pager_sticker);
        mTabPageIndicator = (TabIconIndicator) findViewById(R.id.indicator_sticker);

        // Keeps that many neighbouring sticker pages alive off screen instead of recreating their
        // fragments on each swipe.
        mViewPager.setOffscreenPageLimit(AppConst.LIMIT_STICKER_PAGE_LOAD);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header text in step with the page the user swiped to.
                setPageTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sizes the tab strip before any data arrives, so the strip has its scaled height when it
        // becomes visible.
        resizeLayout();

        // Count open app for force cache media
        CacheCounter.getInstance().countOpenApp(AppConst.SHARF_CACHE_STICKER_COUNTER, AppConst.RELOAD_STICKER_TIME_POINT);
        // A fresh download happens only when the counter says a reload is due and the device is
        // online; otherwise the cached list is used, and loadDataFromCache falls back to the
        // network if the cache is empty.
        if (CacheCounter.getInstance().IsReload()) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                getListStickers();
            } else {
                loadDataFromCache();
            }
        } else {
            loadDataFromCache();
        }



        // The back button ends with RESULT_CANCELED, so the caller receives no sticker path.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(buttonBackHome, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                StickerActivity.this.setResult(RESULT_CANCELED);
                StickerActivity.this.finish();
            }
        });

        layoutAds = (LinearLayout) findViewById(R.id.layoutAds);
        addAdsNative();
    }

    /**
     * Facebook takes priority when both networks are enabled. If its native ad fails, onError
     * switches to AdMob, and if neither network is enabled no ad is added.
     */
    private void addAdsNative() {
        boolean isAdMob = ManagerAds.getInstance(this).isAdmob();
        boolean isFacebook = ManagerAds.getInstance(this).isFacebook();
        if (isFacebook) {
            FacebookAds.getInstance().setMyNativeAdAdListener(new FacebookAds.MyNativeAdAdListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdLoaded() {
                    // The rendered ad is appended to layoutAds only after it has loaded.
                    View adView = FacebookAds.getInstance().getRenderNativeAd(StickerActivity.this, NativeAdView.Type.HEIGHT_100);
                    layoutAds.addView(adView);
                }

                @Override
                public void onError() {
                    addNativeAdMob();
                }
            });
            FacebookAds.getInstance().initNativeAd(this, AppConst.KEY_FACEBOOK_NATIVE);
        } else if (isAdMob) {
            addNativeAdMob();
        }
    }

    /**
     * Requests a full-width AdMob native express ad 100 high and passes layoutAds as its
     * container.
     */
    private void addNativeAdMob() {
        CustomNativeExpressAdView customNativeExpressAdView = new CustomNativeExpressAdView(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID", new AdSize(AdSize.FULL_WIDTH, 100), layoutAds);
        customNativeExpressAdView.loadAds();
    }

    /**
     * An empty cache leads to a network fetch when online. Offline with no cache, the activity
     * shows a message and closes, because there is nothing to display.
     */
    private void loadDataFromCache() {
        //Load cache
        mJsonCached = SharePrefUtils.getString(AppConst.SHARF_CACHE_STICKER, "");
        if (TextUtils.isEmpty(mJsonCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                getListStickers();
            } else {
                T.show(R.string.message_not_connect_network);
                finish();
            }
        } else {
            L.d(TAG, "LOAD [STICKERS] FROM CACHED");
            Gson gson = new Gson();
            // Parses the same Data JSON that cacheData stores after a successful fetch.
            Data cachedData = gson.fromJson(mJsonCached, Data.class);
            arrStickers = cachedData.getListCateSticker();
            setStickerAdapter();
        }
    }

    /**
     * set page title
     */
    private void setPageTitle(int position) {
        // Guards both a list that has not loaded yet and an empty list, so get(position) cannot
        // fail.
        if (arrStickers == null || arrStickers.isEmpty()) {
            return;
        }
        textTitle.setText(arrStickers.get(position).getName());
    }

    @Override
    public int getTaskId() {
        return super.getTaskId();
    }

    /**
     * resize layout to fit all screen size
     */
    private void resizeLayout() {
        DisplayMetrics metrics = ExtraUtils.getDisplayInfo(this);

        final int SCREEN_HEIGHT = metrics.heightPixels;
        // The tab height is scaled from a 1920-pixel-tall design; multiplying before dividing
        // keeps integer precision. On a 1280-pixel screen it is 1280 * 210 / 1920 = 140.
        int tabHeaderHeight = (SCREEN_HEIGHT * 210) / ORIGIN_HEIGHT_SCREEN;

        mTabPageIndicator.getLayoutParams().height = tabHeaderHeight;
        mTabPageIndicator.setLayoutHeight(tabHeaderHeight);
    }

    /**
     * set data for sticker adapter
     */
    private void setStickerAdapter() {
        // Reorders first, so the title, the pages and the icons all see the final order; with no
        // categories the adapter is never set and the indicator is not made visible.
        arrStickers = changeIndexForTab();
        if (arrStickers == null || arrStickers.isEmpty()) {
            return;
        }

        //set for title
        setPageTitle(0);

        ListStickerAdapter adapter = new ListStickerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);

        // Icons are built from arrStickers in the same order as the pages, so icon i belongs to
        // page i.
        mTabPageIndicator.setFolderIcon(getStickerTabIcon());
        mTabPageIndicator.setViewPager(mViewPager);

        mTabPageIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * change index of tattoo
     */
    private List<ListSticker> changeIndexForTab() {
        // The list is reordered in place and the same instance is returned, so arrStickers itself
        // changes.
        List<ListSticker> arr = arrStickers;

        if(arr == null || arr.isEmpty() || !mIsSortTab) {
            return arr;
        }

        int count = arr.size();
        for(int i =0; i < count; i++) {
            ListSticker ls = arr.get(i);
            // Only the first matching folder moves. For example, [A, B, F, C] with F matching
            // becomes [F, A, B, C], and the other categories keep their relative order.
            if(ls.getFolder().equalsIgnoreCase(AppConst.FIRST_TAB_STICKER_NAME)) {
                arr.remove(i);
                arr.add(0, ls);
                break;
            }
        }
        return arr;
    }

    /**
     * Collects one icon value per category in page order for TabIconIndicator.
     */
    private String[] getStickerTabIcon() {
        List<String> folderIcon = new ArrayList<>();

        for (ListSticker item : arrStickers) {
            folderIcon.add(item.getIcon());
        }
        String[] icons = new String[folderIcon.size()];
        icons = folderIcon.toArray(icons);

        return icons;
    }

    /**
     * inflate sticker adapter
     */
    private class ListStickerAdapter extends FragmentPagerAdapter {

        public ListStickerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Alternates page backgrounds: even positions such as 0 and 2 get bg_sticker_common,
            // and odd positions get bg_sticker_common_1.
            int bgColor = position % 2 == 0 ? R.color.bg_sticker_common : R.color.bg_sticker_common_1;

            return ListStickerFragment.newInstance(arrStickers.get(position), bgColor);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return arrStickers.get(position).getName();
        }

        @Override
        public int getCount() {
            // The page count reads arrStickers live, so it always matches the list that was set
            // when the adapter was created.
            return arrStickers.size();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending selection under the same keys that onCreate reads back.
        if (mStickerDataSelected != null) {
            outState.putSerializable("STICKER_SELECTED", mStickerDataSelected.getData());
            outState.putInt("STICKER_POSITION", mStickerDataSelected.getPosition());
        }
    }

    @Override
    public void onStickerClick(Object data, int position) {
        if (data instanceof ListSticker) {
            // The clicked position is stored plus one, so position 0 becomes image_1 in both the
            // download URL and the saved file name.
            mStickerDataSelected = new StickerClick(position + 1, (ListSticker)data);
            // If the permission is missing, this only starts a request; the save then continues
            // from onRequestPermissionsResult.
            if(isPermissionAllow(REQUEST_WRITE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveStickerToLocal();
            }
        }
    }

    /**
     * save sticker to local file
     */
    private void saveStickerToLocal() {
        // The folder name goes into the saved file path, so a name that is not a single path
        // segment stops the save before anything is downloaded.
        if (!isSingleFolderName(mStickerDataSelected.getData().getFolder())) {
            T.show(R.string.error_save_image);
            return;
        }

        String rootPath = AppConst.ROOT_SAVE_STICKER;

        //create folder
        ExtraUtils.createFolder(rootPath);

        //save image to local

        UtilLib.getInstance().showLoading(this, getString(R.string.message_download_in_app), null);

        // Formats with Locale.US so the image number is written in ASCII digits whatever the
        // device locale is.
        final String urlImage = String.format(Locale.US, "http://203.0.113.10/APP_DG/APP/PhotoEditor/Sticker/%s/image_%d.png", mStickerDataSelected.getData().getFolder(), mStickerDataSelected.getPosition());
        Glide.with(this)
                .load(urlImage)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Each of the three callbacks hides the loading dialog, so it closes on
                        // success, on failure and when the load is cleared.
                        UtilLib.getInstance().hideLoading();

                        // Builds the local file path from the same folder and image number that
                        // were used for the download.
                        String targetPath = String.format(Locale.getDefault(), AppConst.SAVE_STICKER_PATH, mStickerDataSelected.getData().getFolder(), mStickerDataSelected.getPosition());

                        // A successful write ends the activity with the path; a failed write shows
                        // an error and leaves the user on the sticker list.
                        if (ExtraUtils.saveBitmapToPNG(resource, targetPath)) {
                            //return path
                            finishActivityAndReturn(targetPath);
                        } else {
                            T.show(R.string.error_save_image);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        UtilLib.getInstance().hideLoading();
                        // Any load failure is reported to the user as a network problem.
                        T.show(R.string.message_not_connect_network);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        UtilLib.getInstance().hideLoading();
                    }
                });
    }

    /**
     * check that the sticker folder is a single path segment
     */
    private static boolean isSingleFolderName(String folder) {
        // new File(folder).getName() equals the input only when it has no separator. For example,
        // "cats" passes, while "a/b" yields "b" and fails; "." and ".." are rejected explicitly.
        return folder == null || (!".".equals(folder) && !"..".equals(folder)
                && new File(folder).getName().equals(folder));
    }

    /**
     * Returns the saved file path under BUNDLE_KEY_STICKER_PATH with RESULT_OK, then closes the
     * activity.
     */
    private void finishActivityAndReturn(String url) {
        Intent intent = new Intent();
        intent.putExtra(AppConst.BUNDLE_KEY_STICKER_PATH, url);

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Pairs the chosen category with its image number, which is already offset by one.
     */
    private class StickerClick {
        private int position;
        private ListSticker data;

        public StickerClick(int position, ListSticker data) {
            this.position = position;
            this.data = data;
        }

        public int getPosition() {
            return position;
        }

        public ListSticker getData() {
            return data;
        }
    }

    /**
     * cache data
     */
    private void cacheData(String json) {
        // Writes under the key that loadDataFromCache and the failure path read back.
        SharePrefUtils.putString(AppConst.SHARF_CACHE_STICKER, json);
    }

    /**
     * get array of stickers
     */
    private void getListStickers() {

        L.d(TAG, "LIST STICKERS SIZE: STARTING.... ");
        // The loading dialog is hidden in both callbacks, so it never outlives the request.
        UtilLib.getInstance().showLoading(this);

        // The current locale is lowercased before being sent to the sticker service.
        getAppService().getListSticker(AppUtils.getCurrentLocale()
                .toLowerCase())
                .enqueue(new NetworkCallback<NetResponse<Data>>() {
                    @Override
                    public void onSuccess(NetResponse<Data> response) {
                        UtilLib.getInstance().hideLoading();
                        mData = response.getData();
                        arrStickers = mData.getListCateSticker();

                        Gson gson = new Gson();
                        // Caches the whole Data object, not just the category list, so a later
                        // Gson parse of Data.class restores it.
                        final String json = gson.toJson(mData);

                        cacheData(json);
                        setStickerAdapter();
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        UtilLib.getInstance().hideLoading();
                        L.d(TAG, "LIST STICKERS FAILED: " + error.getMessage());
                        //Load cache
                        mJsonCached = SharePrefUtils.getString(AppConst.SHARF_CACHE_STICKER, "");
                        if (!TextUtils.isEmpty(mJsonCached)) {
                            L.d(TAG, "LOAD STICKERS FROM CACHED");
                            Gson gson = new Gson();
                            Data cachedData = gson.fromJson(mJsonCached, Data.class);
                            arrStickers = cachedData.getListCateSticker();
                            setStickerAdapter();
                        } else {
                            T.show(R.string.message_not_connect_network);
                            finish();
                        }
                    }
                });
    }

    @SuppressWarnings("StatementWithEmptyBody")
    boolean isPermissionAllow(int requestCode, String permission) {
        // Returns true only when the permission is already granted. Otherwise it fires the system
        // request and returns false, so callers must wait for onRequestPermissionsResult before
        // acting.
        if (AppUtils.isPermissionAllow(this, permission)) {
            return true;
        } else {
            // Do something, when permissions not granted
            AppUtils.requestPermission(this, permission, requestCode);
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        // The code re-queries the current permission state rather than reading grantResults; when
        // granted, it resumes the save using mStickerDataSelected, which was restored in onCreate
        // if the activity was recreated.
        if (requestCode == REQUEST_WRITE_STORAGE) {
            //storage allow
            if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //allow permission
                saveStickerToLocal();
            } else {
                // Check if we should show an explanation
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Permission denied for good, send the user to the app settings
                    openAppSettings();
                } else {
                    //Request again
                    showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode);
                }
            }
        }
    }

    /**
     * Show dialog deny permission.
     */
    private void showDenyDialog(final String permission, final int requestCode) {
        // Confirming the dialog asks again with the same request code, so the answer comes back
        // through onRequestPermissionsResult and repeats this same decision.
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(StickerActivity.this, permission, requestCode);
            }
        }, null);
    }

    /**
     * Navigate to settings manager permissions
     */
    private void openAppSettings() {
        // Confirming the dialog opens the system settings page for this app's package name;
        // granting the permission there does not by itself restart the save.
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(StickerActivity.this, getPackageName());
            }
        }, null);
    }

}
