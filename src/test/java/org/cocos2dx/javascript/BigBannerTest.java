/*
 * Checks the big banner. It is hidden after start-up, and showBanner shows it with one ad view. A
 * tap on that view sends one tracking report whose body has an event field. Each reload destroys
 * the ad it replaces.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.torrivo.TTGameBigBannerAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BigBannerTest {

    @Test
    public void showsReportsATapAndReleasesTheAdItReplaces() throws Exception {
        AppActivity activity = GameHost.start();
        GameHost.settle(Duration.ofSeconds(1));
        FrameLayout bigBanner = activity.findViewById(R.id.big_banner_container);
        assertEquals(View.GONE, bigBanner.getVisibility());

        TTGameBigBannerAd.showBanner();
        GameHost.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, bigBanner.getVisibility());
        assertEquals(1, bigBanner.getChildCount());

        // Counts the bodies before the tap, so the tap's report is the one at index received.
        int received = GameHost.server.received.size();
        bigBanner.getChildAt(0).performClick();
        GameHost.settle(Duration.ZERO);
        assertEquals(received + 1, GameHost.server.received.size());
        assertTrue(new JSONObject(GameHost.server.received.get(received)).has("event"));

        // each reload releases the banner it replaces
        TTGameBigBannerAd.switchBanner();
        TTGameBigBannerAd.hideBanner();
        GameHost.settle(Duration.ZERO);
        // One destroy for the switch's reload and one for the hide's, each releasing the banner it
        // replaced.
        assertEquals(2, GameHost.logged(GMMediationAdSdk.TAG, "GMBannerAd destroy "));
    }
}
