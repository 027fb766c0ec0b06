/*
 * Keep-alive service that puts up the app's notification on creation, updates it with each
 * Bluetooth connection state from NpBleManager, and stops when KeepHelper's close broadcast
 * arrives. onDestroy undoes each registration that onCreate made.
 */
package com.draletix.tech.app.keepAlive.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.keepAlive.KeepHelper;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;

/**
 * 保活服务: runs in the foreground with the app's notification, shows the watch's connection state
 * in it, and stops on KeepHelper's CLOSE_SERVICE broadcast.
 */
public class KeepService extends Service implements NpBleConnCallback {

    /**
     * Receiving the close broadcast only calls stopSelf. The clean-up happens in onDestroy.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        NotifyUtils.sendNotify(getApplicationContext(), this);
        registerReceiver(closeReceiver, new IntentFilter(KeepHelper.CLOSE_SERVICE));
        // Registering makes the manager hold a reference to this service, so onDestroy has to
        // unregister it.
        NpBleManager.getInstance().registerConnCallback(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it, possibly with a null
        // intent, which is fine because the intent is never read.
        return START_STICKY;
    }

    @Override
    public void onConnState(NpBleConnState state) {
        NotifyUtils.sendNotify(this, state);
    }

    @Override
    public void onDestroy() {
        NpBleManager.getInstance().unRegisterConnCallback(this);
        unregisterReceiver(closeReceiver);
        // Passing true also removes the foreground notification before NotifyUtils.close runs.
        stopForeground(true);
        NotifyUtils.close(getApplicationContext());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
