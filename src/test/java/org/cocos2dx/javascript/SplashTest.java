/*
 * Checks the splash ad. Loading before set-up does nothing, and start-up shows one ad view in the
 * splash container with one report. That report's answer tells the script onPostData(true). The
 * countdown hides the splash within three seconds. A later hideSpashAd still leaves only one login
 * call, and destroySplash detaches the container.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;

import com.torrivo.TTSpashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashShowsReportsClosesByCountdownAndLogsInOnce() throws Exception {
        TTSpashAd.loadSplashAd(); // before TTSpashAd.init: returns quietly

        AppActivity activity = GameHost.start();
        GameHost.settle(Duration.ZERO);
        FrameLayout splash = activity.findViewById(R.id.splash_container);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1, splash.getChildCount());
        assertEquals(List.of(6), GameHost.reportKinds());
        // The report's answer is the only script call so far; no login call has been made while
        // the splash is showing.
        assertEquals(List.of("cc.plat.onPostData(true)"), GameHost.told());

        GameHost.settle(Duration.ofSeconds(3));
        assertEquals(View.GONE, splash.getVisibility());
        TTSpashAd.hideSpashAd();
        GameHost.settle(Duration.ZERO);
        // The countdown's close and the explicit hideSpashAd together make exactly one login call.
        assertEquals(1, Collections.frequency(GameHost.told(), "cc.plat.login()"));

        TTSpashAd.destroySplash();
        assertNull(splash.getParent());
    }
}
