// Stand-in for the maker's networklibs library (not served): the ads settings the server returns.
package com.bazooka.networklibs.core.model;

public class SettingAds {
    private ControlAds controlAds;

    public ControlAds getControlAds() {
        return controlAds;
    }
}
