// Stand-in for the maker's networklibs library (not served): which ad networks are on, as "true" or
// "false".
package com.bazooka.networklibs.core.model;

public class ControlAds {
    private String admob;
    private String facebook;

    public String getAdmob() {
        return admob;
    }

    public void setAdmob(String admob) {
        this.admob = admob;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }
}
