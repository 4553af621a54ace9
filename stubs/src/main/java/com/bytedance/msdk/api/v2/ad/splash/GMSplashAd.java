// Stand-in for the ad mediation SDK (not served here): a splash ad. A load given a fallback ad unit
// succeeds before the SDK config has loaded. Showing puts a placeholder into the container,
// reports onAdShow, and onAdDismiss when its countdown ends.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    public static final long COUNTDOWN_MILLIS = 3000;

    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        load(fallback == null ? null : fallback.ritId, callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        show(listener::onAdShowFail, () -> {
            container.addView(placeholder("SPLASH AD", Color.rgb(0xB7, 0x1C, 0x1C), () -> { }, listener::onAdClicked),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            post(listener::onAdDismiss, COUNTDOWN_MILLIS);
        });
    }
}
