// Stand-in for the engine's activity (the engine is not rebuilt here): an Activity with
// runOnGLThread. There is no GL thread, so the task runs on the main thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
