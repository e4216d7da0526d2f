/*
 * Sets up process-wide helpers once per launch. onCreate passes the application context to T and
 * SharePrefUtils, configures NetworkConfig with SERVER_ENDPOINT and the local DEV_MODE flag,
 * requests the default tracker, and switches on L's debug flag.
 */
package com.selravik.beautiful.frame.collage.frame;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.bazooka.networklibs.NetworkConfig;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {
    public static final boolean DEV_MODE = false;

    @Override
    public void onCreate() {
        super.onCreate();
        T.init(getApplicationContext());
        SharePrefUtils.init(getApplicationContext());
        NetworkConfig.init(BuildConfig.SERVER_ENDPOINT, DEV_MODE);
        AppUtils.getDefaultTracker(this);
        L.setDEBUG(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before the initializers
        // there load their classes.
        MultiDex.install(this);
    }
}
