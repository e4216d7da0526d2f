/*
 * Lets the user pick a frame category, then a frame, downloads that frame image, saves it as a PNG
 * and returns the file path as the activity result. The category list comes from the app service
 * or from a JSON copy in shared preferences, chosen by the open counter and by network state; each
 * successful fetch refreshes that copy. A two-page pager shows categories on page 0 and the chosen
 * category's frames on page 1, and both fragments talk back through onPassDataToActivity and
 * getDataFromActivity. Saving needs write-storage permission; when a request is needed, the stored
 * frame and position let onRequestPermissionsResult resume the save later.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.AppUtils;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.ui.custom.NonSwipeableViewPager;
import com.selravik.beautiful.frame.collage.frame.ui.fragment.FrameCategoryFragment;
import com.selravik.beautiful.frame.collage.frame.ui.fragment.ListFrameFragment;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.ICommunicateActivity;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.Redirect;
import com.selravik.beautiful.frame.collage.frame.ui.model.Data;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.CacheCounter;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class PhotoFrameActivity extends BaseActivity implements ICommunicateActivity {

    private static final String TAG = "PhotoFrameActivity";
    /**
     * Fixed page count. The adapter reports it no matter how many categories were loaded.
     */
    private static final int MAX_PAGE = 2;
    /**
     * Links the storage permission request to its branch in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 1212;
    /**
     * Categories from the network or the cache; the pager gets an adapter only when this list is
     * non-null and non-empty.
     */
    private List<PhotoFrames> arrData;

    /**
     * Set by a category click and read by page 1, by its title and by the result intent.
     */
    private PhotoFrames mPhotoCategorySelected;
    /**
     * Frame and position waiting to be saved; they are kept here so a save deferred by the
     * permission prompt can resume.
     */
    private PhotoFrames mPhotoFrameSelected;
    private int mPhotoFramePosition;

    @Bind(R.id.pager_frames)
    NonSwipeableViewPager mViewPager;

    @Bind(R.id.view_shadow_top_common)
    View viewShadow;

    // ACTION BAR
    @Bind(R.id.image_back)
    ImageView buttonBackHome;

    @Bind(R.id.text_action_bar_title)
    TextView textTitle;

    /**
     * Raw JSON last read from shared preferences; empty when nothing has been cached.
     */
    private String mJsonCached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        // Binding must follow setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
        // The chosen category, and a save waiting on the permission answer, carry over to the
        // activity that the system recreates meanwhile.
        if (savedInstanceState != null) {
            mPhotoCategorySelected = (PhotoFrames) savedInstanceState.getSerializable("CATEGORY_SELECTED");
            mPhotoFrameSelected = (PhotoFrames) savedInstanceState.getSerializable("FRAME_SELECTED");
            mPhotoFramePosition = savedInstanceState.getInt("FRAME_POSITION");
        }

        setPageTitle(getString(R.string.text_title_photo_frames));

        // Routes the back button through onBackPressed, so on page 1 it returns to the categories
        // rather than closing.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(buttonBackHome, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                onBackPressed();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 lists categories. Page 1 is titled with the chosen category's name. With
                // no category chosen, the title is left as it was.
                if (position == 0) {
                    setPageTitle(getString(R.string.text_title_photo_frames));
                } else {
                    if (mPhotoCategorySelected != null) {
                        setPageTitle(mPhotoCategorySelected.getName());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The open is counted first; IsReload then decides whether to fetch fresh data. Without a
        // connection the cache is used instead.
        CacheCounter.getInstance().countOpenApp(AppConst.SHARF_CACHE_FRAMES_COUNTER, AppConst.RELOAD_FRAMES_TIME_POINT);
        if (CacheCounter.getInstance().IsReload()) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                getListCategoryFrames();
            } else {
                loadDataFromCache();
            }
        } else {
            loadDataFromCache();
        }
    }

    /**
     * Reads the cached list. With an empty cache it fetches when online, and otherwise shows a
     * message and closes the screen.
     */
    private void loadDataFromCache() {
        mJsonCached = SharePrefUtils.getString(AppConst.SHARF_CACHE_FRAMES, "");

        if (TextUtils.isEmpty(mJsonCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(PhotoFrameActivity.this)) {
                getListCategoryFrames();
            } else {
                T.show(R.string.message_not_connect_network);
                finish();
            }
        } else {
            L.d(TAG, "LOAD [PHOTO FRAMES] FROM CACHED");
            Gson gson = new Gson();
            // The cache holds a whole Data object serialized by the fetch, so it parses back into
            // the same shape.
            Data cachedData = gson.fromJson(mJsonCached, Data.class);
            arrData = cachedData.getListPhotoFrames();
            setFramesAdapter();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        super.onSaveInstanceState(outState);
        outState.putSerializable("CATEGORY_SELECTED", mPhotoCategorySelected);
        outState.putSerializable("FRAME_SELECTED", mPhotoFrameSelected);
        outState.putInt("FRAME_POSITION", mPhotoFramePosition);
    }

    private void setPageTitle(String text) {
        textTitle.setText(text);
    }

    @Override
    public void onBackPressed() {
        // On page 0 the screen closes with a cancelled result; on page 1 it only returns to the
        // category page.
        if (mViewPager.getCurrentItem() == 0) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    private void cacheFramesData(String data) {
        SharePrefUtils.putString(AppConst.SHARF_CACHE_FRAMES, data);
    }

    /**
     * Shows a loading dialog that both callbacks hide. Success replaces the list and caches it;
     * failure falls back to the cache, and with no cache the screen closes.
     */
    private void getListCategoryFrames() {
        L.d(TAG, "getListCategoryFrames STARTING...");
        UtilLib.getInstance().showLoading(this);
        // The locale is sent lower-cased, such as "en".
        getAppService().getListPhotoFrames(AppUtils.getCurrentLocale().toLowerCase()).enqueue(new NetworkCallback<NetResponse<Data>>() {
            @Override
            public void onSuccess(NetResponse<Data> response) {
                UtilLib.getInstance().hideLoading();
                Data data = response.getData();
                arrData = data.getListPhotoFrames();
                L.e("getListCategoryFrames arrData = " + arrData.toString());

                Gson gson = new Gson();
                // The full Data object is stored, not just the list, so loadDataFromCache can
                // parse it as Data.class.
                String jsonString = gson.toJson(data);
                cacheFramesData(jsonString);

                setFramesAdapter();
            }

            @Override
            public void onFailed(NetworkError error) {
                L.d(TAG, "getListCategoryFrames failed > " + error.getMessage());
                UtilLib.getInstance().hideLoading();

                mJsonCached = SharePrefUtils.getString(AppConst.SHARF_CACHE_FRAMES, "");
                if (!TextUtils.isEmpty(mJsonCached)) {
                    L.d(TAG, "LOAD PHOTO FRAMES FROM CACHED");
                    Gson gson = new Gson();
                    Data cachedData = gson.fromJson(mJsonCached, Data.class);
                    arrData = cachedData.getListPhotoFrames();
                    setFramesAdapter();
                } else {
                    T.show(R.string.message_not_connect_network);
                    finish();
                }
            }
        });
    }

    /**
     * With no categories no adapter is set, so the pager stays blank.
     */
    private void setFramesAdapter() {
        if (arrData != null && !arrData.isEmpty()) {
            // Page 0 takes arrData when its fragment is created, so the list must be loaded before
            // this call.
            FragmentPagerAdapter adapter = new ListCategoryFrameAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
        }
    }

    private void nextToListFrame() {
        // Switching pages fires onPageSelected, which sets the title to the chosen category's
        // name.
        mViewPager.setCurrentItem(1);
    }

    /**
     * The result carries the saved PNG path and the category chosen on page 0.
     */
    private void finishActivityAndReturn(String path, PhotoFrames typeFrame) {
        Intent intent = new Intent();
        intent.putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH, path);
        intent.putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED, mPhotoCategorySelected);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Rejects ".", "..", and names containing a slash, backslash or NUL, so the name stays a
     * single path segment. For example, "../x" fails and "Love" passes.
     */
    private static boolean isSingleFolderName(String name) {
        if (name == null) {
            return true;
        }
        return !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }

    /**
     * Checks the folder name, makes sure the save root exists, then loads the frame bitmap with
     * Glide and writes it as a PNG. The activity finishes only when the write succeeds.
     */
    private void savePhotoFrameToTemp(final PhotoFrames itemToSave, final int position) {
        if (!isSingleFolderName(itemToSave.getNameFolder())) {
            T.show(R.string.error_save_image);
            return;
        }
        String folder = AppConst.ROOT_SAVE_FRAMES;
        ExtraUtils.createFolder(folder);

        UtilLib.getInstance().showLoading(this, getString(R.string.message_download_in_app), null);
        // Locale.US keeps the %d digits ASCII. Folder "Love" with position 3 gives a path ending
        // in Love/frame3.png.
        String urlImage = String.format(Locale.US, "http://203.0.113.10/APP_DG/APP/PhotoEditor/Frames/%s/frame%d.png", itemToSave.getNameFolder(), position);
        Glide.with(this).load(urlImage).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                UtilLib.getInstance().hideLoading();

                // The local name is built from the same folder name and position as the download.
                String fileName = String.format(Locale.getDefault(), AppConst.SAVE_PHOTO_FRAMES_PATH, itemToSave.getNameFolder(), position);
                if (ExtraUtils.saveBitmapToPNG(resource, fileName)) {
                    finishActivityAndReturn(fileName, itemToSave);
                } else {
                    T.show(R.string.error_save_image);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                UtilLib.getInstance().hideLoading();
                T.show(R.string.error_save_image);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Hiding the dialog here too stops it from staying up when Glide clears the
                // request without a result.
                UtilLib.getInstance().hideLoading();
            }
        });
    }

    /**
     * Data that is not a PhotoFrames is ignored. A category click stores the category and moves to
     * page 1. A frame click stores the frame and its position, and saves at once only if the
     * permission is already held.
     */
    @Override
    public void onPassDataToActivity(Redirect redirect, Object data, int position) {
        if (data instanceof PhotoFrames) {
            switch (redirect) {
                case FRAME_CATEGORY_CLICK:
                    mPhotoCategorySelected = (PhotoFrames) data;
                    nextToListFrame();
                    break;

                case PHOTO_FRAME_ITEM_CLICK:
                    mPhotoFrameSelected = (PhotoFrames) data;
                    mPhotoFrameSelected.setPositionClick(position);
                    mPhotoFramePosition = position;
                    // When false, a permission request has just been made and the save resumes in
                    // onRequestPermissionsResult.
                    if (isPermissionAllow(REQUEST_WRITE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        savePhotoFrameToTemp(mPhotoFrameSelected, mPhotoFramePosition);
                    }
                    break;
            }
        }
    }

    @Override
    public Object getDataFromActivity() {
        return mPhotoCategorySelected;
    }

    /**
     * Returns whether the permission is held, and requests it as a side effect when it is not.
     */
    boolean isPermissionAllow(int requestCode, String permission) {

        if (AppUtils.isPermissionAllow(this, permission)) {
            return true;
        } else {
            AppUtils.requestPermission(this, permission, requestCode);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // A grant resumes the save with the stored frame and position. On a denial with no
        // rationale to show, a dialog offers the app settings; otherwise a dialog offers to ask
        // again.
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE:

                if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    savePhotoFrameToTemp(mPhotoFrameSelected, mPhotoFramePosition);
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // User selected Never ask again
                        openAppSettings();
                    } else {
                        showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE);
                    }
                }

                break;
        }
    }

    /**
     * The dialog's listener requests again with the same code, so the answer returns to
     * onRequestPermissionsResult.
     */
    private void showDenyDialog(final String permission, final int permissionCode) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                AppUtils.requestPermission(PhotoFrameActivity.this, permission, permissionCode);
            }
        };
        AppUtils.showDenyDialog(this, listener, null);
    }

    /**
     * The listener opens this app's system settings page, where the permission can be granted by
     * hand.
     */
    private void openAppSettings() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(PhotoFrameActivity.this, getPackageName());
            }
        };
        AppUtils.showRememberDialog(this, listener, null);
    }

    /**
     * Always two pages: categories at 0 and the frame list for the chosen category at 1.
     */
    private class ListCategoryFrameAdapter extends FragmentPagerAdapter {

        public ListCategoryFrameAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position other than 0 gets the frame list fragment.
            return position == 0 ? FrameCategoryFragment.newInstance(arrData, PhotoFrameActivity.this)
                    : ListFrameFragment.newInstance(PhotoFrameActivity.this);
        }

        @Override
        public int getCount() {
            return MAX_PAGE;
        }
    }
}
