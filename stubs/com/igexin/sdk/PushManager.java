// Stand-in for the Getui push SDK (not served). No push server is reachable, so initialize() gives
// this install a client id of its own (kept in the app's preferences) and hands it to the app's
// GTIntentService; sendPassThroughMessage() hands a caller's pass-through payload to that service
// as the server's message would arrive; sendNotificationMessage() shows a notification message as the
// push service does, reports its arrival to that service, and its tap reaches that service as a click.
package com.igexin.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.getui.gtc.base.util.CommonUtil;

import java.util.List;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context appContext;
    private IUserLoggerInterface logger;
    private int messageCount;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
        appContext = context.getApplicationContext();
        CommonUtil.init(appContext);
    }

    public void initialize(Context context) {
        preInit(context);
        String cid = getClientid(context);
        log("initialize, cid = " + cid);
        Intent intent = serviceIntent(GTIntentService.EVENT_CLIENT_ID);
        if (intent != null) {
            intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, cid);
            appContext.startService(intent);
        }
    }

    public String getClientid(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        return cid;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    /** Hands a pass-through payload to the app's GTIntentService; false when none is declared. */
    public boolean sendPassThroughMessage(Context context, byte[] payload) {
        preInit(context);
        Intent intent = serviceIntent(GTIntentService.EVENT_PASS_THROUGH);
        if (intent == null) {
            return false;
        }
        messageCount++;
        intent.putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        intent.putExtra(GTIntentService.EXTRA_TASK_ID, "local");
        intent.putExtra(GTIntentService.EXTRA_MESSAGE_ID, "local-" + messageCount);
        log("pass-through message " + messageCount);
        return appContext.startService(intent) != null;
    }

    /** Shows a notification message and reports its arrival to the app's GTIntentService; false when none is declared. */
    public boolean sendNotificationMessage(Context context, String title, String content) {
        preInit(context);
        Intent intent = serviceIntent(GTIntentService.EVENT_NOTIFICATION_ARRIVED);
        if (intent == null) {
            return false;
        }
        messageCount++;
        intent.putExtra(GTIntentService.EXTRA_TITLE, title);
        intent.putExtra(GTIntentService.EXTRA_CONTENT, content);
        Intent click = new Intent(intent).putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_NOTIFICATION_CLICKED);
        NotificationManager manager = appContext.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("getui_standin", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify("getui", messageCount, new Notification.Builder(appContext, "getui_standin")
                .setSmallIcon(appContext.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(appContext, messageCount, click, PendingIntent.FLAG_IMMUTABLE))
                .build());
        log("notification message " + messageCount);
        return appContext.startService(intent) != null;
    }

    /** Feedback goes to the push server, which does not exist here: always false. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        log("feedback " + actionId + " for " + taskId + "/" + messageId + " not sent: no push server");
        return false;
    }

    private Intent serviceIntent(int event) {
        Intent query = new Intent(GTIntentService.ACTION).setPackage(appContext.getPackageName());
        List<ResolveInfo> services = appContext.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) {
            log("no GTIntentService declared");
            return null;
        }
        Intent intent = new Intent(query);
        intent.setClassName(appContext, services.get(0).serviceInfo.name);
        intent.putExtra(GTIntentService.EXTRA_EVENT, event);
        return intent;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
