// Stand-in for SmartAd (an ad service, not served by any registry): the interstitial ad type.
package kr.docs.smartad;

public class SmartAdInterstitial {
}
