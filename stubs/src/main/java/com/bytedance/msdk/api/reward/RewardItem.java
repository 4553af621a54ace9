// Stand-in for the ad mediation SDK (not served here): the reward a finished reward video grants.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
