// Stand-in for the ad service's AdListener, which no registry serves: the callbacks an ad load
// reports to. No ad is ever given here.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
