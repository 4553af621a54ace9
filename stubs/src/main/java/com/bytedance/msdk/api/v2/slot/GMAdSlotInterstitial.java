// Stand-in for the ad mediation SDK (not served here): an interstitial request.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.GMOptions;

public class GMAdSlotInterstitial extends GMOptions {

    public static class Builder extends GMAdSlotBuilder<Builder, GMAdSlotInterstitial> {
        public Builder() {
            super(new GMAdSlotInterstitial());
        }
    }
}
