package com.draletix.tech.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.draletix.tech.app.R;

/**
 * Notifications raised by watch commands.
 */
public class NotifyUtils {
    private static final String FIND_CHANNEL_ID = "channel_find_phone";
    private static final int FIND_NOTIFY_ID = 1380;

    /**
     * Tells the user the watch is looking for the phone (0x53) while the app is in the
     * background; tapping it opens the app.
     */
    public static void sendFindNotify(Context context) {
        String text = context.getString(R.string.device_is_fond_phone);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(FIND_CHANNEL_ID, text, NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, FIND_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        manager.notify(FIND_NOTIFY_ID, notification);
    }
}
