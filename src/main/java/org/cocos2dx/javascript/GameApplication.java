/*
 * Keeps the application in a static field for code that has no Context and sets up the ad SDK on
 * create. It also reads string settings from the application's manifest meta-data.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import com.torrivo.TTAdManagerHolder;

public class GameApplication extends Application {
    private static final String TAG = "GameApplication";

    public static GameApplication sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        //初始化穿山甲sdk，每个进程一次
        TTAdManagerHolder.init(this);
    }

    /**
     * The application's meta-data value of that name in AndroidManifest.xml, or null.
     */
    public static String getAppKey(String key) {
        // Throws NullPointerException if called before onCreate sets sApp, or if the application
        // has no meta-data at all. A key that is simply missing gives null.
        try {
            return sApp.getPackageManager().getApplicationInfo(sApp.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getAppKey " + key, e);
            return null;
        }
    }
}
