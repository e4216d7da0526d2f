// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an ad's width and height.
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {
    }
}
