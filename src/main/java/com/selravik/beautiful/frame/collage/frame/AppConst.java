/*
 * Collects the app-wide constants that other classes read: ad keys, remote URLs and URL patterns,
 * local save paths, grid sizes, bundle and preference key strings, and numeric limits. Several
 * URLs and paths are built by concatenation when the class is initialized, so they are fixed from
 * that moment. Reassigning a non-final base field later, such as PATH_FILE_SAVE_PHOTO, does not
 * change the values already derived from it. Patterns holding %s and %d expect String.format with
 * a folder name and then an integer index.
 */
package com.selravik.beautiful.frame.collage.frame;

import java.util.Arrays;
import java.util.List;

public class AppConst {
    //Constants for Admob and Facebook
    public static final String KEY_ADMOB_BANNER = "ca-app-pub-0000000000000000/0000000000";
    /**
     * The app ID separates its parts with '~', while the ad unit keys around it use '/', so an app
     * ID cannot be used where a unit key is expected.
     */
    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String KEY_ADMOB_FULL_BANNER = "ca-app-pub-0000000000000000/0000000001";
    public static final String KEY_ADMOB_NATIVE = "ca-app-pub-0000000000000000/0000000002";
    public static final String KEY_ADMOB_NATIVE_MENU = "ca-app-pub-0000000000000000/0000000003";
    public static final String KEY_ADMOB_NATIVE_MOREAPPS = "ca-app-pub-0000000000000000/0000000004";
    public static final String KEY_FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_FULL = "YOUR_FACEBOOK_FULL_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_NATIVE = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";


    public static final int INDEX_ADS_CATEGORY_FRAME = 2;
    public static final String KEY_SAVE_SETTING_ADS = "KEY_SAVE_SETTING_ADS";

    public static final String SHARE_PREFS_MORE_APP = "MORE_APP";
    public static final String SHARE_PREFS_MORE_FRAME = "MORE_FRAME";

    public static String NAME_STORE = "SampleStudio";
    public static String PHOTO_EDITOR = "com.selravik.picture.grid.art.frame";

