// Stand-in for the ad mediation SDK (not served here): the setters that its ad requests share.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.GMOptions;

/**
 * Values are only recorded, image size as text like 1080x1920; ad loads ignore them.
 */
public class GMAdSlotBuilder<B extends GMAdSlotBuilder<B, T>, T extends GMOptions> extends GMOptions.Builder<B, T> {

    protected GMAdSlotBuilder(T built) {
        super(built);
    }

    public B setGMAdSlotGDTOption(GMAdSlotOption option) {
        return put("gdtOption", option);
    }

    public B setGMAdSlotBaiduOption(GMAdSlotOption option) {
        return put("baiduOption", option);
    }

    public B setUserID(String userId) {
        return put("userID", userId);
    }

    public B setOrientation(int orientation) {
        return put("orientation", orientation);
    }

    public B setImageAdSize(int width, int height) {
        return put("imageAdSize", width + "x" + height);
    }

    public B setVolume(float volume) {
        return put("volume", volume);
    }
}
