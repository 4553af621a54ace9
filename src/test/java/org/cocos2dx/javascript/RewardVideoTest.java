/*
 * Checks the reward video. A show before the SDK config has loaded only starts one load, tells the
 * script nothing and adds no report beyond the splash's. A show once loaded tells the script
 * onVideoShow then onVideoComplete, and two more ad reports follow in order.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.torrivo.TTGameRewardVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    /**
     * Only the script calls about the video, in the order the JS bridge logged them.
     */
    private static List<String> videoCalls() {
        return GameHost.told().stream().filter(js -> js.startsWith("cc.plat.onVideo")).collect(Collectors.toList());
    }

    @Test
    public void showsAReadyAdAndRewardsItElseOnlyLoads() throws Exception {
        GameHost.start();
        TTGameRewardVideo.showRewardVideoAd("coin"); // before the SDK config has loaded
        GameHost.settle(Duration.ZERO);
        assertEquals(1, GameHost.logged(GMMediationAdSdk.TAG, "GMRewardAd loadAd "));
        assertEquals(List.of(), videoCalls());
        assertEquals(List.of(6), GameHost.reportKinds());

        // One second covers the stub's 500 ms config load, so the load started above can finish.
        GameHost.settle(Duration.ofSeconds(1));
        TTGameRewardVideo.showRewardVideoAd("coin");
        GameHost.settle(Duration.ZERO);
        assertEquals(List.of("cc.plat.onVideoShow()", "cc.plat.onVideoComplete()"), videoCalls());
        assertEquals(List.of(6, 4, 1), GameHost.reportKinds());
    }
}
