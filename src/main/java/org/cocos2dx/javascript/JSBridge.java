/*
 * Java-side hooks used by the game. It keeps a device id across runs and posts ad reports to the
 * manifest's reportUrl. It also passes a flag to the script's cc.plat.onPostData. getDeviceId and
 * the ad report both read GameApplication.sApp, so they need the application created first.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JSBridge {
    private static final String TAG = "JSBridge";

    /**
     * The custom device id (not the OAID): made at random on first use, then kept in the app's
     * SharedPreferences and in Constants.DEVICE_ID.
     */
    public static String getDeviceId() {
        // After the first call the id is cached in Constants.DEVICE_ID, so the preferences are
        // read at most once per process. Only a fresh install makes a new random UUID and stores
        // it.
        if (Constants.DEVICE_ID == null) {
            SharedPreferences prefs = GameApplication.sApp.getSharedPreferences("device", Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                // apply writes to disk in the background; the id is already held in memory for
                // every later call.
                prefs.edit().putString("device_id", id).apply();
            }
            Constants.DEVICE_ID = id;
        }
        return Constants.DEVICE_ID;
    }

    //上报广告数据：广告类型、平台id、代码位id、预估ecpm
    public static void stratSendAdPostData(int adType, int platformId, String ritId, float ecpm) {
        // Besides the caller's four values, each ad report carries the device id, the manifest's
        // channelID and the app's version name.
        Map<String, Object> params = new HashMap<>();
        params.put("adType", adType);
        params.put("platformId", platformId);
        params.put("ritId", ritId);
        params.put("ecpm", ecpm);
        params.put("deviceId", getDeviceId());
        params.put("channel", GameApplication.getAppKey("channelID"));
        params.put("version", PrivacyPostMessage.getVersionName(GameApplication.sApp));
        Log.i(TAG, "stratSendAdPostData " + params);
        PrivacyPostMessage.getPostMessage(GameApplication.sApp, GameApplication.getAppKey("reportUrl"), params);
    }

    //服务器返回1002时通知脚本
    public static void stratSendPostData(boolean b) {
        // The flag is written into the script text, giving for example cc.plat.onPostData(true).
        // ReportTest shows this happening for report answers that carry code 1002.
        AppActivity.delayCallJS("cc.plat.onPostData(" + b + ")");
    }
}