    /**
     * Ends with "id=" so that a package name can be appended directly, for example
     * BASE_GOOGLE_PLAY + PHOTO_EDITOR.
     */
    public static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    public static final String LINK_ROOT = "http://203.0.113.1/APP_DG";
    /**
     * The icon URL ends with a slash so a file name can be appended directly, while
     * URL_TO_PHOTO_FRAMES below has none, so callers must add the separator themselves.
     */
    public static final String URL_TO_CATEGORY_ICON = LINK_ROOT + "/APP/PhotoEditor/Frames/IconAndCover/";
    public static final String URL_TO_PHOTO_FRAMES = LINK_ROOT + "/APP/PhotoEditor/Frames";
    public static final String NO_MEDIA = ".nomedia";
    public static final String FOLDER_APP = "/SampleStudio/";
    public static final String FORMAT_FRAME = ".png";
    public static final String PREFIX_THUMB_FRAME = "frame";
    /**
     * Takes a folder name and an index, for example String.format(URL_PHOTO_FRAME_IMAGE, "Love",
     * 3) ends in "/Frames/Love/frame3.png".
     */
    public static final String URL_PHOTO_FRAME_IMAGE = LINK_ROOT + "/APP/PhotoEditor/Frames/%s/" + PREFIX_THUMB_FRAME + "%d" + FORMAT_FRAME;
    /**
     * Same arguments as URL_PHOTO_FRAME_IMAGE, but points to the smaller copy under the Thumb
     * subfolder.
     */
    public static final String URL_PHOTO_FRAME_THUMB = LINK_ROOT + "/APP/PhotoEditor/Frames/%s/Thumb/" + PREFIX_THUMB_FRAME + "%d" + FORMAT_FRAME;
    public static final int MAX_SIZE_SELECT_PHOTO = 9;
    public static final int MIN_SIZE_SELECT_PHOTO = 1;
    public static final int COLUMNS_GRID_FRAME = 3;
    public static final int PERCENT_TOP = 7;
    public static final int FRAME_COVER_HEIGHT = 316;
    public static final int COLUMNS_GRID_STICKER = 3;
    public static final int COLUMNS_GRID_GALLERY = 4;
    /**
     * These three type codes must stay distinct ints, since one value is chosen among them.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_TEXT = 3;
    public static final String BUNDLE_KEY_TYPE_PHOTO_EDITOR = "BUNDLE_KEY_TYPE_PHOTO_EDITOR";
    /**
     * The string value, not the constant name, is the actual bundle key, and here they differ.
     * Changing a value breaks any screen that reads the extra back under the old string, and the
     * same holds for the other keys whose values differ from their names.
     */
    public static final String BUNDLE_KEY_PHOTO_FRAME_PATH = "BUNDLE_KEY_FRAME_PATH";
    public static final String BUNDLE_KEY_STICKER_PATH = "BUNDLE_KEY_STICKER_PATH";
    public static final String BUNDLE_KEY_PATH_FILE_FRAME = "BUNDLE_KEY_PATH_FILE_FRAME";
    public static final String BUNDLE_KEY_PATH_FILE_EDITOR = "BUNDLE_KEY_PATH_FILE_EDITOR";
    public static final String BUNDLE_KEY_PATH_FILE_CROP = "BUNDLE_KEY_PATH_FILE_CROP";
    public static final String BUNDLE_KEY_PATH_FILE_BLUR = "BUNDLE_KEY_PATH_FILE_BLUR";
    public static final String BUNDLE_KEY_PHOTO_SAVED_PATH = "BUNDLE_KEY_PHOTO_SAVED_PATH";
    public static final String BUNDLE_KEY_PHOTO_FRAME_TYPE = "BUNDLE_KEY_PHOTO_FRAME_TYPE";
    public static final String BUNDLE_KEY_PHOTO_FRAME_SELECTED = "BUNDLE_KEY_FRAME_SELECTED";
    public static final String BUNDLE_KEY_IMAGE_SELECTED = "IMAGE_SELECTED";
    public static final String BUNDLE_KEY_IMAGE_INDEX = "BUNDLE_KEY_IMAGE_INDEX";
    public static final String BUNDLE_KEY_LIST_IMG_PICK = "BUNDLE_KEY_LIST_IMG_PICK";
    public static final String BUNDLE_KEY_GRID_STYLE = "BUNDLE_KEY_GRID_STYLE";
    public static final String BUNDLE_KEY_IS_SORT_TAB = "IS_SORT_TAB";
    public static final String BUNDLE_KEY_IS_FIRST_TAB = "SWITCH_SCREEN";
    public static final String BUNDLE_KEY_LIST_PHOTO = "LIST_PHOTO";
    public static final String BUNDLE_KEY_BANNER_ADS = "BANNER_ADS";
    /**
     * Together with ZOOM_MIN below, this gives a zoom range from 0.1 to 5.0.
     */
    public static final float ZOOM_MAX = 5.0f;
    public static final int ACTION_SAVE = 0;
    public static final int ACTION_SHARE = 1;
    public static final int ACTION_BLUR = 3;
    public static final String FORMAT_SAVE = ".jpg";
    public static final String NAME_PHOTO_SAVE = "Picture";
    public static final String NAME_PHOTO_SHARE = ".share.png";
    public static final String FORMAT_LAYOUT = ".png";
    public static final String FOLDER_FILTER = "/APP/PhotoEditor/Filter/";
    public static final String FORMAT_FILTER = ".jpg";
    public static final int ALPHA_FILTER = 20;
    public static final String DOT = ".";
    public static final String MESSAGE_SHARE = "Photo create by: ";
    public static final String MESSAGE_SHARE_VI = "Ảnh được tạo bởi: ";
    public static final int ALPHA_STICKER_TATTOO = 50;
    public static final float ZOOM_MIN = 0.1f;
    public static final int SCREEN_ORIGIN_HEIGHT = 1280;
    public static final int HEIGHT_FRAME = 700;
    public static final int SCREEN_ORIGIN_WIDTH = 720;
    public static final int WIDTH_FRAME = 600;
    public static final int FRAME_MAX_COLUMNS = 4;
    public static final int FRAME_MAX_ROWS = 5;

    public static final int EMOTICON_MAX_COLUMNS = 6;
    public static final int EMOTICON_MAX_ROWS = 2;

