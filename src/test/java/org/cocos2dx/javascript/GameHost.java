package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ReportServer;

/**
 * Starts the app under Robolectric as a device would, with the report server stand-in at the
 * report URL's port, and lets the main looper and the report posts run what they are given.
 */
public final class GameHost {
    public static ReportServer server;

    public static AppActivity start() throws IOException {
        server = new ReportServer(URI.create(GameApplication.getAppKey("reportUrl")).getPort());
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Runs the main looper's tasks due within the next {@code ahead}, waits until every report
     * post has been answered, and repeats while posts were running or new tasks are due.
     */
    public static void settle(Duration ahead) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        boolean posting;
        do {
            looper.idleFor(ahead);
            ahead = Duration.ZERO;
            posting = false;
            // PrivacyPostMessage posts each report on a thread of its own, with no name given
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().matches("Thread-\\d+")) {
                    thread.join(5000);
                    posting = true;
                }
            }
        } while (posting || !looper.isIdle());
    }

    /** Each script text handed to the engine's JS bridge, in order. */
    public static List<String> told() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** How many log lines under that tag start with that text. */
    public static long logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(start)).count();
    }

    /** The ad kind of each ad report the server received, in order. */
    public static List<Integer> reportKinds() throws Exception {
        List<Integer> kinds = new ArrayList<>();
        for (String body : server.received) {
            JSONObject report = new JSONObject(body);
            if (report.has("adType")) {
                kinds.add(report.getInt("adType"));
            }
        }
        return kinds;
    }
}
