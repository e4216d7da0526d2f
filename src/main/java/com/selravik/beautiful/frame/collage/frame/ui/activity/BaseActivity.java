package com.selravik.beautiful.frame.collage.frame.ui.activity;

import android.support.v4.app.FragmentActivity;

import com.selravik.beautiful.frame.collage.frame.AppService;
import com.bazooka.networklibs.core.network.RestClient;

/**
 * Shared base for the app's activities. It gives subclasses the app's REST service.
 */
public class BaseActivity extends FragmentActivity {

    public AppService getAppService() {
        return (AppService) RestClient.getInstance(AppService.class).getCustomService();
    }
}
