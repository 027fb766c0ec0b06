// Stand-in for the npNotificationListener library (not served): holds the app's MsgCallback, switches the
// NpNotificationService and the phone/SMS receivers (all declared in the app manifest) on and off, and opens the
// system settings where the user grants notification access.
package npNotificationListener.nopointer.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;

import npNotificationListener.nopointer.core.callback.MsgCallback;
import npNotificationListener.nopointer.core.log.NpNotificationLog;

public class NpNotificationUtilHelper {
    private static final NpNotificationUtilHelper INSTANCE = new NpNotificationUtilHelper();
    private volatile MsgCallback msgCallback;
    private volatile boolean listenPhone, listenSms;

    public static NpNotificationUtilHelper getInstance() {
        return INSTANCE;
    }

    public void setMsgReceiveCallback(MsgCallback callback) {
        msgCallback = callback;
    }

    public MsgCallback getMsgReceiveCallback() {
        return msgCallback;
    }

    /** True when the user has granted this app notification access. */
    public static boolean isNotifyEnable(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(context.getPackageName());
    }

    /** Re-enables the listener service so that the system binds it again. */
    public void startListeningForNotification(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName cn = new ComponentName(context, NpNotificationService.class);
        pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        NpNotificationLog.log("startListeningForNotification");
    }

    /** Asks the system to rebind the listener service when it was unbound. */
    public void enableNpNotificationAlive(Context context, boolean enable) {
        if (!enable) return;
        try {
            NotificationListenerService.requestRebind(new ComponentName(context, NpNotificationService.class));
        } catch (RuntimeException e) {
            NpNotificationLog.log("requestRebind failed: " + e);
        }
    }

    public void registerPhoneOrSmsReceiver(Context context, boolean phone, boolean sms) {
        listenPhone = phone;
        listenSms = sms;
    }

    public void stopListenPhone(Context context) {
        listenPhone = false;
    }

    public void stopListenSMS(Context context) {
        listenSms = false;
    }

    public boolean isListenPhone() {
        return listenPhone;
    }

    public boolean isListenSms() {
        return listenSms;
    }

    public static void goToSettingNotificationAccess(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void goToSettingAccessibility(Context context) {
        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The contact name saved for number, or null (no number, no match or no contacts permission). */
    public static String contactName(Context context, String number) {
        if (TextUtils.isEmpty(number)) return null;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor c = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
