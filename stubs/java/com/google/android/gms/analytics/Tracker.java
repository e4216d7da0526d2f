// Stand-in for Google Analytics (an analytics service, not rebuilt): a tracker that sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
}
