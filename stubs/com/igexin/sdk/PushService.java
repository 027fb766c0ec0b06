// Stand-in for the Getui push SDK (not served): the SDK's own push connection service. There is
// no push server here, so it holds no connection; PushManager hands messages to the app's
// GTIntentService directly.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
