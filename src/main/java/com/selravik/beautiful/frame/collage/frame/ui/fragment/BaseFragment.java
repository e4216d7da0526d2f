/*
 * Base for the app's fragments: it hands out services from the shared RestClient and the locale
 * language, and clears the root view when the view is torn down.
 */
package com.selravik.beautiful.frame.collage.frame.ui.fragment;

import android.support.v4.app.Fragment;

import com.selravik.beautiful.frame.collage.frame.AppService;
import com.bazooka.networklibs.core.ApiService;
import com.bazooka.networklibs.core.network.RestClient;

import java.util.Locale;

import mylibsutil.util.ViewUtils;

public class BaseFragment extends Fragment {

    public ApiService getWebService() {
        return RestClient.getInstance().getService();
    }


    public AppService getAppService() {
        return (AppService) RestClient.getInstance(AppService.class).getCustomService();
    }


    /**
     * Returns only the language part of the default locale, so a default of English (United
     * States) gives "en".
     */
    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void onDestroyView() {
        // clear root view
        ViewUtils.clearRootView(getView());
        super.onDestroyView();
    }
}
