/*
 * Turns an alert broadcast into either a status-bar notification or a blocking window, chosen by
 * the boolean "isNotification" extra. For a notification, the message depends on which limit the
 * sender filled in: a non-zero "duration" wins, otherwise a non-zero "launchCount" is used.
 */
package com.myapp.screentimetracker.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.utils.WindowBlock;

public class SendAlertBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are copied into instance fields on every call. Missing numbers read as 0 and a
        // missing "isNotification" reads as false, which opens the block window.
        isNtf = intent.getBooleanExtra("isNotification", false);
        appName = intent.getStringExtra("appName");
        packageName = intent.getStringExtra("package");
        duration = intent.getLongExtra("duration", 0);
        id = intent.getIntExtra("id", 0);
        launchCount = intent.getIntExtra("launchCount", 0);
        String msg = "";
        if (isNtf) {
            // A usage-time alert carries only "duration" and a launch-count alert only
            // "launchCount". If both are 0, the message stays empty.
            if (duration != 0) {
                msg = "your application usage limit time " + Constant.getLimitDuration(duration, true) + " is end for " + appName + " Today";
            } else if (launchCount != 0) {
                msg = "your application usage limit count " + launchCount + " is end for " + appName + " Today";
            }
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Channels exist only from API 26 on, and the builder below must use the same
            // "channel1" id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("channel1", "limitApp", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification notification = new NotificationCompat.Builder(context, "channel1")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(msg))
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .build();

            // The fixed id 1 makes each new alert replace the previous one.
            notificationManager.notify(1, notification);
        } else {
            // Whichever limit type did not send its extra arrives here as 0.
            new WindowBlock(context, id, duration, packageName, launchCount).open();
        }
    }

    String appName, packageName;
    long duration;
    int id, launchCount;
    boolean isNtf;
}
