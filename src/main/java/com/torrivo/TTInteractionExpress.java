/*
 * Keeps one interstitial ad in static state and shows it on request, without calling back to the
 * script side. init takes the activity from AppActivity.mActivity, builds the config callback and
 * the show listener, and loads now or once the config arrives. loadExpressAd replaces the ad and
 * sets isLoadSuccess from its load callback, and showInsert shows only a loaded, ready ad,
 * otherwise it starts a load. Close and show failure each preload the next ad.
 */
package com.torrivo;

import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import org.cocos2dx.javascript.AppActivity;

public class TTInteractionExpress {

    private static GMSettingConfigCallback mSettingConfigCallback;
    public static final String TAG = "可可偶像祭";
    private static AppActivity activity;
    private static GMInterstitialAd mInterstitialAd;

    /**
     * Set only by the load callbacks; showing or closing the ad does not change it.
     */
    private static boolean isLoadSuccess;//是否加载成功

    public static void init(Context ct) {
        // The ct argument is ignored, so AppActivity.mActivity must already be set when init runs.
        activity = AppActivity.mActivity;
        mSettingConfigCallback = new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                //在config 回调中加载广告
                Log.d(TAG, "load ad TTInteractionExpress 在config 回调中加载广告");
                loadInsertAd();
            }
        };

        interstitialListener =  new GMInterstitialAdListener() {
            @Override
            public void onInterstitialShow() {
                Log.d(TAG, "TTInteractionExpress TTInterstitialAdListener onInterstitialShow");
                // 插屏广告展示
            }

            @Override
            public void onInterstitialShowFail(AdError adError) {
                Log.d(TAG, "TTInteractionExpress 插屏广告 onInterstitialShowFail    插屏广告展示失败");
                // Reloads after a failed show, so the next showInsert has a fresh ad to try.
                loadInsertAd();
            }

            @Override
            public void onInterstitialAdClick() {
                Log.d(TAG, "TTInteractionExpress 插屏广告 TTInterstitialAdListener onInterstitialAdClick");
            }

            @Override
            public void onInterstitialClosed() {
                Log.d(TAG, "TTInteractionExpress 插屏广告 TTInterstitialAdListener onInterstitialClosed");
                // Preloads the next ad right after a close.
                loadInsertAd();
            }

            @Override
            public void onAdOpened() {

                Log.d(TAG, "TTInteractionExpress 插屏广告 TTInterstitialAdListener onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "TTInteractionExpress 插屏广告 TTInterstitialAdListener onAdLeftApplication");
            }
        };

        //加载config回调
        loadAdWithCallback();
    }

    private static GMInterstitialAdListener interstitialListener;

    //加载广告，处理广告加载逻辑
    private static void loadAdWithCallback() {
        // Loads now if the config is ready; otherwise the registered callback loads when it
        // arrives.
        if (GMMediationAdSdk.configLoadSuccess()) {
            //直接加载广告
            Log.d(TAG, "load ad TTInteractionExpress 当前config配置存在，直接加载广告");
            loadInsertAd();
        } else {
            //注册config加载回调
            Log.d(TAG, "load ad TTInteractionExpress 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
    //加载插全屏广告
    private static void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {

        // Destroys mInterstitialAd and replaces it with a new instance. isLoadSuccess still holds
        // the previous result until this load reports back.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        mInterstitialAd = new GMInterstitialAd(activity,codeId);
        // The slot sets a 600 by 600 image size and volume 0.5; codeId is the only argument that
        // reaches the load.
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//百度选项
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//优量汇选项
                .setImageAdSize(600,600)
                .setVolume(0.5f)
                .build();

        // No retry on failure; the next showInsert, close or show failure starts another load.
        mInterstitialAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                isLoadSuccess = false;
            }

            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
            }
        });
    }

    /**
     * Every load path goes through here with the same fixed arguments.
     */
    public static void loadInsertAd() {
        TTInteractionExpress.loadExpressAd("",350,450);
    }

    public static void showInsert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isReady() is checked as well, because isLoadSuccess can stay true after the ad
                // has been shown.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
                    // 在activity 中选择合适的时机调用广告展示
                    mInterstitialAd.setAdInterstitialListener(interstitialListener);
                    mInterstitialAd.showAd(activity);
                }
               else
               {
                   loadInsertAd();
               }
            }
        });
    }

    /**
     * Unregisters the config callback, then destroys the current ad if there is one.
     */
    public static void destroyInsert() {
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }
}
