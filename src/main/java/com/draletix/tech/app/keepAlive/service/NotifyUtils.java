/*
 * Builds and posts the app's status-bar notifications through NotificationManager under fixed ids:
 * 1369 for the ongoing notification a Service can promote with startForeground, 1376 and 1377 for
 * two messages chosen by a boolean, 1378 for the find-phone alert and 1 for the step summary. Two
 * channels are used: a high-importance channel named after the package, made in
 * createAppNotification, and a shared "channel_id" whose name is overwritten by each call that
 * creates it. Posting under an id already showing replaces it, and close and close1 cancel by the
 * same ids.
 */
package com.draletix.tech.app.keepAlive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.keepAlive.utils.KeepLog;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.utils.UserUtil;

import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.ble.conn.NpBleConnState;
import npble.nopointer.device.BleDevice;

/**
 * @description: 通知栏
 */

public class NotifyUtils {

    public static final int notifyId = 1369;

    public static final int notifyGeTuiId = 1376;

    /**
     * 1369 + 8 = 1377, one above notifyGeTuiId, so the two message notifications picked by b never
     * replace each other or the ongoing 1369 one.
     */
    public static final int notifyTransparentTransmissionId = notifyId + 8;
    public static void close(Context appContext) {
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
    }

    /**
     * False cancels 1377 and true cancels 1376; sendNotify1 calls this with its own b, so it
     * clears exactly the slot it is about to post into.
     */
    public static void close1(Context appContext, boolean b) {
        if (!b) {
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(notifyTransparentTransmissionId);
        } else {
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(notifyGeTuiId);
        }
    }

    /**
     * Cancels and then reposts the ongoing notification with an empty title and text. When a
     * Service is given, it becomes that service's foreground notification under the same id, 1369.
     */
    public static void sendNotify(Context appContext, Service service) {
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
        String contentText = appContext.getResources().getString(R.string.app_name_main);

        Notification notification = createAppNotification(appContext, "", "", false);
        // 自定义 Small icon
        notification.iconLevel = 1 ;
        // Plain assignment replaces every flag the builder set, leaving FLAG_ONGOING_EVENT alone.
        notification.flags = Notification.FLAG_ONGOING_EVENT;                 //用户除非点击、点击状态栏、取消确认，否则不取消
        nm.notify(notifyId, notification);
        if (service != null) {
            service.startForeground(notifyId, notification);
        }


    }

    /**
     * Builds a one-line step summary and hands it to initNotificationManager, which posts it under
     * id 1 on "channel_id" rather than under 1369. Before that, close removes the 1369
     * notification.
     */
    public static void sendNotify(Service service, NpBleConnState npc) {
        Context appContext=MainApplication.getMainApplication();
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        close(appContext);
        BleDevice device = SharedPrefereceDevice.read();
        // A device counts as bound only when a stored device with a non-empty MAC exists. If none
        // is bound, the title gets the unbound hint in full-width brackets. A bound device adds
        // the connected label and its name only when npc is CONNECTED; in any other state the
        // title stays the bare app name.
        boolean isConnect = device != null && !TextUtils.isEmpty(device.getMac());

        String contentTitle = appContext.getResources().getString(R.string.app_name_main);
        if (!isConnect) {
            contentTitle = contentTitle + "（" + appContext.getResources().getString(R.string.unconnect_device_hint_text) + "）";
        } else{
            if(npc == NpBleConnState.CONNECTED){
                contentTitle = contentTitle + "（" + appContext.getResources().getString(R.string.connected) + " " + device.getName() + "）";
            }
        }
        String contentText = appContext.getResources().getString(R.string.mine_sports_target);
        UserEntity user = SharedPrefereceUser.read();
        // Falls back to "8000" when no user is stored or the goal is empty. With goal "10000" and
        // 3500 steps today, the text becomes "<target> 10000   <step count> 3500".
        contentText = contentText + " " + ( user != null && !TextUtils.isEmpty(user.getGoalStep()) ? user.getGoalStep() : "8000");
        String contentText1 = appContext.getResources().getString(R.string.step_count);
        StepDataTable stepDataTable = StepServiceImpl.getInstance().findTodayStepData(UserUtil.getUid());
        // With no record for today's user this shows 0; otherwise the value is appended through
        // string concatenation as it is.
        Object step = stepDataTable != null ? stepDataTable.getStep() : 0;
        contentText1 = contentText1 + " " + step;
        contentText = contentText + "   " + contentText1;

        initNotificationManager(appContext, contentTitle, contentText);
    }

