// Stand-in for the ads SDK, which is an ad service and not served: no ad loads, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
