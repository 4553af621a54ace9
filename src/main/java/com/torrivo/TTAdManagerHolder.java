/*
 * Starts the ad mediation SDK once, then sets up the individual ad types in two groups, each
 * behind its own static flag so that repeated calls do nothing. init runs doInit, which builds the
 * configuration with buildV2Config and passes it to GMMediationAdSdk.initialize. initOpen sets up
 * splash ads, and initAd sets up reward video, banner, full-screen video and template-native ads
 * in that order. Nothing here makes init run before the two ad groups, and getAndroidId supplies
 * the device id placed in the configuration.
 */
package com.torrivo;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.GameApplication;
import org.cocos2dx.javascript.JSBridge;

public class TTAdManagerHolder {
    /**
     * Set only after initialize returns, so if initialize throws, a later init call tries again;
     * sInitAd and sInitOpenAd are instead set before their work runs.
     */
    private static boolean sInit;
    private static boolean sInitAd;
    private static boolean sInitOpenAd;

    public static void init(Context context) {
        //初始化穿山甲sdk
        doInit(context);
    }


    //初始化开屏广告
    public static void initOpen(Context context) {
        if (!sInitOpenAd) {
            // Set before TTSpashAd.init runs, so a second call is skipped even if the first one
            // threw.
            sInitOpenAd = true;
            TTSpashAd.init(context);
        }
    }

    //初始化激励 Banner 全屏 模板原生广告
    public static void initAd(Context context) {
        if (!sInitAd) {
            sInitAd = true;
            //初始化激励广告
            TTGameRewardVideo.init(context);
            //初始化Banner广告
            TTGameBannerAd.init(context);
            //初始化全屏视频
            TTGameFullScreenVideoAd.init(context);

            //初始化模板原生
            TTInteractionExpress.init(context);
        }

    }

    //初始化穿山甲sdk
    private static void doInit(Context context) {
        if (!sInit) {
            // buildV2Config runs before initialize and, as a side effect, also registers the
            // segment user info with the SDK.
            GMMediationAdSdk.initialize(context, buildV2Config(context));
            sInit = true;
        }
    }

    /**
     * Builds the SDK configuration from several parts: segment user info taken from the bridge
     * device id and the channelID app key, the GMPangleOption settings, a privacy config and local
     * extras. The publisher device id is the Android ID, which may be null.
     */
    public static GMAdConfig buildV2Config(Context context) {
        Log.i("1111ff11111111", "buildV2Config");

        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        //设置自定义的唯一标识（即非oaid设备id），SDK只做透传不做任何处理。
        String device_id = JSBridge.getDeviceId();

        String channel = GameApplication.getAppKey("channelID");
        Log.i("1111ff11111111", channel);

        userInfo.setUserId(device_id);
        userInfo.setGender("male");
        userInfo.setChannel(channel);
        // The sub-channel is the channel with _1 appended; for example, channel abc gives abc_1.
        userInfo.setSubChannel(channel + "_1");
        userInfo.setAge(Constants.Quick_age);
        userInfo.setUserValueGroup("quicksdk_group");
        Map<String, String> customMap = new HashMap<>();
        customMap.put("aaaa", "test111");
        customMap.put("bbbb", "test222");
        userInfo.setCustomInfos(customMap);


        // 配置 SDK 的一些自定义信息，具体配置请前往{@link GMAdConfig.Builder}查看
        Map<String, Object> localExtra = new HashMap<String, Object>();
        localExtra.put("1111", "22222");
        localExtra.put("22222", "33333");
        localExtra.put("44444", "5555");
        // The same userInfo object is registered with the SDK here and also passed to the builder
        // below through setConfigUserInfoForSegment.
        GMMediationAdSdk.setUserInfoForSegment(userInfo);
        return new GMAdConfig.Builder()
                //设置应用id -必填参数
                .setAppId("5201135")
                //自定义应用名称 -必填参数
                .setAppName("可可偶像祭")
                //开启Debug模式，方便查看日志 -必填参数
                .setDebug(Constants.DEBUG)
                //自定义设备id -必填参数
                .setPublisherDid(getAndroidId(context))
                //setOpenAdnTest()用于开启聚合SDK测试功能
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfo)
                //穿山甲appOption配置
                .setPangleOption(
                        new GMPangleOption.Builder()
                                .setIsPaid(false)
                                .setTitleBarTheme(1) //设置Activity的title主题样式
                                .setAllowShowNotify(true)//设置通知栏消息
                                .setAllowShowPageWhenScreenLock(true)  // 锁屏时是否允许显示落地页
                                .setDirectDownloadNetworkType(4, 3) // 允许直接下载的网络类型
                                .setIsUseTextureView(true)
                                .setNeedClearTaskReset()
                                .setKeywords("") // 设置广告网关使用的关键词信息
                                .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    // The privacy overrides return an empty MAC address string and permit
                    // phone-state use.
                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                })
                .setLocalExtra(localExtra)

                .build();
    }

    /**
     * Reads the android_id key through Settings.System; any exception is printed and null is
     * returned, and that null then becomes the publisher device id in buildV2Config.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }
}
