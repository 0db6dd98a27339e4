/*
 * Checks the tips list and one tip screen: every title appears as a row in order, clicking row 1
 * starts ConsejosMusAj with pos 1, and a tip shows its first 70 characters plus " ..." in one text
 * view and the rest in another.
 */
package inside.green.bombay.india.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Test
    public void listShowsTheTitlesAndOpensTheTipClicked() {
        ListConsejosAj tips = Robolectric.buildActivity(ListConsejosAj.class).setup().get();
        ListView list = tips.findViewById(R.id.list);
        String[] titles = tips.getResources().getStringArray(R.array.consejos_titles);
        // getChildCount counts only laid-out rows, so this holds only while every title fits on
        // screen.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        Clicks.until(list.getChildAt(1), () -> shadowOf(tips).peekNextStartedActivity() != null);
        Intent tip = shadowOf(tips).getNextStartedActivity();
        assertEquals(ConsejosMusAj.class.getName(), tip.getComponent().getClassName());
        assertEquals(1, tip.getIntExtra("pos", -1));
    }

    @Test
    public void tipShowsItsPreviewAndTheWholeRest() {
        String[] contain = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.consejos_contain);
        shows(1, contain[1]);
        // pos 1 shows entry 1, while a pos equal to the length, say 12 of 12 entries, shows entry
        // 0.
        shows(contain.length, contain[0]);
    }

    private static void shows(int pos, String tip) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConsejosMusAj.class).putExtra("pos", pos);
        ConsejosMusAj screen = Robolectric.buildActivity(ConsejosMusAj.class, start).setup().get();
        // Every tip used here must be longer than 70 characters, or substring throws.
        assertEquals(tip.substring(0, 70) + " ...", screen.text1.getText().toString());
        assertEquals(tip.substring(70), screen.text2.getText().toString());
    }
}
