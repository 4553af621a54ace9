// Stand-in for the ad mediation SDK (not served here): set-up keeps the config and loads it on the
// main thread a moment later, then tells every registered callback.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    public static final String TAG = "GMAdSdk";
    private static final long CONFIG_LOAD_MILLIS = 500;

    private static GMAdConfig sConfig;
    private static GMConfigUserInfoForSegment sUserInfo;
    private static boolean sConfigLoaded;
    private static final List<GMSettingConfigCallback> sCallbacks = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        Log.i(TAG, "initialize " + config);
        sConfig = config;
        // This stub marks the config loaded a fixed 500 ms later with no request; the real SDK
        // fetches its config over the network.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sConfigLoaded = true;
                List<GMSettingConfigCallback> callbacks = new ArrayList<>(sCallbacks);
                sCallbacks.clear();
                for (GMSettingConfigCallback callback : callbacks) {
                    callback.configLoad();
                }
            }
        }, CONFIG_LOAD_MILLIS);
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        sUserInfo = userInfo;
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        sCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        sCallbacks.remove(callback);
    }
}
