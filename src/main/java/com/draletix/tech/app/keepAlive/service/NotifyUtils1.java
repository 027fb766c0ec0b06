/*
 * Posts the app's notifications under the same ids and channel ids NotifyUtils uses, so posting
 * from either class replaces the other's notification with the same id. Here every notification,
 * including the step summary, is built by createAppNotification, marked ongoing and, when a
 * Service is passed, promoted with startForeground. sendNotify(Service, NpBleConnState) refreshes
 * the 1369 notification with connection state, step goal and today's steps. sendNotify1 shows a
 * message under 1376 or 1377.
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

public class NotifyUtils1 {

    public static final int notifyId = 1369;

    public static final int notifyGeTuiId = 1376;

    /**
     * 1369 + 8 = 1377, one above notifyGeTuiId, so the two message notifications use separate
     * slots from each other and from 1369.
     */
    public static final int notifyTransparentTransmissionId = notifyId + 8;
    public static void close(Context appContext) {
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
    }
    /**
     * False cancels 1377 and true cancels 1376, matching the id sendNotify1 then posts for the
     * same b.
     */
    public static void close1(Context appContext,boolean b) {
        if(!b) {
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(notifyTransparentTransmissionId);
        }else {
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(notifyGeTuiId);
        }
    }

    /**
     * Reposts an empty ongoing notification under 1369. When service is non-null, it binds the
     * notification to that Service with startForeground.
     */
    public static void sendNotify(Context appContext, Service service){
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
        String contentText = appContext.getResources().getString(R.string.app_name_main);

        Notification notification = createAppNotification(appContext, "", "", false);
        // 自定义 Small icon
        notification.iconLevel = 1 ;
        notification.flags = Notification.FLAG_ONGOING_EVENT;                 //用户除非点击、点击状态栏、取消确认，否则不取消
        nm.notify(notifyId, notification);
        if(service!=null) {
            service.startForeground(notifyId, notification);
        }


    }

    /**
     * Posts the step summary itself under 1369 as an ongoing notification and promotes it with
     * startForeground. For example, goal "10000" and 3500 steps today give the text "<target>
     * 10000   <step count> 3500".
     */
    public static void sendNotify(Service service, NpBleConnState npc) {
        Context appContext=MainApplication.getMainApplication();
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);


        close(appContext);
        BleDevice device = SharedPrefereceDevice.read();
        // No stored device with a MAC adds the unbound hint to the title. A stored device adds the
        // connected label and its name only when npc is CONNECTED; otherwise the title stays the
        // bare app name.
        boolean isConnect=  device!=null && !TextUtils.isEmpty(device.getMac());

        String contentTitle = appContext.getResources().getString(R.string.app_name_main);
        if(!isConnect){
            contentTitle=contentTitle+"（" +appContext.getResources().getString(R.string.unconnect_device_hint_text)+"）";
        }else{
            if(npc == NpBleConnState.CONNECTED){
                contentTitle=contentTitle+"（" +appContext.getResources().getString(R.string.connected)+" "+device.getName()+"）";
            }
        }
        String contentText = appContext.getResources().getString(R.string.mine_sports_target);
        UserEntity user = SharedPrefereceUser.read();
        contentText = contentText + " " + ( user != null && !TextUtils.isEmpty(user.getGoalStep()) ? user.getGoalStep() : "8000");
        String contentText1 = appContext.getResources().getString(R.string.step_count);
        StepDataTable stepDataTable = StepServiceImpl.getInstance().findTodayStepData(UserUtil.getUid());
        int step = stepDataTable != null ? Integer.valueOf(stepDataTable.getStep()) : 0;
        contentText1 = contentText1 + " " + step;
        contentText = contentText + "   " + contentText1;


        Notification notification = createAppNotification(appContext, contentTitle, contentText,false);
        // Assignment overwrites every flag the builder set, leaving only FLAG_ONGOING_EVENT.
        notification.flags = Notification.FLAG_ONGOING_EVENT;                 //用户除非点击、点击状态栏、取消确认，否则不取消
        nm.notify(notifyId, notification);
        if(service!=null) {
            service.startForeground(notifyId, notification);
        }
    }

    /**
     * Cancels and then reposts under 1377 when b is false or 1376 when true; with a non-null
     * service, that id also becomes the foreground notification. createAppNotification puts its
     * second argument in the body and its third in the title, so content shows as the heading and
     * title as the body.
     */
    public static void sendNotify1(Service service,String content, String title,boolean b) {
        Context appContext=MainApplication.getMainApplication();
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        LogUtil.e("sendNotify1====content》"+ content+",,title==>"+title+",,b=>"+b);
        close1(appContext,b);
        Notification notification = createAppNotification(appContext, title, content,b);
        notification.flags = Notification.FLAG_ONGOING_EVENT;                 //用户除非点击、点击状态栏、取消确认，否则不取消
        if(!b) {
            nm.notify(notifyTransparentTransmissionId, notification);
            if (service != null) {
                service.startForeground(notifyTransparentTransmissionId, notification);
            }
        }else{
            nm.notify(notifyGeTuiId, notification);
            if(service!=null) {
                service.startForeground(notifyGeTuiId, notification);
            }
        }


    }

    /**
     * Builds, without posting, a notification on a high-importance channel with no lights and no
     * badge, hidden on the lock screen. On API 26 and up, the channel id is "vb_channel_id_" plus
     * the package with dots as underscores (a.b.c gives vb_channel_id_a_b_c). Below API 26 no
     * channel is used.
     */
    static Notification createAppNotification(Context context, String noticeTitle, String noticeTicker,Boolean transparent) {
        String packageName = context.getPackageName();
        String tag = packageName.replace(".", "_");
        KeepLog.e("tag",tag);
        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "vb_channel_id_" + tag;
            String name =  "vb_channel_id_" + tag;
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
        // A tap broadcasts to NotificationClickReceiver; below API 31, FLAG_ONE_SHOT lets this
        // PendingIntent fire only once.
        builder.setContentIntent(Build.VERSION.SDK_INT >= 31 ? PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        builder.setShowWhen(true);
        if(Build.BRAND.equalsIgnoreCase("OnePlus")){
            builder.setSmallIcon(R.mipmap.ic_notify_1_plus);
        }else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }
        // noticeTitle fills the body and noticeTicker the title.
        Notification notification = builder.setContentText(noticeTitle).setContentTitle(noticeTicker).build();
        return notification;
    }

    /**
     * Exact, case-sensitive match of Build.MANUFACTURER against one string; the value is logged on
     * each call.
     */
    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        LogUtil.e("是不是小米手机===>" + manufacturer);
        return "Xiaomi".equals(manufacturer);
    }
}
