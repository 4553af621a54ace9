/*
 * Keeps one full-screen video ad in static state so the game's script side can play it with a
 * single call. init stores the activity and builds the config callback and the show listener. It
 * then loads right away if the mediation config is ready, or waits for the config callback. loadAd
 * replaces the ad object and sets loadSuccess from its load callback, and playFullScrennVideo
 * shows only when that flag, the object and isReady() all agree, otherwise it loads again. Close,
 * show failure, video error and load failure each call cc.plat.onFullOver() on the script side,
 * and a close also preloads the next ad.
 */
package com.torrivo;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.JSBridge;

//全屏视频广告
public class TTGameFullScreenVideoAd {
    private static final String TAG ="mmhykkoxj";

    private static boolean mHasShowDownloadActive = false;

    /**
     * Set by init; loadAd and playFullScrennVideo both use it, so init has to run before either of
     * them.
     */
    private static AppActivity activity;
    private static GMFullVideoAd mTTFullVideoAd;

    /**
     * True once the latest load reports loaded or cached; cleared on show, skip, video error or
     * load failure, so the next play request starts a load instead of showing.
     */
    private static boolean loadSuccess = false;

    /**
     * Queues the script callback on the GL thread instead of running it on the caller's thread;
     * val has no effect on what is sent.
     */
    private static void sendReward(int val){
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.delayCallJS("cc.plat.onFullOver()");
            }
        });
    }

    /**
     * ctx has to be an AppActivity, or this cast throws ClassCastException.
     */
    public static void init(Context ctx) {
        activity = (AppActivity)ctx;
        mSettingConfigCallback = new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                //在config 回调中加载广告
                Log.d(TAG, "TTFullVideoAd load ad 在config 回调中加载广告");
                // Runs only when the config was not ready at init and arrives later.
                onLoadAD();
            }
        };

        mTTFullVideoAdListener = new GMFullVideoAdListener() {

            @Override
            public void onFullVideoAdShow() {//广告展示
                // Reports the impression to the bridge with 2 as the first argument, along with
                // the serving network's ids and its eCPM from before the show.
                JSBridge.stratSendAdPostData(2,mTTFullVideoAd.getAdNetworkPlatformId(),
                        mTTFullVideoAd.getAdNetworkRitId(),Float.valueOf(mTTFullVideoAd.getPreEcpm()));
                Log.d(TAG, "TTFullVideoAd mTTFullVideoAdListener onFullVideoAdShow");
                loadSuccess = false;
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                Log.d(TAG, "TTFullVideoAd onFullVideoAdShowFail:"+adError.toString());
                // Ends the script-side wait even though no video played; no new load is started
                // here.
                AppActivity.delayCallJS("cc.plat.onFullOver()");
            }

            @Override
            public void onFullVideoAdClick() {//广告点击
                Log.d(TAG, "TTFullVideoAd mTTFullVideoAdListener onFullVideoAdClick");
            }

            @Override
            public void onFullVideoAdClosed() {//广告关闭
                AppActivity.delayCallJS("cc.plat.onFullOver()");
                Log.d(TAG, "TTFullVideoAd mTTFullVideoAdListener onFullVideoAdClosed");
                // Preloads the next ad at once, so a later play request can find one ready.
                onLoadAD();
            }

            @Override
            public void onVideoComplete() {//播放完毕
                Log.d(TAG, "TTFullVideoAd mTTFullVideoAdListener onVideoComplete");

            }

            @Override
            public void onVideoError() {
                AppActivity.delayCallJS("cc.plat.onFullOver()");
                Log.d(TAG, "TTFullVideoAd mTTFullVideoAdListener onVideoError");
                loadSuccess = false;
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "TTFullVideoAd mTTFullVideoAdListener onSkippedVideo");
                // Only clears the flag; no script callback is sent from here.
                loadSuccess = false;
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {

                Log.d(TAG, "TTGameFullScreenVideoAd mTTFullVideoAdListener onRewardVerify");
            }
        };


        //加载config回调
        loadAdWithCallback();
    }

    //加载广告，处理广告加载逻辑
    private static void loadAdWithCallback() {
            // If the config is ready, the load starts now; if not, the registered callback starts
            // it once the config arrives.
            if (GMMediationAdSdk.configLoadSuccess()) {
                Log.d(TAG, "TTFullVideoAd load ad 当前config配置存在，直接加载广告");
                onLoadAD();
            } else {
                Log.d(TAG, "TTFullVideoAd load ad 当前config配置不存在，正在请求config配置....");
                //注册config加载回调
                GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
            }
        }

    /**
     * ori goes straight into the slot's orientation; onLoadAD always passes 1.
     */
    public static void loadAd(String adId,int ori) {
        if(null != mTTFullVideoAd)
        {
            // The old ad is destroyed before the new one is created, so only one ad object is held
            // at a time.
            mTTFullVideoAd.destroy();
            mTTFullVideoAd = null;
        }
        mTTFullVideoAd = new GMFullVideoAd(activity,adId);

        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                /* 用户id */
                .setUserID(Constants.DEVICE_ID)
                /* 屏幕方向 */
                .setOrientation(ori)
                .build();
        // Either success callback sets loadSuccess, whichever of loaded or cached arrives first.
        mTTFullVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                Log.d(TAG, "TTFullVideoAd onFullVideoLoadFail:"+adError.toString());
                loadSuccess = false;
                // Also fires for preloads started after a close, not only for loads started by a
                // play request.
                AppActivity.delayCallJS("cc.plat.onFullOver()");
            }

            @Override
            public void onFullVideoAdLoad() {
                Log.d(TAG, "TTFullVideoAd onFullVideoAdLoad");
                loadSuccess = true;

            }

            @Override
            public void onFullVideoCached() {
                Log.d(TAG, "TTFullVideoAd onFullVideoCached");
                loadSuccess = true;
            }
        });
    }

    /**
     * Every load path goes through here with the same unit id and orientation 1.
     */
    public static void onLoadAD() {
        TTGameFullScreenVideoAd.loadAd("YOUR_FULL_VIDEO_AD_UNIT_ID",1);
    }



    private static GMSettingConfigCallback mSettingConfigCallback;

    private static GMFullVideoAdListener mTTFullVideoAdListener;

    /**
     * Unregisters the config callback so a late config does not start a load, then destroys the
     * current ad.
     */
    public static void destroyFullScreen(){
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mTTFullVideoAd != null) {
            mTTFullVideoAd.destroy();
        }
    }

    public static void playFullScrennVideo()
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All three checks are needed: the flag can stay true after a show failure, and
                // isReady() is the SDK's own check.
                if(loadSuccess &&  mTTFullVideoAd != null &&  mTTFullVideoAd.isReady()) {
                   // The listener is attached just before showing, so show callbacks come only for
                   // ads that were actually shown.
                   mTTFullVideoAd.setFullVideoAdListener(mTTFullVideoAdListener);
                   mTTFullVideoAd.showFullAd(activity);
                }
                else{
                    onLoadAD();
                }
            }
        });
    }
}
