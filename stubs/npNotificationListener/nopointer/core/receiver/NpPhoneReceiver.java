// Stand-in for the npNotificationListener library (not served): receiver (declared in the app manifest) of phone
// state changes; while NpNotificationUtilHelper listens to the phone it reports ringing (0), answered (1) and
// idle (2) with the number and its contact name to the MsgCallback.
package npNotificationListener.nopointer.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import npNotificationListener.nopointer.core.NpNotificationUtilHelper;
import npNotificationListener.nopointer.core.callback.MsgCallback;
import npNotificationListener.nopointer.core.log.NpNotificationLog;

public class NpPhoneReceiver extends BroadcastReceiver {
    private static String lastNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        NpNotificationUtilHelper helper = NpNotificationUtilHelper.getInstance();
        MsgCallback callback = helper.getMsgReceiveCallback();
        if (!helper.isListenPhone() || callback == null
                || !TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) return;
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (number != null) lastNumber = number;
        int code;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) code = 0;
        else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) code = 1;
        else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) code = 2;
        else return;
        String phone = number != null ? number : lastNumber;
        String name = NpNotificationUtilHelper.contactName(context, phone);
        NpNotificationLog.log("phone " + state + " " + phone + " " + name);
        callback.onPhoneInComing(phone, name != null ? name : phone, code);
    }
}
