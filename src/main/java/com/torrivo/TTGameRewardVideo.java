/*
 * Manages one rewarded video ad for the script side, following the same config-then-load pattern
 * as the full-screen ad and adding a load guard and a reward flag. onLoadAD sets isLoading and
 * posts loadAd to the UI thread, and the load callbacks clear isLoading and set loadSuccess.
 * showRewardVideoAd shows a ready ad; otherwise it loads and clears isLoading three seconds later.
 * During a show, onRewardVerify sets mIsVideoReward, and the close callback turns it into
 * cc.plat.onVideoComplete(), or sends cc.plat.onVideoOver() if no reward was verified, then
 * preloads the next ad.
 */
package com.torrivo;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JSBridge;

public class TTGameRewardVideo {
    private static GMSettingConfigCallback mSettingConfigCallback;
    public static final String TAG = "可可偶像祭";
    private static  String type;
    public static AppActivity activity;

    /**
     * Set by onRewardVerify and read and reset by onRewardedAdClosed, so each verified reward
     * produces exactly one onVideoComplete().
     */
    private static boolean mIsVideoReward = false;
    private static GMRewardAd mttRewardAd;

    private static boolean loadSuccess ;
    /**
     * While true, onLoadAD returns without loading; it is cleared by any load callback or by the
     * 3-second timer in showRewardVideoAd.
     */
    private static boolean isLoading; //正在拉取广告

    /**
     * Read once, when the class is first initialised, and used as the user id for every load.
     */
    private static String mUserID = JSBridge.getDeviceId();

