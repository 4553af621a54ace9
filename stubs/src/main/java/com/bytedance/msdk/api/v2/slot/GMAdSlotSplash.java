// Stand-in for the ad mediation SDK (not served here): a splash request.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.GMOptions;

/**
 * The splash load ignores these, so its timeout never fires.
 */
public class GMAdSlotSplash extends GMOptions {

    public static class Builder extends GMAdSlotBuilder<Builder, GMAdSlotSplash> {
        public Builder() {
            super(new GMAdSlotSplash());
        }

        public Builder setTimeOut(int millis) {
            return put("timeOut", millis);
        }

        public Builder setSplashButtonType(int type) {
            return put("splashButtonType", type);
        }

        public Builder setDownloadType(int type) {
            return put("downloadType", type);
        }
    }
}
