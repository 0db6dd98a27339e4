package inside.green.bombay.india.learning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

/** A click passes by chance: clicks as a user would until it has, a bounded number of times. */
final class Clicks {
    static void until(View view, BooleanSupplier passed) {
        for (int i = 0; i < 100 && !passed.getAsBoolean(); i++) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(passed.getAsBoolean());
    }
}
