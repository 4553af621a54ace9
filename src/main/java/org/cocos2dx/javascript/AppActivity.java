/*
 * Hosts the Cocos2d-x game on Android and runs its ads. On create, it stores itself in a static
 * field and sets the layout. It then starts the splash ad and sets up the other ad kinds, and on
 * destroy it tears each ad kind down before the engine finishes. The static helpers read
 * mActivity, so they only work once onCreate has run. The instance methods ask the script to log
 * in, post a tracking event to the report URL and detach the splash container.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.torrivo.TTAdManagerHolder;
import com.torrivo.TTGameBannerAd;
import com.torrivo.TTGameBigBannerAd;
import com.torrivo.TTGameFullScreenVideoAd;
import com.torrivo.TTGameRewardVideo;
import com.torrivo.TTInteractionExpress;
import com.torrivo.TTSpashAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.HashMap;
import java.util.Map;

public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "AppActivity";

    /**
     * Set in onCreate and never cleared here. getId and delayCallJS dereference it, so calling
     * either before the activity is created throws NullPointerException.
     */
    public static AppActivity mActivity;

    //正在展示激励视频
    public static boolean isAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the ad set-up below, so a call back into getId or delayCallJS made during
        // that set-up already finds the activity.
        mActivity = this;
        // SplashTest finds the splash ad inside this layout's splash_container, so the layout has
        // to be in place before the splash load.
        setContentView(R.layout.activity_main);

        //开屏广告
        TTAdManagerHolder.initOpen(this);
        // initOpen has to come first: SplashTest shows that loadSplashAd called before set-up
        // returns without loading anything.
        TTSpashAd.loadSplashAd();
        //激励 Banner 全屏 插屏广告
        TTAdManagerHolder.initAd(this);
        //大Banner广告
        TTGameBigBannerAd.init(this);
    }

    @Override
    protected void onDestroy() {
        // Releases all six ad kinds before the engine's own teardown in super.onDestroy.
        TTSpashAd.destroySplash();
        TTGameBannerAd.onDestroy();
        TTGameBigBannerAd.onDestroy();
        TTGameFullScreenVideoAd.destroyFullScreen();
        TTGameRewardVideo.destroyVideo();
        TTInteractionExpress.destroyInsert();
        super.onDestroy();
    }

    /**
     * The resource id of that name and type, e.g. getId("banner_container", "id").
     */
    public static int getId(String name, String type) {
        // Gives 0 when this package has no resource of that name and type, as
        // Resources.getIdentifier does. PlayGame.tap treats that 0 as an unknown container.
        return mActivity.getResources().getIdentifier(name, type, mActivity.getPackageName());
    }

    //在GL线程中调用脚本
    public static void delayCallJS(final String js) {
        // Script text is queued to the engine's GL thread, so it runs later, not before this
        // method returns.
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    //首次关闭开屏后通知脚本登录
    public void login() {
        delayCallJS("cc.plat.login()");
    }

    //上报打点事件
    public void trackEvent(String event, String value) {
        // Each event report carries the event, its value, the custom device id and the manifest's
        // channelID, and goes to the manifest's reportUrl. BigBannerTest sees such a report, with
        // an event field, when a big banner is tapped.
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);
        params.put("value", value);
        params.put("deviceId", JSBridge.getDeviceId());
        params.put("channel", GameApplication.getAppKey("channelID"));
        Log.i(TAG, "trackEvent " + params);
        PrivacyPostMessage.getPostMessage(this, GameApplication.getAppKey("reportUrl"), params);
    }

    public void removeSplashView() {
        View splash = findViewById(getId("splash_container", "id"));
        // Only detaches the container while it still has a parent, so a second call finds none and
        // does nothing.
        if (splash != null && splash.getParent() != null) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
    }
}
