// Stand-in for Google Mobile Ads (an ad service, not served here): a rewarded ad's reward.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
