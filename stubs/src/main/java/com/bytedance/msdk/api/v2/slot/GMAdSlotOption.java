// Stand-in for the ad mediation SDK (not served here): options for one ad network of a request.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.GMOptions;

public class GMAdSlotOption extends GMOptions {

    public static class Builder extends GMOptions.Builder<Builder, GMAdSlotOption> {
        Builder(String network) {
            super(new GMAdSlotOption());
            put("network", network);
        }
    }
}
