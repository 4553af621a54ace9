// Stand-in for the ad mediation SDK (not served here): a banner request.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.GMOptions;

/**
 * Banner loads ignore these; size, refresh and close button change nothing.
 */
public class GMAdSlotBanner extends GMOptions {

    public static class Builder extends GMAdSlotBuilder<Builder, GMAdSlotBanner> {
        public Builder() {
            super(new GMAdSlotBanner());
        }

        public Builder setBannerSize(int bannerSize) {
            return put("bannerSize", bannerSize);
        }

        public Builder setRefreshTime(int seconds) {
            return put("refreshTime", seconds);
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return put("allowShowCloseBtn", allow);
        }
    }
}
