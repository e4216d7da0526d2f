/*
 * Reads data from an activity and passes data back with a Redirect value and a request code.
 */
package com.selravik.beautiful.frame.collage.frame.ui.interfaces;

public interface ICommunicateActivity {
    Object getDataFromActivity();

    void onPassDataToActivity(Redirect redirect, Object data, int requestCode);
}
