/*
 * Runs LocalNotificationMngr under Robolectric by scheduling one single alarm and one daily alarm
 * for the same moment, then fires them and reads back what was posted. LocalNotificationMngrTest
 * reuses the context, the shadow alarm manager and fireAlarms, so each of its tests schedules
 * alarms first and calls fireAlarms last.
 */
package com.ZM.Notifications;

import static com.ZM.Notifications.LocalNotificationMngr.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Does the game's part, fires the alarms and prints what was posted. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    final Context context = RuntimeEnvironment.getApplication();
    final ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));

    List<String> fireAlarms() {
        // The fired alarms' broadcasts are handled on the main looper, so it must be idled before
        // posted notifications can be read.
        alarms.getScheduledAlarms().forEach(alarms::fireAlarm);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns every notification posted so far as title, colon, text, such as "Coins: Coins
        // are full".
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .map(n -> n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT)).toList();
    }

    @Test
    public void run() {
        // The month is 1-based, so this is January 1, 2027 at 09:00 in the device's default time
        // zone.
        long time = GetAndroidLocalTime(2027, 1, 1, 9, 0, 0);
        AddLocalNotification(context, "coins", time, "Coins", "Coins are full");
        AddRepeatLocalNotification(context, "daily", time, AlarmManager.INTERVAL_DAY, "Daily", "Bonus is ready");
        System.out.println(fireAlarms());
    }
}
