// Stand-in for the maker's AdMob wrapper (an ad service, not rebuilt): interstitials never load.
package dg.admob;

import android.app.Activity;

public class AdmobAds {

    public interface MyInterstitialAdListener {
        void onAdOpened();

        void onAdLoaded();

        void onAdClosed();

        void onAdFailedToLoad();

        void onAdLeftApplication();
    }

    /**
     * An interstitial that never loads.
     */
    public static class InterstitialAd {
        public boolean isLoaded() {
            return false;
        }
    }

    private static AdmobAds sInstance;
    public InterstitialAd interstitialAd;

    public static AdmobAds getInstance() {
        if (sInstance == null) {
            sInstance = new AdmobAds();
        }
        return sInstance;
    }

    public void iniInterstitialAd(Activity activity, String adUnitId) {
        interstitialAd = new InterstitialAd();
    }

    public void showInterstitialAd(MyInterstitialAdListener listener) {
        listener.onAdFailedToLoad();
    }
}