    /**
     * Tells the user, while the app is in the background, that the watch is looking for the phone.
     * Posted under its own id (1378), on the channel initNotificationManager uses, so the step
     * status notification (id 1) stays.
     */
    public static void sendFindNotify(Context context) {
        String title = context.getResources().getString(R.string.app_name_main);
        String content = context.getResources().getString(R.string.device_is_fond_phone);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("channel_id", title, NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, "channel_id").setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title).setContentText(content).setAutoCancel(true).setContentIntent(pi).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId + 9, notification);
    }

    /**
     * Always posts under id 1, so each call replaces the previous one; a tap opens MainActivity
     * and dismisses the notification. On API 26 and up, "channel_id" is created first, with title
     * as its name and content as its description. Creating it again with the same id updates that
     * channel's name and description instead of adding another channel.
     */
    public static void initNotificationManager(Context context, String title, String content) {

        if (Build.VERSION.SDK_INT >= 26) {

            String channelName = title;
            String channelId = "channel_id";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription(content);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);

        }

        int id = 1;
        String channelId = "channel_id";

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with this same MainActivity intent is also used by sendFindNotify and
        // sendNotify1, so all of them resolve to one shared PendingIntent. FLAG_IMMUTABLE is
        // required when targeting API 31 and up.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, channelId)
                //设置消息的小图标，
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置消息标题
                .setContentTitle(title)
                //设置消息内容
                .setContentText(content)
                //设置消息被点击后自动删除
                .setAutoCancel(true)
                // 设置点击事件
                .setContentIntent(pi)
                //创建Notification实例
                .build();

        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);

    }

    /**
     * Posts a message on "channel_id", renaming that channel to title. It goes under 1377 when b
     * is false and 1376 when b is true, after close1 has cancelled that same id. The notification
     * is auto-cancelled on tap and is not passed to startForeground.
     */
    public static void sendNotify1(Service service, String content, String title, boolean b) {
        Context appContext = MainApplication.getMainApplication();


        if (Build.VERSION.SDK_INT >= 26) {

            String channelName = title;
            String channelId = "channel_id";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription(content);

            NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);

        }

        String channelId = "channel_id";

        Intent intent = new Intent(appContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(appContext, channelId)
                //设置消息的小图标，
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置消息标题
                .setContentTitle(title)
                //设置消息内容
                .setContentText(content)
                //设置消息被点击后自动删除
                .setAutoCancel(true)
                // 设置点击事件
                .setContentIntent(pi)
                //创建Notification实例
                .build();
        LogUtil.e("sendNotify1====content》" + content + ",,title==>" + title + ",,b=>" + b);
        close1(appContext, b);
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!b) {
            nm.notify(notifyTransparentTransmissionId, notification);
        } else {
            nm.notify(notifyGeTuiId, notification);
        }


    }

    /**
     * Builds, without posting, a notification on a high-importance channel that has no lights, no
     * badge and is hidden on the lock screen. On API 26 and up, the channel id and name are
     * "vb_channel_id_" plus the package name with dots turned to underscores, so package a.b.c
     * gives vb_channel_id_a_b_c. Below API 26 the builder has no channel.
     */
    static Notification createAppNotification(Context context, String noticeTitle, String noticeTicker, Boolean transparent) {
        String packageName = context.getPackageName();
        String tag = packageName.replace(".", "_");
        KeepLog.e("tag", tag);
        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "vb_channel_id_" + tag;
            String name = "vb_channel_id_" + tag;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, id);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        LogUtil.e("是不是小米手机===> 进来");
        Intent activityIntent= new Intent(context, NotificationClickReceiver.class);
        // A tap broadcasts to NotificationClickReceiver. From API 31 the PendingIntent is updated
        // and reusable, while below 31 FLAG_ONE_SHOT lets it fire only once.
        builder.setContentIntent(Build.VERSION.SDK_INT >= 31 ? PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        builder.setShowWhen(true);
        // Devices whose brand matches this one string, ignoring case, get a dedicated small icon;
        // all others get the launcher icon.
        if (Build.BRAND.equalsIgnoreCase("OnePlus")) {
            builder.setSmallIcon(R.mipmap.ic_notify_1_plus);
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }
        // noticeTitle becomes the body text and noticeTicker the title.
        Notification notification = builder.setContentText(noticeTitle).setContentTitle(noticeTicker).build();
        return notification;
    }

    /**
     * True only when Build.MANUFACTURER equals this one string exactly, case included; the
     * manufacturer is logged on every call.
     */
    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        LogUtil.e("是不是小米手机===>" + manufacturer);
        return "Xiaomi".equals(manufacturer);
    }
}
