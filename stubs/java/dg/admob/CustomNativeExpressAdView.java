// Stand-in for the maker's AdMob native ad view (an ad service, not rebuilt): a load never fills, so
// the container stays as it is.
package dg.admob;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

public class CustomNativeExpressAdView {

    public CustomNativeExpressAdView(Context context, String adUnitId, AdSize adSize, LinearLayout container) {
    }

    public void loadAds() {
    }
}
