/*
 * Chooses between Facebook and AdMob for full-screen interstitial ads, loads them, and shows them
 * on request. getInstance builds one shared instance and calls initAds once. initAds starts a
 * network fetch of the ad settings and reads the settings cached by an earlier fetch. Two flags
 * read from those settings decide whether Facebook is tried first, with AdMob as the fallback, or
 * AdMob is used alone. reloadAds and showFullBanner use the same flags, and callers learn through
 * OnListenerManagerAds when the flow is over and whether an ad was shown.
 */
package com.selravik.beautiful.frame.collage.frame.ui.activity;

import android.app.Activity;

import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.AppUtils;
import com.bazooka.networklibs.core.model.ControlAds;
import com.bazooka.networklibs.core.model.SettingAds;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.bazooka.networklibs.core.network.RestClient;
import com.google.gson.Gson;

import dg.admob.AdmobAds;
import dg.facebook.FacebookAds;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;

/**
 * Lớp quản lý các đơn vị quảng cáo ADMOB + FACEBOOK
 */
public class ManagerAds {

    /**
     * Caller hook run once the ad flow ends: true after a shown ad is closed, false when no AdMob
     * ad was ready, so nothing was shown.
     */
    public interface OnListenerManagerAds {
        public void OnCloseAds(boolean isShow);
    }

    /**
     * Shared instance; it stays null until the first getInstance and again after OnDestroy.
     */
    public static ManagerAds managerAds = null;

    /**
     * The activity is used only when the instance is created; later calls ignore their argument
     * and return the existing instance.
     */
    public static ManagerAds getInstance(Activity activity) {
        if (managerAds == null) {
            managerAds = new ManagerAds();
            managerAds.initAds(activity);
        }
        return managerAds;
    }

    /**
     * Clearing the field makes the next getInstance build a new instance and run initAds again,
     * which re-reads the cached settings.
     */
    public static void OnDestroy() {
        managerAds.onDestroy();
        managerAds = null;
    }

    private final String TAG = "ManagerAds";
    private Activity activity;

    /**
     * Either the defaults set in initAds or the control settings last cached in shared
     * preferences.
     */
    private ControlAds controlAds;
    private boolean isAdmob = false;
    private boolean isFacebook = false;

