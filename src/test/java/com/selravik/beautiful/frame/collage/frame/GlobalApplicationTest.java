/*
 * Checks that the app starts under GlobalApplication, that shared preferences store and read
 * values, and that the REST client's ad-settings call, sent through the test content server,
 * returns control data with Facebook enabled.
 */
package com.selravik.beautiful.frame.collage.frame;

import static org.junit.Assert.assertEquals;

import com.bazooka.networklibs.core.model.ControlAds;
import com.bazooka.networklibs.core.network.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mylibsutil.util.SharePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest extends AppTestBase {

    @Test
    public void theStartSetsUpPreferencesAndTheRestClient() throws Exception {
        assertEquals(GlobalApplication.class, RuntimeEnvironment.getApplication().getClass());
        SharePrefUtils.putString("key", "value");
        assertEquals("value", SharePrefUtils.getString("key", ""));

        // execute() blocks until the answer comes, so no looper idling is needed before reading
        // the body.
        ControlAds control = RestClient.getInstance().getService()
                .getSettingAds(RuntimeEnvironment.getApplication().getPackageName()).execute().body().getData().getControlAds();
        assertEquals("true", control.getFacebook());
    }
}
