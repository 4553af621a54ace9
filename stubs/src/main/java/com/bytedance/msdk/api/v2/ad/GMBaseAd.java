// Stand-in for the ad mediation SDK (not served here): what every ad type shares. Loads and shows
// answer on the main thread; a load succeeds once the SDK config has loaded, or through a fallback
// ad unit when one is given. A destroyed ad answers nothing more.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class GMBaseAd {
    public static final int CONFIG_NOT_LOADED = 40001;
    public static final int NOT_READY = 40002;

    protected final Activity activity;
    private final String adUnitId;
    private String ritId;
    private boolean ready;
    private boolean destroyed;
    private final List<String> loadInfos = new ArrayList<>();

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.ritId = adUnitId;
    }

    protected void load(String fallbackRitId, Runnable loaded, Consumer<AdError> failed) {
        Log.i(GMMediationAdSdk.TAG, getClass().getSimpleName() + " loadAd " + adUnitId);
        post(() -> {
            boolean configLoaded = GMMediationAdSdk.configLoadSuccess();
            if (configLoaded || fallbackRitId != null) {
                ritId = configLoaded ? adUnitId : fallbackRitId;
                ready = true;
                loadInfos.add(ritId + ": loaded");
                loaded.run();
            } else {
                AdError error = new AdError(CONFIG_NOT_LOADED, "config not loaded");
                loadInfos.add(adUnitId + ": " + error);
                failed.accept(error);
            }
        }, 0);
    }

    /** Plays the ad through its callbacks, or reports the show failure when it is not ready. */
    protected void show(Consumer<AdError> failed, Runnable play) {
        if (!isReady()) {
            post(() -> failed.accept(new AdError(NOT_READY, "ad not ready")), 0);
            return;
        }
        ready = false;
        post(play, 0);
    }

    protected void post(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!destroyed) {
                task.run();
            }
        }, delayMillis);
    }

    /**
     * A plain placeholder: a word on a solid colour, shown once it and its parents are first all
     * visible, clicked when tapped.
     */
    protected View placeholder(String word, int color, Runnable shown, Runnable clicked) {
        TextView view = new TextView(activity) {
            private boolean seen;

            @Override
            protected void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                if (isShown() && !seen && !destroyed) {
                    seen = true;
                    shown.run();
                }
            }
        };
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 24, 48, 24);
        view.setOnClickListener(v -> {
            if (!destroyed) {
                clicked.run();
            }
        });
        return view;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void destroy() {
        Log.i(GMMediationAdSdk.TAG, getClass().getSimpleName() + " destroy " + adUnitId);
        destroyed = true;
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    public String getPreEcpm() {
        return "100.0";
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }
}
