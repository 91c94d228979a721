/*
 * Schedules and cancels broadcasts to a notification receiver through AlarmManager. A caller turns
 * a calendar date into epoch milliseconds with GetAndroidLocalTime and passes it to
 * AddLocalNotification or AddRepeatLocalNotification. The notifyName becomes the intent action,
 * and that action is what identifies each alarm, so ClearNotification with the same name cancels
 * it.
 */
package com.ZM.Notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class LocalNotificationMngr {

    public static final String TAG = "MainActivity";


    // month is 1-based; Calendar expects 0-based months
    public static long GetAndroidLocalTime(int year, int month, int date, int hour, int minute, int second)
    {
        Calendar cal = Calendar.getInstance();
        // clear() resets every field, including milliseconds, so the result is a whole second; for
        // example, (2024, 1, 5, 9, 0, 0) yields 09:00:00.000 on January 5 in the default time
        // zone.
        cal.clear();
        cal.set(year, month - 1, date, hour, minute, second);
        return cal.getTimeInMillis();
    }

    public static void AddLocalNotification(Context context,String notifyName,long timeTrigger, String title,String content) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, com.ZM.CoinPusher04.NotificationTriggerReceiver.class);
        // Every PendingIntent here uses request code 0, and extras do not count when intents are
        // matched, so the action alone keeps alarms apart; the same name replaces the earlier
        // alarm.
        intent.setAction(notifyName);
        intent.putExtra("title", title);
        intent.putExtra("message", content);
        // FLAG_CANCEL_CURRENT drops any matching PendingIntent first, so the new title and message
        // extras are the ones that get delivered.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // RTC_WAKEUP reads timeTrigger as wall-clock epoch milliseconds and wakes the device when
        // it fires.
        am.set(AlarmManager.RTC_WAKEUP, timeTrigger, pIntent);
        Log.i(TAG,"AddLocalNotification ok");
    }

    public static void ClearNotification(Context context,String notifyName) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, com.ZM.CoinPusher04.NotificationTriggerReceiver.class);
        intent.setAction(notifyName);
        // No extras are needed because the alarm is matched on component and action.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        am.cancel(pIntent);
        Log.i(TAG,"ClearNotification ok");
    }

    public static void AddRepeatLocalNotification(Context context,String notifyName,long timeTrigger,long repeatTime, String title,String content){
        AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context,  com.ZM.CoinPusher04.NotificationTriggerReceiver.class);
        intent.setAction(notifyName);
        intent.putExtra("title", title);
        intent.putExtra("message", content);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // repeatTime is the interval in milliseconds between firings after the first one at
        // timeTrigger.
        am.setRepeating(AlarmManager.RTC_WAKEUP, timeTrigger, repeatTime, pIntent);
        Log.i(TAG,"AddRepeatLocalNotification ok");
    }

}
