// Stand-in for SmartAd (an ad service, not served by any registry): showAd() reports the ad as
// watched to the end.
package kr.docs.smartad;

import android.app.Activity;

public class SmartAdAward {

    public interface OnSmartAdAwardListener {
        void onSmartAdAwardDone(int addsType, boolean completed, boolean forced);

        void onSmartAdAwardFail(int errorNum);
    }

    private final int addsType;
    private final OnSmartAdAwardListener listener;

    private SmartAdAward(int addsType, OnSmartAdAwardListener listener) {
        this.addsType = addsType;
        this.listener = listener;
    }

    public static SmartAdAward showAdWidthCallback(Activity activity, int addsType, String googleUnitId,
                                                   String facebookUnitId, OnSmartAdAwardListener listener) {
        return new SmartAdAward(addsType, listener);
    }

    public void showAd() {
        listener.onSmartAdAwardDone(addsType, true, false);
    }
}
