/*
 * Checks the app's entry screens under Robolectric: the launcher activity the manifest names and
 * the texts it shows, each menu button opening its screen and finishing the menu, the second
 * screen's ways back, and that destroying each screen leaves no timer thread alive. Texts are
 * gathered by a depth-first walk of the view tree, so their expected order follows the layout.
 */
package inside.green.bombay.india.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** The README's start: the launcher from the manifest, under MyApp, and the texts it shows. */
    @Test
    public void startsTheLauncher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test follows whichever activity
        // the manifest marks as launcher instead of naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        texts.forEach(System.out::println);
        assertTrue(app instanceof MyApp);
        // Any visible view extending TextView counts, a Button included, in the order the walk
        // visits them.
        assertEquals(Arrays.asList("Photos", "More", "Tips", "India Learning"), texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, so texts inside hidden or
        // gone containers are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order after the parent's own text, giving a pre-order
            // list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void menuButtonsStartTheirScreens() {
        opens(R.id.enter, MainPhotos.class);
        opens(R.id.enter2, AltaMusAj.class);
        opens(R.id.conseil, ListConsejosAj.class);
    }

    private static void opens(int button, Class<?> screen) {
        // A fresh menu for each button, since a successful click finishes the menu and leaves a
        // started intent queued.
        MainMusAj menu = Robolectric.buildActivity(MainMusAj.class).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity below still finds it.
        Clicks.until(menu.findViewById(button), () -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void secondScreenReturnsToTheMenu() {
        AltaMusAj second = Robolectric.buildActivity(AltaMusAj.class).setup().get();
        // getNextStartedActivity consumes each intent, so the second check sees only the one
        // started by back.
        second.findViewById(R.id.boton2).performClick();
        assertEquals(MainMusAj.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        second.onBackPressed();
        assertEquals(MainMusAj.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingAScreenStopsItsAdTimer() throws Exception {
        // Threads alive before the screens start are remembered, so only threads they create are
        // checked.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        // ConsejosMusAj reads pos, here 0; the other screens get the same intent.
        Intent tip = new Intent().putExtra("pos", 0);
        for (Class<? extends Activity> screen : Arrays.asList(
                MainMusAj.class, MainPhotos.class, AltaMusAj.class, ContainMusAj.class, ConsejosMusAj.class)) {
            Robolectric.buildActivity(screen, tip).setup().destroy();
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads Timer-N by default, so the prefix picks them out;
            // each may take up to a second after destroy to end before it must be dead.
            if (!before.contains(thread) && thread.getName().startsWith("Timer")) {
                thread.join(1000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }
}
