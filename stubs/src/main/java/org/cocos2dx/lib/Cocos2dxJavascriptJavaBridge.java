// Stand-in for the engine's JS bridge (there is no JS engine here): it logs each script text it is
// given under the tag "JS" and prints it, so a run shows what the game script was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JS";

    public static void evalString(String js) {
        Log.i(TAG, js);
        System.out.println("  js: " + js);
    }
}
