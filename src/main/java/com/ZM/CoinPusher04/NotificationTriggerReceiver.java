/*
 * Posts a notification for each broadcast this receiver gets, using the intent's "title" and
 * "message" extras as its title and text. The tag is the intent's action and the id is always 0,
 * so a later broadcast with the same action replaces the earlier notification.
 */
package com.ZM.CoinPusher04;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NotificationTriggerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(intent.getStringExtra("title")).setContentText(intent.getStringExtra("message"));
        // From API 26 a notification must belong to a channel, so the "notify" channel is created
        // on every receive before the builder is tied to it.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("notify", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("notify");
        }
        nm.notify(intent.getAction(), 0, builder.build());
    }
}
