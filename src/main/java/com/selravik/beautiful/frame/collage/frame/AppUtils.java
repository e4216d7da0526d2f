package com.selravik.beautiful.frame.collage.frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bazooka.networklibs.core.network.NetworkError;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

import mylibsutil.util.L;

/**
 * Helpers shared by the screens: analytics, server error logs, locale and runtime permissions.
 */
public class AppUtils {
    private static Tracker sTracker;

    public static synchronized Tracker getDefaultTracker(Application application) {
        if (sTracker == null) {
            sTracker = GoogleAnalytics.getInstance(application).newTracker(BuildConfig.APPLICATION_ID);
        }
        return sTracker;
    }

    public static void printLogServerError(String tag, NetworkError error) {
        L.d(tag, "SERVER ERROR: " + error.getMessage());
    }

    /**
     * The language code of the default locale, such as "en" or "vi".
     */
    public static String getCurrentLocale() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isPermissionAllow(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Explains why the permission is needed; OK is meant to ask again.
     */
    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        showDialog(activity, R.string.message_permission_deny, onOk, onCancel);
    }

    /**
     * Tells the user the permission was refused for good; OK is meant to open the app's settings.
     */
    public static void showRememberDialog(Activity activity, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        showDialog(activity, R.string.message_permission_remember, onOk, onCancel);
    }

    private static void showDialog(Activity activity, int message, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_permission)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }
}
