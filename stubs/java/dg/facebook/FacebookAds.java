// Stand-in for the maker's Facebook ads wrapper (an ad service, not rebuilt): no ad ever fills, so
// every load ends in the listener's onError.
package dg.facebook;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAdView;

public class FacebookAds {

    public interface MyInterstitialAdListener {
        void onInterstitialDismissed();

        void onInterstitialDisplayed();

        void onAdLoaded();

        void onAdClicked();

        void onError();
    }

    public interface MyNativeAdAdListener {
        void onAdClicked();

        void onAdLoaded();

        void onError();
    }

    /**
     * An interstitial that never loads.
     */
    public static class InterstitialAd {
        public boolean isAdLoaded() {
            return false;
        }
    }

    private static FacebookAds sInstance;
    public InterstitialAd interstitialAd;
    private MyInterstitialAdListener mInterstitialListener;
    private MyNativeAdAdListener mNativeListener;

    public static FacebookAds getInstance() {
        if (sInstance == null) {
            sInstance = new FacebookAds();
        }
        return sInstance;
    }

    public void setMyInterstitialAdListener(MyInterstitialAdListener listener) {
        mInterstitialListener = listener;
    }

    public void initInterstitialAd(Activity activity, String placementId) {
        interstitialAd = new InterstitialAd();
        if (mInterstitialListener != null) {
            mInterstitialListener.onError();
        }
    }

    public void showInterstitialAd() {
    }

    public void setMyNativeAdAdListener(MyNativeAdAdListener listener) {
        mNativeListener = listener;
    }

    public void initNativeAd(Activity activity, String placementId) {
        if (mNativeListener != null) {
            mNativeListener.onError();
        }
    }

    public View getRenderNativeAd(Context context, NativeAdView.Type type) {
        return new View(context);
    }

    public void onDestroy() {
        interstitialAd = null;
    }
}
