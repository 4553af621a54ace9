// Stand-in for the ad mediation SDK (not served here): options for its main ad network.
package com.bytedance.msdk.api.v2;

import java.util.Arrays;

/**
 * Setters only record each value under a key, arrays as their text, whereas the SDK applies them
 * to its ad network.
 */
public class GMPangleOption extends GMOptions {

    public static class Builder extends GMOptions.Builder<Builder, GMPangleOption> {
        public Builder() {
            super(new GMPangleOption());
        }

        public Builder setIsPaid(boolean isPaid) {
            return put("isPaid", isPaid);
        }

        public Builder setTitleBarTheme(int theme) {
            return put("titleBarTheme", theme);
        }

        public Builder setAllowShowNotify(boolean allow) {
            return put("allowShowNotify", allow);
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            return put("allowShowPageWhenScreenLock", allow);
        }

        public Builder setDirectDownloadNetworkType(int... networkTypes) {
            return put("directDownloadNetworkType", Arrays.toString(networkTypes));
        }

        public Builder setIsUseTextureView(boolean use) {
            return put("isUseTextureView", use);
        }

        public Builder setNeedClearTaskReset(String... activities) {
            return put("needClearTaskReset", Arrays.toString(activities));
        }

        public Builder setKeywords(String keywords) {
            return put("keywords", keywords);
        }
    }
}
