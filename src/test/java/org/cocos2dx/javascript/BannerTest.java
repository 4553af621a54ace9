/*
 * Checks the banner ad end to end under Robolectric. After start-up it is hidden; showBanner shows
 * it and adds a report. hideBanner hides it with a fresh ad view already in place of the shown
 * one. Two switchBanner calls in a row start only one SDK load, because the second arrives while
 * the first is still in flight.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.torrivo.TTGameBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void showReportsHideLoadsAnewAndALoadInFlightDropsTheNext() throws Exception {
        AppActivity activity = GameHost.start();
        // One second covers the stub SDK's 500 ms config load, so the banner's first load can run.
        GameHost.settle(Duration.ofSeconds(1));
        FrameLayout banner = activity.findViewById(R.id.banner_container);
        assertEquals(View.GONE, banner.getVisibility());
        // The only report after start-up is the splash's, as SplashTest shows. The banner adds its
        // own report only when it is shown.
        assertEquals(List.of(6), GameHost.reportKinds());

        TTGameBannerAd.showBanner();
        GameHost.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertEquals(List.of(6, 7), GameHost.reportKinds());

        View shown = banner.getChildAt(0);
        TTGameBannerAd.hideBanner();
        GameHost.settle(Duration.ZERO);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertNotSame(shown, banner.getChildAt(0));

        // Counts this ad unit's loads so far, so the comparison below sees only what the two
        // switches add.
        long loads = GameHost.logged(GMMediationAdSdk.TAG, "GMBannerAd loadAd 947369823");
        TTGameBannerAd.switchBanner();
        TTGameBannerAd.switchBanner();
        GameHost.settle(Duration.ZERO);
        assertEquals(loads + 1, GameHost.logged(GMMediationAdSdk.TAG, "GMBannerAd loadAd 947369823"));
    }
}
