/*
 * Checks that the ad SDK is initialized once, however often TTAdManagerHolder.init is called. It
 * also checks that the built config carries the stored device id as userId and the manifest's
 * channel and sub-channel values.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.torrivo.TTAdManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkSetupTest {

    @Test
    public void initializesOnceWithTheDeviceIdAndTheManifestChannel() {
        Context app = RuntimeEnvironment.getApplication();
        TTAdManagerHolder.init(app);
        TTAdManagerHolder.init(app);
        // The stub SDK logs every initialize call, so a single line means the second init did
        // nothing.
        assertEquals(1, GameHost.logged(GMMediationAdSdk.TAG, "initialize "));

        String deviceId = JSBridge.getDeviceId();
        // getDeviceId has to have stored its id in the device preferences under device_id.
        assertEquals(deviceId, app.getSharedPreferences("device", Context.MODE_PRIVATE).getString("device_id", null));
        String config = TTAdManagerHolder.buildV2Config(app).toString();
        // The trailing comma ends each match at the value, so official could not match a longer
        // value such as official_1.
        assertTrue(config, config.contains("userId=" + deviceId + ","));
        assertTrue(config, config.contains("channel=official,"));
        assertTrue(config, config.contains("subChannel=official_1,"));
    }
}
