/*
 * Follows the menu's reminder cycle: starting MainMusAj schedules an alarm whose broadcast action
 * is checked, sending it posts notification 12345, and handling it schedules the next alarm with
 * the same action. The notification text must be mensaje_1, a space, then the first
 * comma-separated field of one info_images entry.
 */
package inside.green.bombay.india.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void menuAlarmPostsTheReminderAndSetsTheNext() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainMusAj.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals("com.ta3arof.company.mus", shadowOf(alarm.operation).getSavedIntent().getAction());

        // Sending the PendingIntent delivers the broadcast; idling the main looper runs the
        // receiver before the notification is read.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(12345);
        assertEquals(app.getString(R.string.app_name), reminder.extras.getString(Notification.EXTRA_TITLE));
        String text = reminder.extras.getString(Notification.EXTRA_TEXT);
        String prefix = app.getString(R.string.mensaje_1) + " ";
        assertTrue(text.startsWith(prefix));
        // Only the part before the first comma counts, so an entry "a,b" matches text ending in
        // "a".
        assertTrue(Arrays.stream(app.getResources().getStringArray(R.array.info_images))
                .anyMatch(entry -> entry.split(",")[0].equals(text.substring(prefix.length()))));
        // The content intent can hold a stack of intents; the last is the screen the reminder
        // opens, here the menu.
        Intent[] opens = shadowOf(reminder.contentIntent).getSavedIntents();
        assertEquals(MainMusAj.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        // Read again after the receiver ran, so this is the alarm the receiver set.
        assertEquals("com.ta3arof.company.mus",
                shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getAction());
    }
}
