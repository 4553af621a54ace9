// Stand-in for the ad mediation SDK (not served here): a reward video request.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.GMOptions;

import java.util.Map;

/**
 * The reward load ignores these, so muting and reward name or amount change nothing.
 */
public class GMAdSlotRewardVideo extends GMOptions {

    public static class Builder extends GMAdSlotBuilder<Builder, GMAdSlotRewardVideo> {
        public Builder() {
            super(new GMAdSlotRewardVideo());
        }

        public Builder setMuted(boolean muted) {
            return put("muted", muted);
        }

        public Builder setCustomData(Map<String, String> customData) {
            return put("customData", customData);
        }

        public Builder setRewardName(String rewardName) {
            return put("rewardName", rewardName);
        }

        public Builder setRewardAmount(int rewardAmount) {
            return put("rewardAmount", rewardAmount);
        }

        public Builder setUseSurfaceView(boolean use) {
            return put("useSurfaceView", use);
        }
    }
}
