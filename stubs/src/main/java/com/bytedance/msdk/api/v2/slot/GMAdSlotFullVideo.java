// Stand-in for the ad mediation SDK (not served here): a full-screen video request.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.GMOptions;

public class GMAdSlotFullVideo extends GMOptions {

    public static class Builder extends GMAdSlotBuilder<Builder, GMAdSlotFullVideo> {
        public Builder() {
            super(new GMAdSlotFullVideo());
        }
    }
}
