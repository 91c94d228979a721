/*
 * Checks LocalNotificationMngr through Robolectric's shadow alarm manager. The tests cover the
 * wall-clock time conversion, alarm type, trigger time and interval, replacing or cancelling an
 * alarm by name, and the permission name declared for the receiver's package.
 */
package com.ZM.Notifications;

import static com.ZM.Notifications.LocalNotificationMngr.*;
import static org.junit.Assert.*;

import android.app.AlarmManager;
import com.ZM.CoinPusher04.NotificationTriggerReceiver;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationMngrTest {

    /**
     * Provides the shared context and shadow alarm manager, plus fireAlarms, which turns fired
     * alarms into "title: text" strings.
     */
    final Example example = new Example();

    @Test
    public void localTimeIsInTheDeviceZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        // The time is read in the default zone. In Tokyo (UTC+9), 2027-01-02 03:04:05 is
        // 2027-01-01 18:04:05 UTC, which is 1798761600 + 64800 + 245 = 1798826645 seconds, or
        // 1798826645000 milliseconds.
        assertEquals(1798826645000L, GetAndroidLocalTime(2027, 1, 2, 3, 4, 5));
    }

    @Test
    public void addSetsOneAlarmAName() {
        AddLocalNotification(example.context, "a", 1000, "Old", "old");
        AddLocalNotification(example.context, "b", 3000, "B", "b");
        // Re-adding the name "a" replaces its 1000 alarm, so the earliest alarm is now at 2000 and
        // "Old: old" is never posted.
        AddLocalNotification(example.context, "a", 2000, "A", "a");
        var first = example.alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, first.type);
        assertEquals(2000, first.triggerAtTime);
        // Compared as a set because the test does not fix the order in which the two alarms post.
        assertEquals(Set.of("A: a", "B: b"), new HashSet<>(example.fireAlarms()));
    }

    @Test
    public void repeatSetsTheInterval() {
        AddRepeatLocalNotification(example.context, "r", 1000, 60000, "R", "r");
        var alarm = example.alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(1000, alarm.triggerAtTime);
        assertEquals(60000, alarm.interval);
        assertEquals(List.of("R: r"), example.fireAlarms());
    }

    @Test
    public void clearCancelsOnlyThatName() {
        AddLocalNotification(example.context, "a", 1000, "A", "a");
        AddLocalNotification(example.context, "b", 2000, "B", "b");
        ClearNotification(example.context, "a");
        // Clearing a name that was never scheduled must leave the other alarms untouched.
        ClearNotification(example.context, "never");
        assertEquals(List.of("B: b"), example.fireAlarms());
    }

    @Test
    public void c2dMessageIsDeclared() throws Exception {
        // The expected name is the receiver's package plus ".permission.C2D_MESSAGE".
        String name = NotificationTriggerReceiver.class.getPackageName() + ".permission.C2D_MESSAGE";
        assertEquals(name, com.google.firebase.database.Manifest.permission.C2D_MESSAGE);
        assertEquals(name, com.google.firebase.database.connection.Manifest.permission.C2D_MESSAGE);
        // The manifest path is resolved against the test's working directory.
        assertTrue(Files.readString(Path.of("src/main/AndroidManifest.xml")).contains("<permission android:name=\"" + name + "\""));
    }
}