    /**
     * Khởi tạo quảng cáo
     * Đọc trạng thái quảng cáo từ cache, ưu tiên Facebook, lỗi thì chuyển sang Admob
     */
    public void initAds(final Activity activity) {

        this.activity = activity;
        // The fetch is only enqueued here, so its result lands in shared preferences later; the
        // cache read below still sees the value saved by an earlier fetch.
        getSettingAdsFromURL(this.activity);

        // Both networks are enabled by default, which covers the first run before any settings
        // were cached.
        controlAds = new ControlAds();
        controlAds.setAdmob("true");
        controlAds.setFacebook("true");

        // Đọc trạng thái các quảng cáo đã lưu trong cache
        String jsonControl = SharePrefUtils.getString(AppConst.KEY_SAVE_SETTING_ADS, "");
        // An empty string means no settings have been cached yet, so the defaults stay.
        if (jsonControl.length() == 0) {
            // Không làm gì cả
        } else {
            Gson gson = new Gson();
            // Settings sent with no control section were cached as the text null, which parses to
            // null; the defaults above then stay.
            ControlAds cachedControlAds = gson.fromJson(jsonControl, ControlAds.class);
            if (cachedControlAds != null) {
                controlAds = cachedControlAds;
            }
            L.d(TAG, "READ JSON CONTROL ADS FROM CACHE: " + jsonControl);
        }

        // Boolean.parseBoolean gives true only for "true" in any letter case, so a null or any
        // other value turns the network off.
        isAdmob = Boolean.parseBoolean(
                controlAds.getAdmob()
        );

        isFacebook = Boolean.parseBoolean(
                controlAds.getFacebook()
        );

        // Facebook comes first. AdMob is loaded here only when Facebook is disabled, or later when
        // Facebook reports an error.
        if(isFacebook) {
            FacebookAds.getInstance().setMyInterstitialAdListener(
                    new FacebookAds.MyInterstitialAdListener() {
                        @Override
                        public void onInterstitialDismissed() {
                        }

                        @Override
                        public void onInterstitialDisplayed() {
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onError() {
                            // The flag is read when the error fires, not when the listener is
                            // made, so setAdmob calls made after init still count.
                            if(isAdmob){
                                AdmobAds adsFull = AdmobAds.getInstance();
                                adsFull.iniInterstitialAd(activity, "ca-app-pub-0000000000000000/0000000000");
                            }
                        }
                    }
            );
            FacebookAds.getInstance().initInterstitialAd(
                    activity,
                    "YOUR_FACEBOOK_PLACEMENT_ID"
            );

            L.d(TAG, "LOAD FULL SCREEN FACEBOOK");
        }

        else if(isAdmob){
            AdmobAds adsFull = AdmobAds.getInstance();
            adsFull.iniInterstitialAd(activity, "ca-app-pub-0000000000000000/0000000000");
        }
    }

    /**
     * Loads again only the network whose interstitial is missing or not loaded, so calling this
     * repeatedly does not start a new request over an ad that is ready.
     */
    public void reloadAds(final Activity activity){
        // Everything below depends on the Facebook ad not being loaded. If a Facebook ad is
        // loaded, nothing happens, even when only AdMob is enabled.
        if (FacebookAds.getInstance().interstitialAd == null || !FacebookAds.getInstance().interstitialAd.isAdLoaded()) {

            if(isFacebook)
            {
                FacebookAds.getInstance().setMyInterstitialAdListener(
                        new FacebookAds.MyInterstitialAdListener() {
                            @Override
                            public void onInterstitialDismissed() {
                            }

                            @Override
                            public void onInterstitialDisplayed() {
                            }

                            @Override
                            public void onAdLoaded() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onError() {
                                // Unlike initAds, the AdMob fallback skips loading when an AdMob
                                // interstitial is already loaded.
                                if(isAdmob && (AdmobAds.getInstance().interstitialAd == null || !AdmobAds.getInstance().interstitialAd.isLoaded())){
                                    AdmobAds adsFull = AdmobAds.getInstance();
                                    adsFull.iniInterstitialAd(activity, "ca-app-pub-0000000000000000/0000000000");
                                }
                            }
                        }
                );
                FacebookAds.getInstance().initInterstitialAd(
                        activity,
                        "YOUR_FACEBOOK_PLACEMENT_ID"
                );
            }

            else if(isAdmob){
                if(AdmobAds.getInstance().interstitialAd == null || !AdmobAds.getInstance().interstitialAd.isLoaded()){
                    AdmobAds adsFull = AdmobAds.getInstance();
                    adsFull.iniInterstitialAd(activity, "ca-app-pub-0000000000000000/0000000000");
                }
            }
        }
    }

    /**
     * Asks the settings service for this app's package name and writes the control part of the
     * reply to the cache key that initAds reads.
     */
    private void getSettingAdsFromURL(Activity activity) {
        //region Cài đặt quản lý quảng cáo

        NetworkCallback<NetResponse<SettingAds>> callback = new NetworkCallback<NetResponse<SettingAds>>() {
            @Override
            public void onSuccess(NetResponse<SettingAds> response) {
                SettingAds settingAds = response.getData();
                // This local shadows the field, so the reply only updates the cache and does not
                // change the current flags.
                ControlAds controlAds = settingAds.getControlAds();

                // Lưu tạm
                //region Ghi nhớ tạm bằng shareref
                Gson gson = new Gson();
                String json = gson.toJson(controlAds);
                SharePrefUtils.putString(AppConst.KEY_SAVE_SETTING_ADS, json);
                //endregion
                L.d(TAG, "SAVE JSON CONTROL: " + json);
            }

            @Override
            public void onFailed(NetworkError error) {
                AppUtils.printLogServerError(TAG, error);
            }
        };

        // Retrofit-style enqueue runs asynchronously; onSuccess and onFailed come back later, and
        // a failure is only logged, so the previous cache stays.
        RestClient.getInstance().getService().getSettingAds(activity.getPackageName()).enqueue(callback);

        //endregion
    }

    /**
     * Hàm này chỉ mới show full adds
     */
    public void showFullBanner(final OnListenerManagerAds onListenerManagerAds) {
        // Shows the Facebook ad when that network is on and an ad is loaded; in every other case
        // it falls through to AdMob.
        if (isFacebook) {
            if (FacebookAds.getInstance().interstitialAd != null && FacebookAds.getInstance().interstitialAd.isAdLoaded()) {
                // Setting this listener replaces the one from initAds or reloadAds, so a later
                // Facebook error no longer triggers the AdMob load.
                FacebookAds.getInstance().setMyInterstitialAdListener(
                        new FacebookAds.MyInterstitialAdListener() {
                            @Override
                            public void onInterstitialDismissed() {
                                // Câu lệnh sau sẽ thực thi lệnh phía người sử dung khi close ADS
                                if (onListenerManagerAds != null)
                                    onListenerManagerAds.OnCloseAds(true);
                            }

                            @Override
                            public void onInterstitialDisplayed() {
                                L.d(TAG, "Show full screen FACEBOOK");
                            }

                            @Override
                            public void onAdLoaded() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onError() {
                            }
                        }
                );
                // The caller gets OnCloseAds(true) only on dismissal, not right away.
                FacebookAds.getInstance().showInterstitialAd();
            } else {
                showFullBannerAdmob(onListenerManagerAds);
            }

        } else {
            showFullBannerAdmob(onListenerManagerAds);
        }

    }

    /**
     * Does not check isAdmob; it relies only on whether an AdMob interstitial exists and is
     * loaded.
     */
    public void showFullBannerAdmob(final OnListenerManagerAds onListenerManagerAds) {
        // With no ad ready, the callback runs at once with false, so the caller can go on without
        // waiting.
        if (AdmobAds.getInstance().interstitialAd == null) {
            if (onListenerManagerAds != null)
                onListenerManagerAds.OnCloseAds(false);
        }
        else if (AdmobAds.getInstance().interstitialAd != null && !AdmobAds.getInstance().interstitialAd.isLoaded()) {
            if (onListenerManagerAds != null)
                onListenerManagerAds.OnCloseAds(false);
        } else {
            AdmobAds.getInstance().showInterstitialAd(new AdmobAds.MyInterstitialAdListener() {
                @Override
                public void onAdOpened() {
                    L.d(TAG, "Show full screen ADMOB");
                }

                @Override
                public void onAdLoaded() {
                }

                // Reports true only after the user closes the ad; a failure after showing does not
                // call back.
                @Override
                public void onAdClosed() {
                    // Câu lệnh sau sẽ thực thi lệnh phía người sử dung khi close ADS
                    if (onListenerManagerAds != null)
                        onListenerManagerAds.OnCloseAds(true);
                }

                @Override
                public void onAdFailedToLoad() {
                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        }
    }

    /**
     * Releases only the Facebook side; the AdMob singleton is left as it is.
     */
    public void onDestroy() {
        FacebookAds.getInstance().onDestroy();
    }


    public boolean isAdmob() {
        return isAdmob;
    }

    /**
     * Changes the flag used by later showFullBanner and reloadAds calls and by the error fallbacks
     * already set, but does not load or drop any ad.
     */
    public void setAdmob(boolean admob) {
        isAdmob = admob;
    }

    public boolean isFacebook() {
        return isFacebook;
    }

    public void setFacebook(boolean facebook) {
        isFacebook = facebook;
    }
}
