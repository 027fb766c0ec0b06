// Stand-in for the npNotificationListener library (not served): the NotificationListenerService (declared in the
// app manifest) that hands each posted notification to NpNotificationUtilHelper's MsgCallback: call-category
// notifications to onNotificationInCall, the others to onAppMsgReceive.
package npNotificationListener.nopointer.core;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import npNotificationListener.nopointer.core.callback.MsgCallback;
import npNotificationListener.nopointer.core.log.NpNotificationLog;

/**
 * Content is the first non-null of big text, text and ticker text; a notification that arrives
 * while no callback is set is dropped, not queued.
 */
public class NpNotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        MsgCallback callback = NpNotificationUtilHelper.getInstance().getMsgReceiveCallback();
        Notification n = sbn == null ? null : sbn.getNotification();
        if (callback == null || n == null) return;
        Bundle extras = n.extras;
        String title = text(extras, Notification.EXTRA_TITLE);
        String content = text(extras, Notification.EXTRA_BIG_TEXT);
        if (content == null) content = text(extras, Notification.EXTRA_TEXT);
        if (content == null && n.tickerText != null) content = n.tickerText.toString();
        NpNotificationLog.log("notification " + sbn.getPackageName());
        if (Notification.CATEGORY_CALL.equals(n.category)) {
            callback.onNotificationInCall(title, content, n.priority);
        } else {
            callback.onAppMsgReceive(sbn.getPackageName(), title, content);
        }
    }

    private static String text(Bundle extras, String key) {
        CharSequence s = extras == null ? null : extras.getCharSequence(key);
        return s == null ? null : s.toString();
    }
}