    public static void init(Context ctx) {
        // ctx has to be an AppActivity, or this cast throws ClassCastException.
        activity = (AppActivity)ctx;

        mSettingConfigCallback = new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                //在config 回调中加载广告
                Log.d(TAG, "load ad 在config 回调中加载广告");
                onLoadAD();
            }
        };

        mTTRewardedAdListener = new GMRewardedAdListener() {

            public void onRewardedAdShow() {
                // Reports the impression with 4 as the first argument; the reward report in
                // onRewardVerify uses 1.
                JSBridge.stratSendAdPostData(4,mttRewardAd.getAdNetworkPlatformId(), mttRewardAd.getAdNetworkRitId(), Float.valueOf(mttRewardAd.getPreEcpm()));
                Log.d(TAG, "TTRewardedAdListener onRewardedAdShow");
                // Clearing the flag here means a second show request loads a fresh ad instead of
                // reusing this one.
                loadSuccess = false;
                AppActivity.delayCallJS("cc.plat.onVideoShow()");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // Defaults are used when adError is null, so the log line never dereferences it.
                int errCode = 0;
                String errMsg = "";
                if(adError != null){
                    errCode = adError.thirdSdkErrorCode;
                    errMsg = adError.thirdSdkErrorMessage;
                }
                Log.d(TAG, "onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
                AppActivity.delayCallJS("cc.plat.onVideoOver()");

                // Goes through onLoadAD, so a load already in flight is not doubled.
                onLoadAD();
            }

            public void onRewardClick() {
                Log.d(TAG, "TTRewardedAdListener onRewardClick");
            }

            public void onRewardedAdClosed() {
                Log.d(TAG, "TTRewardedAdListener onRewardedAdClosed");
                loadSuccess = false;
                // The reward is decided here at close, not at verify time: close after verify
                // sends onVideoComplete(), close without verify sends onVideoOver().
                if (mIsVideoReward) {
                    mIsVideoReward = false;
                    AppActivity.delayCallJS("cc.plat.onVideoComplete()");
                } else {
                    AppActivity.delayCallJS("cc.plat.onVideoOver()");
                }

                onLoadAD();
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "TTRewardedAdListener onVideoComplete");
            }

            public void onVideoError() {
                Log.d(TAG, "TTRewardedAdListener onVideoError");
                loadSuccess = false;

                // Ends the script-side wait; no reload is started here, unlike close and show
                // failure.
                AppActivity.delayCallJS("cc.plat.onVideoOver()");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "TTRewardedAdListener onSkippedVideo");
                loadSuccess = false;
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                JSBridge.stratSendAdPostData(1,mttRewardAd.getAdNetworkPlatformId(), mttRewardAd.getAdNetworkRitId(), Float.valueOf(mttRewardAd.getPreEcpm()));
                Log.d(TAG, "TTRewardedAdListener onRewardVerify");
                // Only sets the flag; the script is told at close.
                mIsVideoReward = true;
            }
        };

        //加载config回调
        loadAdWithCallback();
    }

    //加载广告，处理广告加载逻辑
    private static void loadAdWithCallback() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            //直接加载广告
            Log.d(TAG, "load ad 当前config配置存在，直接加载广告");
            onLoadAD();
        } else {
            //注册config加载回调
            Log.d(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * ori sets the slot orientation; onLoadAD always passes 1.
     */
    public static void loadAd(String adId,int ori) {
        Log.d(TAG, "TTRewardedAdListener start load:"+mUserID);
        // Every call destroys the previous ad object and creates a new one. The slot is muted with
        // volume 0, grants 3 of the named reward, and sends an empty custom data map.
        if (mttRewardAd != null) {
            mttRewardAd.destroy();
        }
        mttRewardAd = new GMRewardAd(activity, adId);
        HashMap<String, String> customData = new HashMap<>();
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)//是否静音
                .setVolume(0.0f)//播放音量
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//优量汇选项
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//百度选项
                .setCustomData(customData)//用户透传的信息
                .setRewardName("金币")  //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(mUserID)//用户id
                .setUseSurfaceView(true)
                .setOrientation(ori)
                .build();
        // All three load outcomes clear isLoading, which lets the next onLoadAD start a load.
        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.d(TAG, "onRewardVideoLoadFail:"+adError.message);
                loadSuccess = false;
                isLoading = false;
            }

            @Override
            public void onRewardVideoAdLoad() {
                Log.d(TAG, "onRewardVideoAdLoad");
                loadSuccess = true;
                isLoading = false;
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached");
                loadSuccess = true;
                isLoading = false;
            }
        });
    }

    public static void onLoadAD() {
        // 加载广告
        if(isLoading) return;
        // Set on the calling thread before posting, so two calls in a row produce only one loadAd:
        // the second sees true and returns. If no load callback ever arrives, it stays true until
        // the show timer resets it.
        isLoading = true;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                TTGameRewardVideo.loadAd("YOUR_REWARD_VIDEO_AD_UNIT_ID",1);
            }
        });
    }

    public static void showRewardVideoAd(String tp) {
        // Stored here; the listener callbacks do not read it.
        type = tp;
        // 展示广告
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag, a non-null ad and isReady() must all hold; otherwise a load starts
                // instead.
                if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
                    // 广告展示前检查广告是否有效isReady()
                    mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
                    // Raised just before the show; the listener code never resets it.
                    AppActivity.isAd = true;
                    // Shows on AppActivity.mActivity rather than on the activity stored by init.
                    mttRewardAd.showRewardAd(AppActivity.mActivity);
                }
                else {
                    onLoadAD();
                    // The Handler is built inside the UI-thread runnable, so it uses the main
                    // looper. After 3000 ms, isLoading is cleared on the GL thread even if the
                    // load has not reported back. For example, a request at 0 s that stalls lets a
                    // new request at 3 s or later start another load.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    isLoading = false;
                                }
                            });
                        }
                    }, 3000);
                }
            }
        });
    }

    private static GMRewardedAdListener mTTRewardedAdListener;

    /**
     * Unregisters the config callback so a late config does not load, then destroys the current
     * ad.
     */
    public static void destroyVideo(){
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mttRewardAd != null) {
            mttRewardAd.destroy();
        }
    }
}
