// Stand-in for the ad mediation SDK (not served here): the fallback ad unit a splash load falls
// back on while the SDK config has not loaded.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    public final String appId;
    public final String ritId;

    public PangleNetworkRequestInfo(String appId, String ritId) {
        this.appId = appId;
        this.ritId = ritId;
    }
}
