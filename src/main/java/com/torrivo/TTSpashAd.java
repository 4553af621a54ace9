/*
 * Drives a single splash ad through the mediation SDK, and all of its state is static. init must
 * run first: it caches the activity and the splash container, builds one shared listener and hides
 * the container. loadSplashAd creates a new ad on each call, attaches that listener and, once the
 * load succeeds, shows the ad in the container. A failed show triggers a reload. Dismiss, skip,
 * load failure and timeout all go to hideSpashAd, which hides the container on the UI thread and
 * starts the activity's login on the first hide only. destroySplash releases the ad and asks the
 * activity to remove the splash view.
 */
package com.torrivo;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.JSBridge;

public class TTSpashAd {

    private static final String TAG = "可可偶像祭";

    /**
     * Load timeout in milliseconds, passed to the slot builder; when it expires, onAdLoadTimeout
     * runs and hides the container.
     */
    private static final int AD_TIME_OUT = 3500;

    private static final int MSG_GO_MAIN = 1;

    //是否暂停广告
    private static boolean onPaused;
    //是否强制跳转
    private boolean mForceGoMain;

    private static boolean mHasLoaded;

    private String mAdUnitId = null;

    /**
     * The current ad. Each load replaces it, the shared listener reads it and destroySplash sets
     * it to null.
     */
    private static GMSplashAd mTTSplashAd;

    private static boolean mCanShowSplash;

    private static boolean isFirst = true; //首次关闭开屏时触发登录

    private static GMSplashAdListener mSplashAdListener; //开屏回调


    private static boolean isBaiduSplashAd = false; //是否百度开屏
    private static boolean baiduSplashAdClicked = false; //是否点击百度广告


    /**
     * Looked up in init. loadSplashAd returns early while this is null, so nothing loads before
     * init.
     */
    private static FrameLayout mSplashContainer;

    public static AppActivity activity;

    public static void init(Context context) {

        // Reads AppActivity.mActivity, so that activity must already exist; the context argument
        // is not used.
        activity = AppActivity.mActivity;

        mSplashContainer = activity.findViewById(AppActivity.getId("splash_container", "id"));

        // A single listener instance is built here and attached again to every new ad that
        // loadSplashAd creates.
        mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                mSplashContainer.setVisibility(View.VISIBLE);
                Log.d(TAG, "TTSpashAd onAdShow");
                // Reads from mTTSplashAd, so the values come from the ad most recently created by
                // loadSplashAd.
                int platformId = mTTSplashAd.getAdNetworkPlatformId();
                String ritId = mTTSplashAd.getAdNetworkRitId();
                float preEcpm = Float.valueOf(mTTSplashAd.getPreEcpm());

                // Passes the constant 6 along with the network id, slot id and price to the JS
                // side on each impression.
                JSBridge.stratSendAdPostData(6,platformId,ritId,preEcpm);

                Log.i("xingyun adsource_price", String.valueOf(preEcpm));
            }

