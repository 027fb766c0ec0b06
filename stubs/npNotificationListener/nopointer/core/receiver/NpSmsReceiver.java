// Stand-in for the npNotificationListener library (not served): receiver (declared in the app manifest) of
// incoming SMS; while NpNotificationUtilHelper listens to SMS it hands each sender's text (parts joined) to the
// MsgCallback, with the sender's contact name (or number).
package npNotificationListener.nopointer.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.LinkedHashMap;
import java.util.Map;

import npNotificationListener.nopointer.core.NpNotificationUtilHelper;
import npNotificationListener.nopointer.core.callback.MsgCallback;
import npNotificationListener.nopointer.core.log.NpNotificationLog;

public class NpSmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NpNotificationUtilHelper helper = NpNotificationUtilHelper.getInstance();
        MsgCallback callback = helper.getMsgReceiveCallback();
        if (!helper.isListenSms() || callback == null
                || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) return;
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) return;
        Map<String, StringBuilder> bySender = new LinkedHashMap<>();
        for (SmsMessage m : messages) {
            if (m == null) continue;
            String from = m.getOriginatingAddress();
            StringBuilder sb = bySender.get(from);
            if (sb == null) bySender.put(from, sb = new StringBuilder());
            sb.append(m.getMessageBody());
        }
        for (Map.Entry<String, StringBuilder> e : bySender.entrySet()) {
            String name = NpNotificationUtilHelper.contactName(context, e.getKey());
            NpNotificationLog.log("sms " + e.getKey() + " " + name);
            callback.onMessageReceive(e.getKey(), name != null ? name : e.getKey(), e.getValue().toString());
        }
    }
}
