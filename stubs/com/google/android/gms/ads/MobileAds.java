// Stand-in for the ads SDK, which is an ad service and not served: no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