            @Override
            public void onAdShowFail(AdError adError) {
                showToast("TTSpashAd 开屏广告展示失败");
                Log.d(TAG, "TTSpashAd onAdShowFail");
                // Retries with a fresh ad instead of hiding the container, so login waits for a
                // later dismiss, skip or load failure.
                loadSplashAd();
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "TTSpashAd onAdClicked");
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "TTSpashAd onAdDismiss");

                // Dismiss and skip both end here, and that hide also runs the first-time login.
                hideSpashAd();
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "TTSpashAd onAdSkip");

                hideSpashAd();
            }
        };

        // Starts hidden. A successful load or onAdShow makes it visible.
        mSplashContainer.setVisibility(View.GONE);
    }

    public static void loadSplashAd() {

        // Guards against calls made before init.
        if (mSplashContainer == null) {
            return;
        }

        Log.d(TAG, "TTSpashAd loadSplashAd");

        mTTSplashAd = new GMSplashAd(activity, "887644697");//申请的代码位ID
        mTTSplashAd.setAdSplashListener(mSplashAdListener);
        //创建开屏广告请求参数
        GMAdSlotSplash slotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920) //根据广告平台选择的尺寸，传入同比例尺寸
                .setTimeOut(AD_TIME_OUT)
                .setSplashButtonType(1) //可选参数,设置开屏点击区域
                .setDownloadType(1)  //可选参数，设置APP应用下载时的样式
                .build();

        PangleNetworkRequestInfo pangleNetworkRequestInfo;

            if (Constants.IS_RANGER){
                Log.d(TAG, "TTSpashAd loadSplashAd  IS_RANGER    5201135  887678542");
                 pangleNetworkRequestInfo = new PangleNetworkRequestInfo("5201135", "887678542");
            }else{
                Log.d(TAG, "TTSpashAd loadSplashAd  other    5201135  887678542");
                 pangleNetworkRequestInfo = new PangleNetworkRequestInfo("5201135", "887678542");
            }

        mTTSplashAd.loadAd(slotSplash, pangleNetworkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {

                if (TTSpashAd.mTTSplashAd != null) {

                    // The container is made visible before showAd draws the ad into it.
                    TTSpashAd.mSplashContainer.setVisibility(View.VISIBLE);


                    Log.d(TAG, "ad load TTSpashAd infos: " + TTSpashAd.mTTSplashAd.getAdLoadInfoList());

                    TTSpashAd.mTTSplashAd.showAd(TTSpashAd.mSplashContainer);

                    isBaiduSplashAd = (TTSpashAd.mTTSplashAd.getAdNetworkPlatformId() == 6);

                    Logger.e(TAG, "adNetworkPlatformId: " + TTSpashAd.mTTSplashAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + TTSpashAd.mTTSplashAd.getAdNetworkRitId() + "   preEcpm: " + TTSpashAd.mTTSplashAd.getPreEcpm());

                    if (TTSpashAd.mTTSplashAd != null) {
                        Log.d(TAG, "ad load infos: " + TTSpashAd.mTTSplashAd.getAdLoadInfoList());
                    }
                }
                Log.e(TAG, "TTSpashAd load splash ad success ");

            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                mHasLoaded = true;
                Log.e(TAG, "load splash TTSpashAd ad error : " + adError.code + ", " + adError.message);

                // A load failure still hides the container, so the first-time login runs even when
                // no ad appears.
                hideSpashAd();
            }

            @Override
            public void onAdLoadTimeout() {
                mHasLoaded = true;
                showToast("TTSpashAd 开屏广告加载超时");
                Log.i(TAG, "TTSpashAd 开屏广告加载超时.......");
                if (mTTSplashAd != null) {
                    Log.d(TAG, "TTSpashAd ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }

                // A timeout ends the same way as a load failure: the container is hidden and login
                // is triggered if it has not run yet.
                hideSpashAd();
            }
        });

    }

    public static void showSpashAd() {

        Log.i("9999999999", "9999999999 TTSpashAd showSpashAd");


        // Only sets the flag and shows the container; no ad is loaded or shown here.
        mCanShowSplash = true;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                mSplashContainer.setVisibility(View.VISIBLE);
            }

        });

    }

    public static void hideSpashAd() {

        // The view change and the login are posted together to the UI thread, and firstSplash runs
        // after the container is gone.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                mSplashContainer.setVisibility(View.GONE);
                firstSplash();
            }
        });

    }

    //首次显示开屏后关闭开屏的动作
    public static void  firstSplash(){
        Log.e(TAG, "load splash TTSpashAd firstSplash "+isFirst);
        // isFirst is static and is never set back to true, so login runs once per process, on
        // whichever hide comes first.
        if(isFirst){
            isFirst=false;
            AppActivity.mActivity.login();
        }

    }


    public static void destroySplash() {
        System.out.println("TTSpashAd 开屏销毁");

        // The null check makes repeated calls harmless, and removeSplashView still runs on each
        // call.
        if (TTSpashAd.mTTSplashAd != null) {
            TTSpashAd.mTTSplashAd.destroy();
            TTSpashAd.mTTSplashAd = null;
        }

        activity.removeSplashView();
    }



    /**
     * Writes to standard output only; nothing appears on screen.
     */
    private static void showToast(String msg) {
        System.out.println("TAG" + msg);
    }

}
