/*
 * Posts a notification naming a randomly chosen entry of info_images, which opens MainMusAj when
 * tapped. It then sets an alarm that broadcasts the same action after a random delay. When that
 * alarm arrives in onReceive, showPushNotification runs again and schedules the next alarm, so the
 * notifications repeat.
 */
package inside.green.bombay.india.learning;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.Random;

public class ReceiverNotif extends BroadcastReceiver {

    public ReceiverNotif() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the action that showPushNotification schedules leads to a notification; the
        // comparison ignores case.
        if (intent.getAction().equalsIgnoreCase("com.ta3arof.company.mus")) {
            Log.i("OKH", "timer ReceiverNotif ");
            showPushNotification(context);
        }
    }

    /**
     * Static and needing only a Context, so it can run without a receiver instance.
     */
    public static void showPushNotification(Context context) {
        String[] ts;
        ts = context.getResources().getStringArray(R.array.info_images);

        // The text before the first comma becomes the name shown.
        String chica = ts[new Random().nextInt(ts.length)].split(",")[0];

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(context.getString(R.string.mensaje_1) + " " + chica);


        Intent resultIntent = new Intent(context, MainMusAj.class);


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Adds the parent activities declared for MainMusAj, so pressing Back from the opened
        // screen goes up through them.
        stackBuilder.addParentStack(MainMusAj.class);

        stackBuilder.addNextIntent(resultIntent);

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent that already
        // exists is reused and takes this intent's extras.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // The fixed id means each new notification replaces the last one instead of adding
        // another.
        mNotificationManager.notify(12345, mBuilder.build());


        try {
            // Intent implícito
            Intent startIntent = new Intent("com.ta3arof.company.mus");
            // The same action and request code 0 give a matching PendingIntent each time, so
            // alarm.set replaces any earlier pending alarm instead of adding one.
            PendingIntent startPIntent = PendingIntent.getBroadcast(context, 0, startIntent, 0);

            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Random rn = new Random();
            int range = 6600001;
            // Delay in milliseconds from 0 to 6,600,000, which is up to 110 minutes; for example,
            // 1,800,000 fires in 30 minutes.
            int randomNum = rn.nextInt(range);

            Log.i("OKH", "timer " + randomNum);

            // RTC_WAKEUP counts from wall-clock time and wakes the device when the alarm fires.
            alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + randomNum, startPIntent);

        } catch (Exception e) {
        }
    }
}