    /**
     * These strings are stored keys, so renaming a value loses whatever was saved under the old
     * one.
     */
    public static final String SHARF_CACHE_FRAMES_COUNTER = "CACHE_FRAMES_COUNTER";
    public static final String SHARF_CACHE_FRAMES = "CACHE_FRAMES";
    public static final String SHARF_CACHE_STICKER = "CACHE_STICKER";
    public static final String SHARF_CACHE_STICKER_COUNTER = "CACHE_STICKER_COUNTER";
    /**
     * Has no trailing slash, unlike the sticker asset prefixes below, so a path joined to it needs
     * its own leading "/".
     */
    public static final String ASSETS = "file:///android_asset";
    public static final String ASSET_FOLDER_THUMB_NAME = "frame/thumb";
    public static final String ASSET_FOLDER_LAYOUT_NAME = "layout/";
    public static final String ASSET_FOLDER_FILTER_NAME = "filter";
    public static final String URL_LAYOUT = "/APP/PhotoEditor/Layout/";
    public static final String ASSETS_STICKER_EMO = "file:///android_asset/sticker/emo/";
    public static final String ASSETS_STICKER_BODY = "file:///android_asset/sticker/body/";
    public static final String ASSETS_STICKER = "file:///android_asset/sticker/";
    public static final String ASSET_FOLDER_EMO_NAME = "sticker/emo";
    public static final String ASSET_FOLDER_CATE_BODY = "sticker/body";
    public static final String URL_TAB_STICKER_ICON = LINK_ROOT + "/APP/PhotoEditor/Sticker/IconSticker/%s";
    public static final String URL_IMAGE_STICKER = LINK_ROOT + "/APP/PhotoEditor/Sticker/%s/image_%d.png";
    public static final int LIMIT_STICKER_PAGE_LOAD = 3;
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> LIST_PERMISSION_REQUEST = Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    public static final int RELOAD_FRAMES_TIME_POINT = 5;
    public static final int RELOAD_STICKER_TIME_POINT = 5;
    public static final String FIRST_TAB_STICKER_NAME = "Tattoo";
    /**
     * This is a relative path with no leading slash, and the three save paths here are non-final,
     * but the constants below read PATH_FILE_SAVE_PHOTO and PATH_FILE_SAVE_SHARE_PHOTO only once,
     * at class initialization.
     */
    public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard/Pictures_BeautifulFrameCollage/";
    public static String PATH_FILE_SAVE_TEMP = "Temp";
    public static String PATH_FILE_SAVE_SHARE_PHOTO = "mnt/sdcard/.Share/";
    /**
     * Evaluates to "mnt/sdcard/Pictures_BeautifulFrameCollage/.IMG/", and the leading dot marks
     * the folder as hidden.
     */
    public static final String TEMP_PHOTO = PATH_FILE_SAVE_PHOTO + ".IMG/";
    /**
     * A file named .nomedia inside a folder tells the Android media scanner to skip it, which
     * keeps temp and share images out of the gallery.
     */
    public static final String HIDE_FOLDER_TEMP_PHOTO = TEMP_PHOTO + NO_MEDIA;
    public static final String HIDE_FOLDER_SHARE = PATH_FILE_SAVE_SHARE_PHOTO + NO_MEDIA;
    public static final String ROOT_SAVE_STICKER = TEMP_PHOTO + "Stickers";
    public static final String ROOT_SAVE_FRAMES = TEMP_PHOTO + "Frames";
    /**
     * Takes a sticker folder name and an index, for example ("Tattoo", 2) gives
     * ".../.IMG/Stickers/Tattoo/.image_2.png". The dot in front of the file name hides each cached
     * image.
     */
    public static final String SAVE_STICKER_PATH = ROOT_SAVE_STICKER + "/%s/." + "image_%d.png";
    public static final String SAVE_PHOTO_FRAMES_PATH = ROOT_SAVE_FRAMES + "/%s/." + "image_%d.png";
    /**
     * Extensions are lowercase and have no leading dot. The trailing comma adds no fifth entry.
     */
    public static String[] IMAGE_ACCEPT_EXTENSIONS = new String[]{"jpg", "png", "gif", "jpeg",};
    public static String CAPTURE_IMAGE_FILE_PROVIDER = "";
    /**
     * Two colors in #RRGGBB hex form, which Color.parseColor accepts.
     */
    public static final String[] COLOR_ITEMS = new String[]{
            "#f5f5f5",
            "#e7e7e7"
    };

}
