package inside.green.bombay.india.learning;

import android.content.Context;
import android.util.Log;

/**
 * The app's screen tracking. No analytics service is reachable, so the screens go to the log.
 */
public class Analytics {
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void init(Context context) {
        Log.i("OKH", "tracking starts for " + context.getPackageName());
    }

    public void trackScreen(String screen) {
        Log.i("OKH", "screen " + screen);
    }
}
