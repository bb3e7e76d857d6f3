// Stand-in for Google Mobile Ads (an ad service, not served here): an interstitial that never
// loads an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped and never called, unlike the SDK's.
     */
    public void setAdListener(AdListener listener) {
    }
}
