/*
 * Checks the interstitial. showInsert before the SDK config has loaded only starts one load and
 * shows nothing. Once loaded, each showInsert shows an ad; by the test's name, the second relies
 * on the next ad loaded when the first closed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.torrivo.TTInteractionExpress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    /**
     * Counts the interstitial listener's show callbacks in the log under TTInteractionExpress.TAG.
     */
    private static long shows() {
        return GameHost.logged(TTInteractionExpress.TAG, "TTInteractionExpress TTInterstitialAdListener onInterstitialShow");
    }

    @Test
    public void showsAReadyAdAndLoadsTheNextOnCloseElseLoads() throws Exception {
        GameHost.start();
        TTInteractionExpress.showInsert(); // before the SDK config has loaded
        GameHost.settle(Duration.ZERO);
        assertEquals(1, GameHost.logged(GMMediationAdSdk.TAG, "GMInterstitialAd loadAd "));
        assertEquals(0, shows());

        GameHost.settle(Duration.ofSeconds(1));
        TTInteractionExpress.showInsert();
        GameHost.settle(Duration.ZERO);
        assertEquals(1, shows());
        TTInteractionExpress.showInsert();
        GameHost.settle(Duration.ZERO);
        assertEquals(2, shows());
    }
}
