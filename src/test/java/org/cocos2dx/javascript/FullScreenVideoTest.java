/*
 * Checks the full-screen video. A play before the SDK config has loaded still tells the script the
 * video is over, with no ad report. After loading, a play adds one report and one more onFullOver.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.torrivo.TTGameFullScreenVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoTest {

    /**
     * Counts how often the script was told a full-screen video ended, read from the JS bridge log.
     */
    private static int fullOver() {
        return Collections.frequency(GameHost.told(), "cc.plat.onFullOver()");
    }

    @Test
    public void playsAReadyAdElseLoadsAndAFailedLoadStillEndsIt() throws Exception {
        GameHost.start();
        TTGameFullScreenVideoAd.playFullScrennVideo(); // before the SDK config has loaded
        GameHost.settle(Duration.ZERO);
        assertEquals(List.of(6), GameHost.reportKinds());
        // Even with no ad to show, the script is told once that the video is over.
        assertEquals(1, fullOver());

        GameHost.settle(Duration.ofSeconds(1));
        TTGameFullScreenVideoAd.playFullScrennVideo();
        GameHost.settle(Duration.ZERO);
        assertEquals(List.of(6, 2), GameHost.reportKinds());
        assertEquals(2, fullOver());
    }
}
