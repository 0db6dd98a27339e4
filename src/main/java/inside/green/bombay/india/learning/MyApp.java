/*
 * Application class that only runs MultiDexApplication's own startup.
 */
package inside.green.bombay.india.learning;

import android.support.multidex.MultiDexApplication;

public class MyApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
