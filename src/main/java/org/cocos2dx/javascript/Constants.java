package org.cocos2dx.javascript;

/**
 * Settings the ad classes read. DEVICE_ID is filled by JSBridge.getDeviceId on first use.
 */
public class Constants {
    //是否开启广告SDK的Debug日志
    public static final boolean DEBUG = false;
    //上报给广告SDK的用户年龄
    public static final int Quick_age = 18;
    //开屏是否走Ranger渠道
    public static final boolean IS_RANGER = false;
    //自定义设备id（非oaid）
    public static String DEVICE_ID;
}
