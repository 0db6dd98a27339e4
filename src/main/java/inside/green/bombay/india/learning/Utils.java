/*
 * Holds a static banner ad unit string and instance fields for a Context and an interstitial ad.
 */
package inside.green.bombay.india.learning;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class Utils {

    public static String banner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public Context context;

    InterstitialAd mInterstitialAd;
}
