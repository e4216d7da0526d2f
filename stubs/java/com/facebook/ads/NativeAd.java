// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): a load never fills and
// ends in the listener's onError.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private AdListener mListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        if (mListener != null) {
            mListener.onError(this, AdError.NO_FILL);
        }
    }
}
